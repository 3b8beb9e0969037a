/*
 * Runs start-up work chosen by a type code. Type 1 casts the payload to Context and initialises
 * the mobile ads SDK with it; every other type does nothing.
 */
package handlers;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/**
 * Startup work picked by type. Type 1 initialises the ads SDK with the application.
 */
public final class StartupTask implements Runnable {
    public final int type;
    public final Object payload;

    public StartupTask(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // The payload must be a Context when type is 1, or the cast throws ClassCastException.
        if (type == 1) {
            MobileAds.initialize((Context) payload);
        }
    }
}
