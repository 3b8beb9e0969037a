/*
 * Builds a screen of ten tappable tiles, loads their bundled images with Glide, starts a
 * DataLoadTask with the activity, watches the ad container's layout and requests an interstitial
 * ad. Taps open either GifListActivity or StickerShowActivity with one entry of stickerList as a
 * Parcelable extra, and are ignored while stickerList is null or empty. Each navigation then goes
 * through maybeShowInterstitial, which uses clickCount to show the stored interstitial on every
 * other navigation. The banner adView, when set, is paused, resumed and destroyed along with the
 * activity lifecycle.
 */
package com.wa.birthday.stickers.ui;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import adcore.AdLoadRequest;

import adrequests.BackgroundAdLoad;
import adrequests.ManagedAdRequest;
import adrequests.RequestSettings;

import checks.Requirements;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.internal.ads.er;
import com.google.android.gms.internal.ads.ne;
import com.google.android.gms.internal.ads.of;
import com.google.android.gms.internal.ads.rj;
import com.wa.birthday.stickers.R;
import com.wa.birthday.stickers.base.BaseUIActivity;

import handlers.AdContainerLayoutListener;
import handlers.DataLoadTask;
import handlers.InterstitialLoadHandler;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class MainActivity extends BaseUIActivity implements View.OnClickListener {

    public ImageView topImage;
    public LinearLayout bannerLayout;
    public ImageView middleImage1;
    public ImageView middleImage2;
    public ImageView middleImage3;
    public ImageView middleImage4;
    public TextView captionText;
    public ImageView featuredImage1;
    public ImageView featuredImage2;
    public ImageView featuredImage3;
    public ImageView featuredImage4;

    public FrameLayout adContainer;
    public AdManagerAdView adView;

    public boolean adLoaded = false;

    /**
     * Raw list whose entries are cast to Parcelable when put into intents; nothing in this class
     * fills it, and it stays null until it is assigned.
     */
    public ArrayList stickerList;

    /**
     * Counts navigations; its parity decides whether maybeShowInterstitial shows an ad.
     */
    public int clickCount = 0;
    /**
     * Holds the loaded interstitial, or null; loadInterstitialAd clears it before each new
     * request.
     */
    public rj interstitialAd;

    /**
     * Requests a new interstitial unless the device is offline, sending the result to an
     * InterstitialLoadHandler built with this activity.
     */
    public final void loadInterstitialAd() {
        NetworkInfo activeNetworkInfo =
                ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network, or one that is neither connected nor connecting, ends the method
        // before any request is built.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
            return;
        }

        // Clearing the old interstitial first means maybeShowInterstitial cannot show it while the
        // new request is pending.
        if (interstitialAd != null) {
            interstitialAd = null;
        }

        // Interstitial.
        RequestSettings adRequest =
                new RequestSettings();

        AdLoadRequest adLoadCallback =
                new ManagedAdRequest(adRequest);
        String adRes =
                getResources().getString(R.string.ad_unit_id_interstitial);

        InterstitialLoadHandler onAdLoadedListener =
                new InterstitialLoadHandler(this);
        Requirements.notNull(adRes, "AdUnitId cannot be null.");
        // The message states the main-thread rule; onCreate, the only caller here, runs on that
        // thread.
        Requirements.onMainThread("#008 Must be called on the main UI thread.");
        ne.a(this);
        // Only when both flag reads return true is the load handed to er.b.execute through
        // BackgroundAdLoad, and the method returns at once; otherwise control falls through to the
        // direct load.
        if (((Boolean) of.i.m()).booleanValue()) {
            if (((Boolean) flags.FlagSource.instance.reader.read(ne.x9)).booleanValue()) {
                er.b.execute(new BackgroundAdLoad(this, adRes, adLoadCallback, onAdLoadedListener, 0));
                return;
            }
        }
       // Direct path: builds the object on the calling thread and passes it the request's content
       // together with the same handler.
       new rj(this, adRes).c(adLoadCallback.content, onAdLoadedListener);

    }



    /**
     * Shows the interstitial on the 1st, 3rd, 5th navigation and so on: clickCount 0 shows, 1
     * skips, 2 shows. The count advances even when no ad is loaded, so a missing ad does not shift
     * the pattern.
     */
    public final void maybeShowInterstitial() {
        if (clickCount % 2 == 0 && interstitialAd != null) {
            interstitialAd.b(this);
        }
        clickCount++;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        topImage = findViewById(R.id.top_image);

        bannerLayout = findViewById(R.id.banner_layout);
        middleImage1 = findViewById(R.id.middle_image_1);
        middleImage2 = findViewById(R.id.middle_image_2);
        middleImage3 = findViewById(R.id.middle_image_3);
        middleImage4 = findViewById(R.id.middle_image_4);
        captionText = findViewById(R.id.caption_text);
        featuredImage1 = findViewById(R.id.featured_image_1);
        featuredImage2 = findViewById(R.id.featured_image_2);
        featuredImage3 = findViewById(R.id.featured_image_3);
        featuredImage4 = findViewById(R.id.featured_image_4);

        // Every tile uses this activity as its listener, and onClick tells them apart by view id.
        bannerLayout.setOnClickListener(this);
        middleImage1.setOnClickListener(this);
        middleImage2.setOnClickListener(this);
        middleImage3.setOnClickListener(this);
        middleImage4.setOnClickListener(this);
        captionText.setOnClickListener(this);
        featuredImage1.setOnClickListener(this);
        featuredImage2.setOnClickListener(this);
        featuredImage3.setOnClickListener(this);
        featuredImage4.setOnClickListener(this);

        // Started before the image loads; until stickerList holds entries, onClick ignores taps.
        new DataLoadTask(this).execute();

        // Glide loads each bundled drawable into its ImageView asynchronously, tied to this
        // activity's lifecycle, using its automatic disk cache strategy.
        Glide
                .with(this)
                .load(R.drawable.banner)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(topImage);

        Glide
                .with(this)
                .load(R.drawable.level1)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(middleImage1);

        Glide
                .with(this)
                .load(R.drawable.level2)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(middleImage2);

        Glide
                .with(this)
                .load(R.drawable.level3)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(middleImage3);

        Glide
                .with(this)
                .load(R.drawable.level4)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(middleImage4);

        adContainer = findViewById(R.id.ad_view_container);

        // Add a GlobalLayoutListener to detect when the layout is
        // complete.
        adContainer
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(new AdContainerLayoutListener(this));

        loadInterstitialAd();
    }

    @Override
    public void onClick(View v) {
        // Guards only against null or empty; the branches below read fixed indices from 0 to 6.
        if (stickerList == null || stickerList.size() == 0) {
            return;
        }
        // Both intents are built up front; only the one for the tapped view is started.
        Intent intent = new Intent(this, GifListActivity.class);
        Intent intent2 = new Intent(this, StickerShowActivity.class);
        // Banner and middle tiles open GifListActivity with a "gif" extra and an "adLocation" tag
        // naming the tile.
        if (v.getId() == R.id.banner_layout) {
            intent.putExtra("gif", (Parcelable) stickerList.get(5));
            intent.putExtra("adLocation", "banner");
            startActivity(intent);
        } else if (v.getId() == R.id.middle_image_1) {
            intent.putExtra("gif", (Parcelable) stickerList.get(3));
            intent.putExtra("adLocation", "middle_1");
            startActivity(intent);
        } else if (v.getId() == R.id.middle_image_2) {
            intent.putExtra("gif", (Parcelable) stickerList.get(5));
            intent.putExtra("adLocation", "middle_2");
            startActivity(intent);
        } else if (v.getId() == R.id.middle_image_3) {
            intent.putExtra("gif", (Parcelable) stickerList.get(4));
            intent.putExtra("adLocation", "middle_3");
            startActivity(intent);
        } else if (v.getId() == R.id.middle_image_4) {
            intent.putExtra("gif", (Parcelable) stickerList.get(6));
            intent.putExtra("adLocation", "middle_4");
            startActivity(intent);
        } else if (v.getId() == R.id.caption_text) {
            intent2.putExtra("sticker", (Parcelable) stickerList.get(1));
            startActivity(intent2);
        } else if (v.getId() == R.id.featured_image_1) {
            intent2.putExtra("sticker", (Parcelable) stickerList.get(1));
            startActivity(intent2);
        } else if (v.getId() == R.id.featured_image_2) {
            intent2.putExtra("sticker", (Parcelable) stickerList.get(1));
            startActivity(intent2);
        } else if (v.getId() == R.id.featured_image_3) {
            intent2.putExtra("sticker", (Parcelable) stickerList.get(2));
            startActivity(intent2);
        } else if (v.getId() == R.id.featured_image_4) {
            intent2.putExtra("sticker", (Parcelable) stickerList.get(0));
            startActivity(intent2);
        } else {
            // Unknown views return here, so only real navigations reach maybeShowInterstitial and
            // change clickCount.
            return;
        }
        maybeShowInterstitial();

    }

    /** Called before the activity is destroyed. */
    @Override
    public final void onDestroy() {
        // adView stays null if no banner was ever assigned, so each lifecycle hook checks it
        // first.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /** Called when the activity is paused. */
    @Override
    public final void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called when the activity comes back to the front. */
    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            // Resumes the banner view that onPause paused.
            adView.resume();
        }
    }
}
