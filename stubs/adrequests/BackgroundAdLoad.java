package adrequests;

import android.content.Context;

import adcore.AdLoadCallback;
import adcore.AdLoadRequest;

import com.google.android.gms.internal.ads.rj;

/**
 * Stand-in for the ads SDK's background interstitial load (the real SDK is not rebuilt here): runs
 * the same load as the direct path.
 */
public final class BackgroundAdLoad implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final AdLoadRequest request;
    public final AdLoadCallback callback;

    public BackgroundAdLoad(Context context, String adUnitId, AdLoadRequest request, AdLoadCallback callback, int type) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new rj(context, adUnitId).c(request.content, callback);
    }
}
