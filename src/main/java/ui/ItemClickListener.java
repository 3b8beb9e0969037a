/*
 * Forwards a grid cell's click to the StickerOpener held by its adapter. The position is captured
 * when the listener is created.
 */
package ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wa.birthday.stickers.adapter.GifAdapter;
import com.wa.birthday.stickers.adapter.StickerListAdapter;

/**
 * Click on a grid item: hands the position to the adapter's listener, when one is set. Type 0 is
 * a GifAdapter, type 1 a StickerListAdapter.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    /**
     * Fixed when the listener is made, so it must be rebuilt whenever the cell is bound to another
     * position.
     */
    public final int position;
    public final int type;

    public ItemClickListener(RecyclerView.Adapter adapter, int position, int type) {
        this.adapter = adapter;
        this.position = position;
        this.type = type;
    }

    @Override
    public final void onClick(View v) {
        // Any type other than 0 is cast to StickerListAdapter, so a wrong type throws
        // ClassCastException on the click.
        StickerOpener action = type == 0 ? ((GifAdapter) adapter).listener : ((StickerListAdapter) adapter).listener;
        if (action != null) {
            action.onItemClick(position);
        }
    }
}
