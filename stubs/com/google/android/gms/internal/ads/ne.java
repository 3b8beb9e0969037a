package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's flag set-up (the real SDK is not rebuilt here). x9 is the second
 * switch of background interstitial loads; a(Context) has nothing to fetch, the flags are fixed.
 */
public final class ne {
    public static final of x9 = new of(Boolean.TRUE);

    public static void a(Context context) {
    }
}
