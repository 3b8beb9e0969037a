package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import adcore.AdLoadRequest;

/**
 * Stand-in for the ads SDK's banner view (the real SDK is not rebuilt here): a grey area that
 * counts its loads and remembers whether it was paused or destroyed. It shows no ad.
 */
public class AdManagerAdView extends View {
    public String adUnitId;
    public int loadCount;
    public boolean paused;
    public boolean destroyed;

    public AdManagerAdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The request is ignored and the call is only counted, whereas the real view starts loading an
     * ad with it.
     */
    public void loadAd(AdLoadRequest request) {
        loadCount++;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
    }
}
