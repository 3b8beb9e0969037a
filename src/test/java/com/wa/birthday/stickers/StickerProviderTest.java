/*
 * Tests reach the sticker provider only through the application's ContentResolver, using URIs
 * built from the provider authority plus a path. They check the metadata cursor for all packs, one
 * pack and an unknown pack, and the per-pack sticker list. They also check which asset files open,
 * the MIME type of each URI kind, and that every write call is refused. Two checks bypass the
 * resolver: a Parcel round trip of a pack from Host.packs(), and StickerPackParser fed broken
 * JSON.
 */
package com.wa.birthday.stickers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.util.JsonReader;

import com.wa.birthday.stickers.bean.Bean;
import com.wa.birthday.stickers.bean.StickerDataBean;

import java.io.IOException;
import java.io.StringReader;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.StickerPackParser;

/** The provider as WhatsApp reads it, through the content resolver. */
@RunWith(RobolectricTestRunner.class)
public class StickerProviderTest {
    /**
     * Taken from the Robolectric application, so every call resolves the provider by its
     * authority, as an outside caller would, instead of calling a provider instance directly.
     */
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    private static Uri uri(String path) {
        return Uri.parse("content://com.wa.birthday.stickers.StickerProvider/" + path);
    }

    @Test
    public void metadataOfAllPacksOneOrNone() {
        try (Cursor all = resolver.query(uri("metadata"), null, null, null, null)) {
            // The column order is fixed because the reads below go by index: 0 is the identifier,
            // 1 the name, 3 the tray icon, 4 the Play Store link, 10 image_data_version and 11 the
            // no-cache flag.
            assertEquals(Arrays.asList("sticker_pack_identifier", "sticker_pack_name", "sticker_pack_publisher",
                    "sticker_pack_icon", "android_play_store_link", "ios_app_download_link",
                    "sticker_pack_publisher_email", "sticker_pack_publisher_website",
                    "sticker_pack_privacy_policy_website", "sticker_pack_license_agreement_website",
                    "image_data_version", "whatsapp_will_not_cache_stickers"), Arrays.asList(all.getColumnNames()));
            // Seven packs in all, with cake as the first row.
            assertEquals(7, all.getCount());
            all.moveToFirst();
            assertEquals("cake", all.getString(0));
            assertEquals("Birthday Cake", all.getString(1));
            assertEquals("tray.png", all.getString(3));
            assertEquals("https://play.google.com/store/apps/details?id=com.wa.birthday.stickers", all.getString(4));
            // image_data_version is read back as the text "1", while the no-cache flag is read as
            // the int 0, meaning caching is allowed.
            assertEquals("1", all.getString(10));
            assertEquals(0, all.getInt(11));
        }
        try (Cursor one = resolver.query(uri("metadata/gifts"), null, null, null, null)) {
            assertEquals(1, one.getCount());
            one.moveToFirst();
            assertEquals("Gifts", one.getString(1));
        }
        // An unknown identifier must give an empty cursor, not null and not an exception, or
        // getCount would fail.
        try (Cursor none = resolver.query(uri("metadata/unknown"), null, null, null, null)) {
            assertEquals(0, none.getCount());
        }
    }

    @Test
    public void stickerListWithJoinedEmojis() {
        // Column 0 is the sticker file name and column 1 holds its emojis joined with commas, so 🎂
        // and 🍰 come back as "🎂,🍰".
        try (Cursor stickers = resolver.query(uri("stickers/cake"), null, null, null, null)) {
            assertEquals(3, stickers.getCount());
            stickers.moveToFirst();
            assertEquals("01.webp", stickers.getString(0));
            assertEquals("🎂,🍰", stickers.getString(1));
        }
    }

    @Test
    public void stickerAndTrayFilesOpenOnlyWhenListed() throws IOException {
        assertArrayEquals(Host.asset("cake/01.webp"), Host.bytes(resolver.openInputStream(uri("stickers_asset/cake/01.webp"))));
        assertArrayEquals(Host.asset("party/tray.png"), Host.bytes(resolver.openInputStream(uri("stickers_asset/party/tray.png"))));
        // A file in a pack folder that is not listed as a sticker or tray image gives a null
        // descriptor, not an exception.
        assertNull(resolver.openAssetFileDescriptor(uri("stickers_asset/cake/data.json"), "r"));
    }

    @Test
    public void typesAndReadOnlyErrors() {
        // List paths give a dir type and a single pack gives an item type; assets get an image
        // type chosen by file extension, webp or png.
        assertEquals("vnd.android.cursor.dir/vnd.com.wa.birthday.stickers.StickerProvider.metadata", resolver.getType(uri("metadata")));
        assertEquals("vnd.android.cursor.item/vnd.com.wa.birthday.stickers.StickerProvider.metadata", resolver.getType(uri("metadata/cake")));
        assertEquals("vnd.android.cursor.dir/vnd.com.wa.birthday.stickers.StickerProvider.stickers", resolver.getType(uri("stickers/cake")));
        assertEquals("image/webp", resolver.getType(uri("stickers_asset/cake/02.webp")));
        assertEquals("image/png", resolver.getType(uri("stickers_asset/cake/tray.png")));
        // An unmatched path fails in query, while insert, update and delete fail on any path
        // because the provider is read-only.
        assertThrows(IllegalArgumentException.class, () -> resolver.query(uri("other"), null, null, null, null));
        assertThrows(UnsupportedOperationException.class, () -> resolver.insert(uri("metadata"), new ContentValues()));
        assertThrows(UnsupportedOperationException.class, () -> resolver.update(uri("metadata"), new ContentValues(), null, null));
        assertThrows(UnsupportedOperationException.class, () -> resolver.delete(uri("metadata"), null, null));
    }

    @Test
    public void packSurvivesAParcel() throws IOException {
        // totalSize and the first sticker's size are set by hand so the round trip also covers
        // fields that are not read from the pack data.
        StickerDataBean pack = Host.packs().get(0);
        pack.totalSize = 1234;
        ((Bean) pack.stickers.get(0)).size = 99;
        Parcel parcel = Parcel.obtain();
        pack.writeToParcel(parcel, 0);
        // The position must return to the start after writing; otherwise createFromParcel would
        // read from the end of the written data.
        parcel.setDataPosition(0);
        StickerDataBean copy = StickerDataBean.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // All fields are compared in one list so a mismatch shows every field at once; stickers
        // are compared through their toString.
        assertEquals(Arrays.asList(pack.identifier, pack.name, pack.publisher, pack.trayImageFile,
                        pack.androidPlayStoreLink, pack.iosAppStoreLink, pack.publisherEmail, pack.publisherWebsite,
                        pack.privacyPolicyWebsite, pack.licenseAgreementWebsite, pack.imageDataVersion, pack.avoidCache,
                        pack.folderName, pack.totalSize, pack.stickers.toString()),
                Arrays.asList(copy.identifier, copy.name, copy.publisher, copy.trayImageFile,
                        copy.androidPlayStoreLink, copy.iosAppStoreLink, copy.publisherEmail, copy.publisherWebsite,
                        copy.privacyPolicyWebsite, copy.licenseAgreementWebsite, copy.imageDataVersion, copy.avoidCache,
                        copy.folderName, copy.totalSize, copy.stickers.toString()));
    }

    @Test
    public void malformedDataThrowsWhatTheProviderCatches() {
        // A key with no value must surface as an IOException rather than as an unchecked
        // exception.
        assertThrows(IOException.class, () -> StickerPackParser.parseStickerPacks(
                new JsonReader(new StringReader("{\"sticker_packs\": [{\"identifier\": }]}"))));
    }
}
