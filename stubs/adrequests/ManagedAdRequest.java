package adrequests;

import adcore.AdLoadRequest;

/**
 * Stand-in for the ads SDK's ad manager request (the real SDK is not rebuilt here).
 */
public final class ManagedAdRequest extends AdLoadRequest {
    public ManagedAdRequest(RequestSettings settings) {
        super(settings);
    }
}
