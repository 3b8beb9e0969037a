package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's entry point (the real SDK is not rebuilt here). Initialising records
 * the context and the thread that did it; nothing is fetched.
 */
public final class MobileAds {
    public static volatile Context initializedWith;
    public static volatile Thread initializedOn;

    /**
     * Unlike the real SDK, which starts its set-up here, this only stores the context and thread.
     */
    public static void initialize(Context context) {
        initializedWith = context;
        initializedOn = Thread.currentThread();
    }
}
