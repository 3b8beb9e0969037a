/*
 * Tests drive the pack detail activity under Robolectric, reading its public views and buttons
 * directly. detail() opens the second pack with a known total size. WhatsApp's presence and its
 * whitelist answer are set through Host before the activity is built, or before a pause and
 * resume. Started intents are taken from the shadow activity instead of launching anything, and
 * each get call takes the next recorded intent.
 */
package com.wa.birthday.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.wa.birthday.stickers.bean.StickerDataBean;
import com.wa.birthday.stickers.ui.ShowActivity;
import com.wa.birthday.stickers.ui.StickerShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The pack detail screen, started as the home screen starts it, with WhatsApp played by the tests. */
@RunWith(RobolectricTestRunner.class)
public class StickerShowTest {

    /**
     * Index 1 is the balloons pack. A total size of 2454 is set so the size label has a known
     * input, and setup() runs the activity through create, start and resume.
     */
    private static ActivityController<StickerShowActivity> detail() throws Exception {
        StickerDataBean pack = Host.packs().get(1);
        pack.totalSize = 2454;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StickerShowActivity.class).putExtra("sticker", pack);
        return Robolectric.buildActivity(StickerShowActivity.class, intent).setup();
    }

    /**
     * Add must call startActivityForResult with request code 200; each call takes the next such
     * intent, so two calls return them in order.
     */
    private static Intent added(StickerShowActivity screen) {
        screen.addButton.performClick();
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(200, started.requestCode);
        return started.intent;
    }

    @Test
    public void detailShowsThePackAndOpensTheTappedSticker() throws Exception {
        StickerShowActivity screen = detail().get();
        // Image loading ends after setup, so the test waits until the grid holds three tiles and
        // both the tray and the third tile have drawables.
        Host.until(() -> screen.stickerList.getChildCount() == 3 && screen.stickerImage.getDrawable() != null
                && ((ImageView) screen.stickerList.getChildAt(2)).getDrawable() != null);
        assertEquals("Balloons", screen.titleText.getText().toString());
        // The tag that Glide keeps on the tray view must mention the tray file's provider URI,
        // which shows the image was requested through the provider.
        assertTrue(String.valueOf(screen.stickerImage.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag))
                .contains("content://com.wa.birthday.stickers.StickerProvider/stickers_asset/balloons/tray.png"));
        assertEquals("3", screen.stickerCountText.getText().toString());
        // The expected text comes from the same Formatter call, so the check does not depend on
        // the locale's way of writing 2454 bytes.
        assertEquals(Formatter.formatShortFileSize(screen, 2454), screen.sizeText.getText().toString());
        assertEquals(4, ((GridLayoutManager) screen.stickerList.getLayoutManager()).getSpanCount());
        assertEquals(3, screen.stickerList.getAdapter().getItemCount());
        assertTrue(((ImageView) screen.stickerList.getChildAt(2)).getDrawable() != null);
        // Tapping tile index 1 must start ShowActivity with the pack as "bean" and 1 as
        // "position".
        screen.stickerList.getChildAt(1).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShowActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("balloons", ((StickerDataBean) started.getParcelableExtra("bean")).identifier);
        assertEquals(1, started.getIntExtra("position", -1));
        screen.backButton.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void addWithoutWhatsAppOnlyTellsSo() throws Exception {
        StickerShowActivity screen = detail().get();
        // With no WhatsApp package installed, the only result is a toast, and no activity is
        // started.
        screen.addButton.performClick();
        assertEquals("You don't have WhatsApp apps", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void addGoesToTheAppWithoutThePackOrToAChooser() throws Exception {
        // With one WhatsApp package installed, the enable intent names that package and carries
        // the pack id, the provider authority and the pack name.
        Host.installWhatsApp("com.whatsapp");
        StickerShowActivity screen = detail().get();
        Intent enable = added(screen);
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", enable.getAction());
        assertEquals("com.whatsapp", enable.getPackage());
        assertEquals("balloons", enable.getStringExtra("sticker_pack_id"));
        assertEquals("com.wa.birthday.stickers.StickerProvider", enable.getStringExtra("sticker_pack_authority"));
        assertEquals("Balloons", enable.getStringExtra("sticker_pack_name"));

        // The same screen is reused without a resume, so the second package is picked up when Add
        // is clicked. With two packages installed, the action is wrapped in a chooser and its
        // package is left unset.
        Host.installWhatsApp("com.whatsapp.w4b");
        Intent chooser = added(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", inner.getAction());
        assertNull(inner.getPackage());
    }

    @Test
    public void resumeShowsOpenWhenEveryWhatsAppHasThePackAndOpenLaunchesIt() throws Exception {
        Host.installWhatsApp("com.whatsapp");
        // When the only installed WhatsApp reports the pack as whitelisted, Open shows in place of
        // Add, and Open launches that app's launcher activity.
        Host.whitelist("com.whatsapp", 1);
        ActivityController<StickerShowActivity> controller = detail();
        StickerShowActivity screen = controller.get();
        assertEquals(View.VISIBLE, screen.openButton.getVisibility());
        assertEquals(View.GONE, screen.addButton.getVisibility());
        screen.openButton.performClick();
        Intent launch = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.whatsapp", launch.getComponent().getPackageName());
        assertTrue(launch.hasCategory(Intent.CATEGORY_LAUNCHER));

        // The state is read again on resume, so once the whitelist answer turns to 0, a pause and
        // resume bring Add back.
        Host.whitelist("com.whatsapp", 0);
        controller.pause().resume();
        assertEquals(View.GONE, screen.openButton.getVisibility());
        assertEquals(View.VISIBLE, screen.addButton.getVisibility());
    }
}
