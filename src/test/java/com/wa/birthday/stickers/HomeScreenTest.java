/*
 * Starts MainActivity from the package's launch intent and checks the start-up path. That covers
 * ads SDK initialisation off the main thread, the background pack load with per-sticker and
 * per-pack sizes, the home images, the banner in its container and the stored interstitial. The
 * last test holds back the pack load to show that a click before the list exists opens nothing,
 * then walks every clickable view.
 */
package com.wa.birthday.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.MobileAds;
import com.wa.birthday.stickers.bean.Bean;
import com.wa.birthday.stickers.bean.StickerDataBean;
import com.wa.birthday.stickers.ui.GifListActivity;
import com.wa.birthday.stickers.ui.MainActivity;
import com.wa.birthday.stickers.ui.StickerShowActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The app started as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * setup runs the activity through create, start and resume and makes it visible.
     */
    private static MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void startInitialisesTheAdsSdkOnANewThread() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // No activity is launched here, so the application's own start must trigger the init; the
        // test waits because the init runs on a thread other than the main looper's.
        Host.until(() -> MobileAds.initializedWith == app);
        assertSame(app, MobileAds.initializedWith);
        assertNotEquals(Looper.getMainLooper().getThread(), MobileAds.initializedOn);
    }

    @Test
    public void homeLoadsPacksImagesBannerAndInterstitial() throws Exception {
        MainActivity main = launch();
        ImageView[] images = {main.topImage, main.middleImage1, main.middleImage2, main.middleImage3, main.middleImage4};
        Host.until(() -> main.stickerList != null && main.middleImage4.getDrawable() != null);
        // data.json holds seven packs.
        assertEquals(7, main.stickerList.size());
        for (StickerDataBean pack : (List<StickerDataBean>) main.stickerList) {
            long total = 0;
            for (Bean sticker : (List<Bean>) pack.stickers) {
                // Each size must equal its asset's byte count, and each pack's totalSize their
                // sum, as DataLoadTask computes them.
                assertEquals(Host.asset(pack.identifier + "/" + sticker.imageFileName).length, sticker.size);
                total += sticker.size;
            }
            assertEquals(total, pack.totalSize);
        }
        for (ImageView image : images) {
            assertNotNull(image.getDrawable());
        }
        // The banner must be the container's first child and loaded exactly once, although layout
        // passes repeat.
        assertSame(main.adView, main.adContainer.getChildAt(0));
        assertEquals(main.getString(R.string.ad_unit_id_banner), main.adView.adUnitId);
        assertEquals(1, main.adView.loadCount);
        assertEquals(main.getString(R.string.ad_unit_id_interstitial), main.interstitialAd.adUnitId);
    }

    @Test
    public void eachViewOpensItsPackAndEveryOtherScreenShowsTheInterstitial() throws InterruptedException {
        List<Runnable> pending = new ArrayList<>();
        // Queues AsyncTask work instead of running it, so stickerList is still null when the
        // banner is clicked, and that click must start nothing; running the queue afterwards lets
        // the load finish.
        ShadowPausedAsyncTask.overrideExecutor(pending::add);
        MainActivity main = launch();
        main.bannerLayout.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        pending.forEach(Runnable::run);
        Host.until(() -> main.stickerList != null);

        View[] views = {main.bannerLayout, main.middleImage1, main.middleImage2, main.middleImage3, main.middleImage4,
                main.captionText, main.featuredImage1, main.featuredImage2, main.featuredImage3, main.featuredImage4};
        // packs[i] is the stickerList index that view i must open; shows[i] is the interstitial's
        // show count after click i, which rises on clicks 0, 2, 4, 6 and 8, e.g. it is still 1
        // after click 1 and 2 after click 2.
        int[] packs = {5, 3, 5, 4, 6, 1, 1, 1, 2, 0};
        int[] shows = {1, 1, 2, 2, 3, 3, 4, 4, 5, 5};
        for (int i = 0; i < views.length; i++) {
            views[i].performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            // The first five views open GifListActivity with the pack under gif, and the rest open
            // StickerShowActivity with the pack under sticker.
            boolean gif = i < 5;
            assertEquals((gif ? GifListActivity.class : StickerShowActivity.class).getName(), started.getComponent().getClassName());
            StickerDataBean pack = started.getParcelableExtra(gif ? "gif" : "sticker");
            assertEquals(((StickerDataBean) main.stickerList.get(packs[i])).identifier, pack.identifier);
            assertEquals(shows[i], main.interstitialAd.showCount);
            // The banner click must also tag its intent with adLocation set to banner.
            if (i == 0) {
                assertEquals("banner", started.getStringExtra("adLocation"));
            }
        }
    }
}
