/*
 * Opens the sticker preview screen for a tapped grid cell. It passes the current screen's pack as
 * the bean extra and the tapped position.
 */
package ui;

import android.app.Activity;
import android.content.Intent;

import com.wa.birthday.stickers.ui.GifListActivity;
import com.wa.birthday.stickers.ui.ShowActivity;
import com.wa.birthday.stickers.ui.StickerShowActivity;

/**
 * The item action of a sticker grid. Type 1 (GifListActivity) and type 3 (StickerShowActivity)
 * open ShowActivity on the screen's pack at the clicked position.
 */
public final class StickerOpener {
    public final Activity activity;
    public final int type;

    public StickerOpener(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    /**
     * Position is the zero-based cell index; tapping the third cell sends 2.
     */
    public final void onItemClick(int position) {
        Intent intent = new Intent(activity, ShowActivity.class);
        if (type == 1) {
            intent.putExtra("bean", ((GifListActivity) activity).stickerData);
        } else if (type == 3) {
            intent.putExtra("bean", ((StickerShowActivity) activity).sticker);
        }
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }
}
