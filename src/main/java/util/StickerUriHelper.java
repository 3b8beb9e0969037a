/*
 * Builds the content URI under which the sticker provider serves a pack's file. The result is
 * scheme content, the provider authority, then stickers_asset, the identifier and the file name as
 * path segments.
 */
package util;

import android.net.Uri;

/**
 * Builds the provider URI of a pack's file: the stickers_asset path that StickerProvider opens.
 */
public final class StickerUriHelper {

    public static Uri getStickerAssetUri(String identifier, String fileName) {
        return new Uri.Builder().scheme("content").authority("com.wa.birthday.stickers.StickerProvider")
                .appendPath("stickers_asset").appendPath(identifier).appendPath(fileName).build();
    }
}
