package adcore;

import adrequests.RequestSettings;

/**
 * Stand-in for the ads SDK's ad request (the real SDK is not rebuilt here): content is what a
 * load sends.
 */
public class AdLoadRequest {
    public final RequestSettings content;

    public AdLoadRequest(RequestSettings content) {
        this.content = content;
    }
}
