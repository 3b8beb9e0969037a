/*
 * Receives the interstitial's load result and stores it on the home screen's interstitialAd field.
 * A failure clears the field, so code that uses the ad has to handle null.
 */
package handlers;

import adcore.AdLoadCallback;

import com.google.android.gms.internal.ads.rj;
import com.wa.birthday.stickers.ui.MainActivity;

/**
 * The interstitial's load callback: a loaded ad is kept for the home screen, a failure clears it.
 */
public final class InterstitialLoadHandler extends AdLoadCallback {
    public final MainActivity activity;

    public InterstitialLoadHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(rj ad) {
        activity.interstitialAd = ad;
    }

    @Override
    public final void onAdFailedToLoad(String error) {
        // The error text is ignored; only the cleared field records the failure.
        activity.interstitialAd = null;
    }
}
