package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import adcore.AdLoadCallback;
import adrequests.RequestSettings;

/**
 * Stand-in for the ads SDK's interstitial ad (the real SDK is not rebuilt here). With no network
 * to ask, c() succeeds at once; b() has nothing to show and counts the shows.
 */
public final class rj {
    public final Context context;
    public final String adUnitId;
    public int showCount;

    public rj(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void c(RequestSettings content, AdLoadCallback callback) {
        callback.onAdLoaded(this);
    }

    public void b(Activity activity) {
        showCount++;
    }
}
