/*
 * Drives the GIF list and the one-sticker preview through intents built as the app builds them,
 * with packs parsed directly from data.json through Host. Each test waits on the main looper for
 * Glide to deliver images. It then clicks views and reads the next started intent from the
 * activity's shadow to check extras, actions, packages and the files written.
 */
package com.wa.birthday.stickers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.wa.birthday.stickers.bean.StickerDataBean;
import com.wa.birthday.stickers.ui.GifListActivity;
import com.wa.birthday.stickers.ui.ShowActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The GIF list and the preview and share screen, started as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class GifListAndShowTest {

    /**
     * Position 1 selects the pack's second sticker; each test passes its own pack.
     */
    private static ShowActivity preview(StickerDataBean pack) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowActivity.class)
                .putExtra("bean", pack).putExtra("position", 1);
        return Robolectric.buildActivity(ShowActivity.class, intent).setup().get();
    }

    @Test
    public void gifListShowsThePackAndOpensTheTappedSticker() throws Exception {
        // Pack index 5 must be the one with identifier wishes and three stickers, 01.webp to
        // 03.webp, as the asserts below expect.
        StickerDataBean pack = Host.packs().get(5);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GifListActivity.class).putExtra("gif", pack);
        GifListActivity list = Robolectric.buildActivity(GifListActivity.class, intent).setup().get();
        // Waits until all three cells exist and the last has its drawable, so every cell's Glide
        // request has been made.
        Host.until(() -> list.gifRecyclerView.getChildCount() == 3
                && ((ImageView) list.gifRecyclerView.getChildAt(2)).getDrawable() != null);
        assertEquals(3, ((GridLayoutManager) list.gifRecyclerView.getLayoutManager()).getSpanCount());
        assertEquals(3, list.gifRecyclerView.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            // Glide keeps its request in this view tag, and its text includes the model URI; cell
            // i must load 0(i+1).webp, e.g. cell 0 loads 01.webp, through the provider's
            // stickers_asset path.
            Object request = list.gifRecyclerView.getChildAt(i).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            assertTrue(String.valueOf(request), String.valueOf(request).contains(
                    "content://com.wa.birthday.stickers.StickerProvider/stickers_asset/wishes/0" + (i + 1) + ".webp"));
        }
        // The third cell is position 2, which must reach ShowActivity together with the same pack
        // under bean.
        list.gifRecyclerView.getChildAt(2).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(ShowActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("wishes", ((StickerDataBean) started.getParcelableExtra("bean")).identifier);
        assertEquals(2, started.getIntExtra("position", -1));
        // The back button must finish the list screen.
        list.backButton.performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void previewShowsTheStickerClosesAndOpensHelp() throws Exception {
        // Pack 0 at position 1: the counter shows the one-based 2 followed by a slash, and the
        // count text shows the pack's three stickers.
        ShowActivity show = preview(Host.packs().get(0));
        Host.until(() -> show.previewImage.getDrawable() != null);
        assertNotNull(show.previewImage.getDrawable());
        assertEquals("2/", show.positionText.getText().toString());
        assertEquals("3", show.countText.getText().toString());
        // Help must open a VIEW intent on the help document's address.
        show.helpButton.performClick();
        Intent help = shadowOf(show).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals("https://docs.google.com/document/d/EXAMPLE_DOCUMENT_ID/edit?usp=sharing", help.getDataString());
        show.closeButton.performClick();
        assertTrue(show.isFinishing());
    }

    @Test
    public void eachShareCopiesTheStickerAndSendsIt() throws Exception {
        // Pack 2 is party and position 1 picks 02.webp; the three buttons differ only in the
        // package the share targets.
        ShowActivity show = preview(Host.packs().get(2));
        ImageView[] buttons = {show.whatsappButton, show.facebookButton, show.messengerButton};
        String[] apps = {"com.whatsapp", "com.facebook.katana", "com.facebook.orca"};
        // The screen copies the sticker under its external files dir as sticker/identifier/file;
        // the copy is checked again after every share.
        File copy = new File(show.getExternalFilesDir(null), "sticker/party/02.webp");
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            ShadowActivity.IntentForResult started = shadowOf(show).getNextStartedActivityForResult();
            assertEquals(200, started.requestCode);
            assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
            Intent send = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("image/*", send.getType());
            assertEquals(apps[i], send.getPackage());
            // The shared text is the app's store page link.
            assertEquals("https://play.google.com/store/apps/details?id=com.wa.birthday.stickers", send.getStringExtra(Intent.EXTRA_TEXT));
            // The stream goes through the app's own provider authority, and reading it back must
            // give the asset's bytes, the same as the copy on disk.
            Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("com.wa.birthday.stickers.provider", stream.getAuthority());
            assertArrayEquals(Host.asset("party/02.webp"), Files.readAllBytes(copy.toPath()));
            assertArrayEquals(Host.asset("party/02.webp"), Host.bytes(show.getContentResolver().openInputStream(stream)));
        }
    }
}
