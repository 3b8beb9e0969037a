package com.google.android.gms.internal.ads;

/**
 * Stand-in for an ads SDK flag (the real SDK is not rebuilt here): a fixed value that m() reads.
 * i, the switch of background interstitial loads, is off, so loads run directly.
 */
public final class of {
    public static final of i = new of(Boolean.FALSE);
    public final Object value;

    public of(Object value) {
        this.value = value;
    }

    public Object m() {
        return value;
    }
}
