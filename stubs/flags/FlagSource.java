package flags;

import com.google.android.gms.internal.ads.of;

/**
 * Stand-in for the ads SDK's flag store (the real SDK is not rebuilt here): a flag reads as its
 * own fixed value.
 */
public final class FlagSource {
    public static final FlagSource instance = new FlagSource();
    public final Reader reader = new Reader();

    public static final class Reader {
        public Object read(of flag) {
            return flag.m();
        }
    }
}
