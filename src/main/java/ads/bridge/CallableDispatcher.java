/*
 * Runs one of several jobs, picked by the integer type, on a payload typed as Object, so one
 * Callable class can carry different work. The payload must match the type: a DiskCache for 0, a
 * Uri for 2, an AdRequestContext for 3, and a ViewSignalProvider for 1 and every other value; a
 * mismatch fails with ClassCastException at the cast.
 */
package ads.bridge;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.internal.ads.o8;
import com.google.android.gms.internal.ads.p8;

import adcore.AdRequestContext;
import adcore.AdServices;

import java.io.IOException;
import java.util.concurrent.Callable;

import adutil.AdHandler;
import adutil.AdUtils;

import adview.ViewSignalProvider;

public final class CallableDispatcher implements Callable {
    public final int type;
    public final Object payload;

    public CallableDispatcher(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final Object call() throws IOException {
        switch (type) {
            case 0:
                DiskCache cache = (DiskCache) payload;
                // Locking on the cache object keeps the trim and rebuild from interleaving with
                // other code that synchronizes on the same cache; a null writer skips all work.
                synchronized (cache) {
                    if (cache.writer != null) {
                        cache.trimToSize();
                        if (cache.needsRebuild()) {
                            cache.rebuild();
                            // Cleared only after a rebuild, so the count of redundant operations
                            // starts again from zero.
                            cache.redundantOpCount = 0;
                        }
                    }
                }
                return null;
            case 2:
                AdHandler handler = AdUtils.handler;
                AdUtils utils = AdServices.instance.utils;
                return AdUtils.handleUri((Uri) payload);
            case 3:
                AdRequestContext requestContext = (AdRequestContext) payload;
                String identifier = requestContext.settings.identifier;
                final Context context = requestContext.context;
                o8.t(context, false);
                return new p8(new o8(context, identifier, false));
            default:
                return ((ViewSignalProvider) payload).getViewSignals();
        }
    }
}
