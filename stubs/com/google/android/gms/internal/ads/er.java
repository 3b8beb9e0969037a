package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for the ads SDK's executors (the real SDK is not rebuilt here): b runs its tasks on
 * the main thread, where ad loads answer.
 */
public final class er {
    public static final Executor b = command -> new Handler(Looper.getMainLooper()).post(command);
}
