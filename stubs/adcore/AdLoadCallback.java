package adcore;

import com.google.android.gms.internal.ads.rj;

/**
 * Stand-in for the ads SDK's load callback of an interstitial (the real SDK is not rebuilt here).
 */
public abstract class AdLoadCallback {
    public abstract void onAdLoaded(rj ad);

    public abstract void onAdFailedToLoad(String error);
}
