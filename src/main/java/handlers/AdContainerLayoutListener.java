/*
 * Builds the banner ad at most once, on the first layout pass of the home screen's ad container.
 * The activity's adLoaded flag carries that state, because the listener stays registered and runs
 * on every later layout pass too. The loaded view is stored on the activity.
 */
package handlers;

import android.view.ViewTreeObserver;

import adrequests.ManagedAdRequest;
import adrequests.RequestSettings;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.wa.birthday.stickers.R;
import com.wa.birthday.stickers.ui.MainActivity;

/**
 * On the first layout of the ad container, puts the banner ad view into it and loads it.
 */
public final class AdContainerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MainActivity activity;

    public AdContainerLayoutListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        if (activity.adLoaded) {
            return;
        }
        // The flag is set before the ad is built, so a layout pass that this method triggers
        // itself returns at once.
        activity.adLoaded = true;
        AdManagerAdView adView = new AdManagerAdView(activity);
        adView.setAdUnitId(activity.getString(R.string.ad_unit_id_banner));
        // Clears whatever the container held, so the ad view becomes its only child, at index 0.
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(adView);
        adView.loadAd(new ManagedAdRequest(new RequestSettings()));
        activity.adView = adView;
    }
}
