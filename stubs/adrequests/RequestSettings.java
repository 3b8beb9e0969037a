package adrequests;

/**
 * Stand-in for the ads SDK's request options (the real SDK is not rebuilt here); the app sets none.
 */
public final class RequestSettings {
}
