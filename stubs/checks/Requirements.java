package checks;

import android.os.Looper;

/**
 * Stand-in for the ads SDK's argument checks (the real SDK is not rebuilt here).
 */
public final class Requirements {

    public static void notNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void onMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
