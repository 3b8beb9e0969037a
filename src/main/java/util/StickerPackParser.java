/*
 * Streams data.json with JsonReader into a list of StickerDataBean, each with its Bean list.
 * Top-level store links are collected while reading and copied into every pack only after the
 * whole object is read. Missing keys leave fields null, and avoid_cache false.
 */
package util;

import android.util.JsonReader;

import com.wa.birthday.stickers.bean.Bean;
import com.wa.birthday.stickers.bean.StickerDataBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads data.json: the two store links once at the top and the "sticker_packs" array. Keys are
 * named after the provider's columns; unknown keys are skipped. Malformed input throws the
 * IOException or IllegalStateException of the JsonReader.
 */
public final class StickerPackParser {

    /**
     * Expects one top-level object; anything else makes beginObject throw.
     */
    public static ArrayList parseStickerPacks(JsonReader reader) throws IOException {
        ArrayList<StickerDataBean> packs = new ArrayList<>();
        String androidPlayStoreLink = null;
        String iosAppStoreLink = null;
        reader.beginObject();
        while (reader.hasNext()) {
            String key = reader.nextName();
            // If a key repeats, its last value wins.
            if (key.equals("android_play_store_link")) {
                androidPlayStoreLink = reader.nextString();
            } else if (key.equals("ios_app_download_link")) {
                iosAppStoreLink = reader.nextString();
            } else if (key.equals("sticker_packs")) {
                reader.beginArray();
                while (reader.hasNext()) {
                    // Packs keep file order, so index 0 is the first pack in data.json.
                    packs.add(readStickerPack(reader));
                }
                reader.endArray();
            } else {
                // Skips the value of any unknown key, even nested objects or arrays, so new keys
                // in the file do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Done after endObject because the links may come after sticker_packs; copying inside the
        // loop would miss them for such files.
        for (StickerDataBean pack : packs) {
            pack.androidPlayStoreLink = androidPlayStoreLink;
            pack.iosAppStoreLink = iosAppStoreLink;
        }
        return packs;
    }

    private static StickerDataBean readStickerPack(JsonReader reader) throws IOException {
        String identifier = null, name = null, publisher = null, trayImageFile = null;
        String publisherEmail = null, publisherWebsite = null, privacyPolicyWebsite = null;
        String licenseAgreementWebsite = null, imageDataVersion = null;
        // Default when avoid_cache is absent; a non-boolean value makes nextBoolean throw
        // IllegalStateException.
        boolean avoidCache = false;
        List<Bean> stickers = new ArrayList<>();
        reader.beginObject();
        while (reader.hasNext()) {
            String key = reader.nextName();
            if (key.equals("identifier")) {
                identifier = reader.nextString();
            } else if (key.equals("name")) {
                name = reader.nextString();
            } else if (key.equals("publisher")) {
                publisher = reader.nextString();
            } else if (key.equals("tray_image_file")) {
                trayImageFile = reader.nextString();
            } else if (key.equals("image_data_version")) {
                imageDataVersion = reader.nextString();
            } else if (key.equals("avoid_cache")) {
                avoidCache = reader.nextBoolean();
            } else if (key.equals("publisher_email")) {
                publisherEmail = reader.nextString();
            } else if (key.equals("publisher_website")) {
                publisherWebsite = reader.nextString();
            } else if (key.equals("privacy_policy_website")) {
                privacyPolicyWebsite = reader.nextString();
            } else if (key.equals("license_agreement_website")) {
                licenseAgreementWebsite = reader.nextString();
            } else if (key.equals("stickers")) {
                reader.beginArray();
                while (reader.hasNext()) {
                    stickers.add(readSticker(reader));
                }
                reader.endArray();
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // A pack without identifier still builds, but its identifier and folderName are null.
        StickerDataBean pack = new StickerDataBean(identifier, name, publisher, trayImageFile, publisherEmail,
                publisherWebsite, privacyPolicyWebsite, licenseAgreementWebsite, imageDataVersion, avoidCache);
        // The list is assigned after construction because the constructor takes no stickers.
        pack.stickers = stickers;
        return pack;
    }

    private static Bean readSticker(JsonReader reader) throws IOException {
        // Stays null if image_file is absent.
        String imageFile = null;
        List<String> emojis = new ArrayList<>();
        reader.beginObject();
        while (reader.hasNext()) {
            String key = reader.nextName();
            if (key.equals("image_file")) {
                imageFile = reader.nextString();
            } else if (key.equals("emojis")) {
                reader.beginArray();
                while (reader.hasNext()) {
                    // Emojis keep their order in the file; a missing array gives an empty list.
                    emojis.add(reader.nextString());
                }
                reader.endArray();
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return new Bean(imageFile, emojis);
    }
}
