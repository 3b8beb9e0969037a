/*
 * Serves sticker pack data from the bundled data.json asset to other apps through content URIs.
 * loadStickerPacks parses the asset once and keeps the pack list in stickerPacks, which every
 * query and file request then reads. onCreate must run before the matcher is used: it registers
 * the fixed metadata and sticker-list paths, plus one stickers_asset path for each tray image and
 * sticker image of every loaded pack. query answers the metadata and sticker-list codes with
 * in-memory cursors, openAssetFile opens the image codes from assets, getType maps each code to a
 * MIME type, and every write operation throws.
 */
package com.wa.birthday.stickers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.JsonReader;

import com.wa.birthday.stickers.bean.Bean;
import com.wa.birthday.stickers.bean.StickerDataBean;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import util.StickerPackParser;

public class StickerProvider extends ContentProvider {
    /**
     * URI that matches code 1 registered in onCreate, the listing of every pack's metadata.
     */
    public static final Uri METADATA_URI = new Uri.Builder().scheme("content").authority("com.wa.birthday.stickers.StickerProvider").appendPath("metadata").build();
    /**
     * Static, so all instances share one matcher; match yields -1 for unregistered URIs, and every
     * handler below rejects that code.
     */
    public static final UriMatcher URI_MATCHER = new UriMatcher(-1);
    /**
     * Cached parse of data.json; it stays null until a load succeeds.
     */
    public ArrayList stickerPacks;

    /**
     * Builds the asset path as identifier/fileName, so pack "1" and file "01.webp" open
     * "1/01.webp". A missing or unopenable asset yields null instead of an exception, and
     * openAssetFile passes that null back to the caller.
     */
    public static AssetFileDescriptor openStickerAsset(AssetManager manager, String fileName, String identifier) {
        try {
            return manager.openFd(identifier + "/" + fileName);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Fills one row per pack, with the columns in the fixed order declared here. Callers pass
     * either the full pack list or a list of at most one pack; an empty list gives a cursor with
     * columns but no rows.
     */
    public final MatrixCursor buildMetadataCursor(Uri uri, List list) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_pack_identifier", "sticker_pack_name", "sticker_pack_publisher", "sticker_pack_icon", "android_play_store_link", "ios_app_download_link", "sticker_pack_publisher_email", "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website", "sticker_pack_license_agreement_website", "image_data_version", "whatsapp_will_not_cache_stickers"});
        Iterator it = list.iterator();
        // The outer loop runs only once, because the inner loop drains the iterator and the method
        // then returns.
        while (true) {
            for (; it.hasNext(); ) {
                StickerDataBean stickerPack = (StickerDataBean) it.next();
                MatrixCursor.RowBuilder newRow = cursor.newRow();
                newRow.add(stickerPack.identifier);
                newRow.add(stickerPack.name);
                newRow.add(stickerPack.publisher);
                newRow.add(stickerPack.trayImageFile);
                newRow.add(stickerPack.androidPlayStoreLink);
                newRow.add(stickerPack.iosAppStoreLink);
                newRow.add(stickerPack.publisherEmail);
                newRow.add(stickerPack.publisherWebsite);
                newRow.add(stickerPack.privacyPolicyWebsite);
                newRow.add(stickerPack.licenseAgreementWebsite);
                newRow.add(stickerPack.imageDataVersion);
                // Stored as 1 or 0 because cursor columns have no boolean type.
                newRow.add(stickerPack.avoidCache ? 1 : 0);
            }
            Context context = getContext();
            Objects.requireNonNull(context);
            // Ties the cursor to the request URI so that change notifications for that URI reach
            // it.
            cursor.setNotificationUri(context.getContentResolver(), uri);
            return cursor;
        }
    }

    /**
     * Returns the cached list when present; otherwise it reads and parses data.json while holding
     * the provider's lock. A failure leaves the field null, so callers get null and a later call
     * tries the load again.
     */
    public final ArrayList loadStickerPacks() {
        if (this.stickerPacks == null) {
            Context context = getContext();
            Objects.requireNonNull(context);
            synchronized (this) {
                try (InputStream open = context.getAssets().open("data.json")) {
                    ArrayList packs;
                    try (JsonReader reader = new JsonReader(new InputStreamReader(open))) {
                        packs = StickerPackParser.parseStickerPacks(reader);
                    }
                    this.stickerPacks = packs;
                } catch (IOException | IllegalStateException e) {
                    // An unreadable or malformed asset leaves the pack list unset
                }
            }
        }
        return this.stickerPacks;
    }

    @Override
    public final boolean onCreate() {
        UriMatcher uriMatcher = URI_MATCHER;
        uriMatcher.addURI("com.wa.birthday.stickers.StickerProvider", "metadata", 1);
        uriMatcher.addURI("com.wa.birthday.stickers.StickerProvider", "metadata/*", 2);
        uriMatcher.addURI("com.wa.birthday.stickers.StickerProvider", "stickers/*", 3);
        // Per-file paths can be registered only once the packs are known, so loading happens here
        // rather than at the first request.
        ArrayList loadStickerPacks = loadStickerPacks();
        for (int i = 0; i < loadStickerPacks.size(); i++) {
            StickerDataBean stickerDataBean = (StickerDataBean) loadStickerPacks.get(i);
            // Tray images get code 5 and sticker images code 4, which getType reports as image/png
            // and image/webp.
            uriMatcher.addURI("com.wa.birthday.stickers.StickerProvider", "stickers_asset/" + stickerDataBean.identifier + "/" + stickerDataBean.trayImageFile, 5);
            Iterator it = stickerDataBean.stickers.iterator();
            while (it.hasNext()) {
                uriMatcher.addURI("com.wa.birthday.stickers.StickerProvider", "stickers_asset/" + stickerDataBean.identifier + "/" + ((Bean) it.next()).imageFileName, 4);
            }
        }
        return true;
    }

    /**
     * Only the per-file codes 4 and 5 are served; any other URI returns null.
     */
    @Override
    public final AssetFileDescriptor openAssetFile(Uri uri, String mode) {
        int match = URI_MATCHER.match(uri);
        if (match != 4 && match != 5) {
            return null;
        }
        Context context = getContext();
        Objects.requireNonNull(context);
        AssetManager assets = context.getAssets();
        List<String> pathSegments = uri.getPathSegments();
        // The last two segments are the file and the pack identifier. For example,
        // stickers_asset/1/01.webp gives fileName "01.webp" and identifier "1".
        String fileName = pathSegments.get(pathSegments.size() - 1);
        String identifier = pathSegments.get(pathSegments.size() - 2);
        for (StickerDataBean stickerDataBean : (ArrayList<StickerDataBean>) loadStickerPacks()) {
            if (identifier.equals(stickerDataBean.identifier)) {
                // The file must be the pack's tray image or one of its sticker images before it is
                // opened, so a name outside that pack's list returns null.
                boolean equals = fileName.equals(stickerDataBean.trayImageFile);
                if (!equals) {
                    Iterator it = stickerDataBean.stickers.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        } else if (fileName.equals(((Bean) it.next()).imageFileName)) {
                            equals = true;
                            break;
                        }
                    }
                }
                if (equals) {
                    return openStickerAsset(assets, fileName, identifier);
                }
            }
        }
        return null;
    }

    /**
     * Code 1 lists all packs, code 2 one pack by identifier and code 3 the stickers of a pack. Any
     * other URI throws IllegalArgumentException.
     */
    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor matrixCursor;
        int match = URI_MATCHER.match(uri);
        if (match == 1) {
            return buildMetadataCursor(uri, loadStickerPacks());
        }
        List packs;
        if (match == 2) {
            String lastPathSegment = uri.getLastPathSegment();
            // Starts empty so that an unknown identifier yields a metadata cursor with no rows.
            packs = new ArrayList();
            for (StickerDataBean pack : (ArrayList<StickerDataBean>) loadStickerPacks()) {
                if (lastPathSegment.equals(pack.identifier)) {
                    // Stops at the first pack with the identifier.
                    packs = Collections.singletonList(pack);
                    break;
                }
            }
            return buildMetadataCursor(uri, packs);
        } else if (match != 3) {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        } else {
            String lastPathSegment2 = uri.getLastPathSegment();
            matrixCursor = new MatrixCursor(new String[]{"sticker_file_name", "sticker_emoji"});
            for (StickerDataBean stickerDataBean : (ArrayList<StickerDataBean>) loadStickerPacks()) {
                // There is no break here, so every pack with this identifier adds its stickers,
                // whereas code 2 takes only the first match.
                if (lastPathSegment2.equals(stickerDataBean.identifier)) {
                    for (Bean sticker : (List<Bean>) stickerDataBean.stickers) {
                        // Emojis are joined with commas, so a sticker with emojis a and b gets
                        // "a,b", and an empty emoji list gives an empty string.
                        matrixCursor.addRow(new Object[]{sticker.imageFileName, TextUtils.join(",", sticker.emojis)});
                    }
                }
            }
            Context context = getContext();
            Objects.requireNonNull(context);
            matrixCursor.setNotificationUri(context.getContentResolver(), uri);
            return matrixCursor;
        }
    }

    /**
     * The provider is read-only: delete, insert and update all throw.
     */
    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    /**
     * Codes 1 and 3 return many rows and so get directory types; code 2 returns a single pack and
     * gets an item type.
     */
    @Override
    public final String getType(Uri uri) {
        switch (URI_MATCHER.match(uri)) {
            case 1:
                return "vnd.android.cursor.dir/vnd.com.wa.birthday.stickers.StickerProvider.metadata";
            case 2:
                return "vnd.android.cursor.item/vnd.com.wa.birthday.stickers.StickerProvider.metadata";
            case 3:
                return "vnd.android.cursor.dir/vnd.com.wa.birthday.stickers.StickerProvider.stickers";
            case 4:
                return "image/webp";
            case 5:
                return "image/png";
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public final int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }
}
