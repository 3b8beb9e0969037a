/*
 * Reads data.json on a background thread, parses it into packs and measures each sticker by its
 * asset's length, summing the lengths into the pack. onPostExecute then hands the list to the
 * activity on the main thread. Any read or parse failure discards the whole result.
 */
package handlers;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.util.JsonReader;

import com.wa.birthday.stickers.StickerProvider;
import com.wa.birthday.stickers.bean.Bean;
import com.wa.birthday.stickers.bean.StickerDataBean;
import com.wa.birthday.stickers.ui.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import util.StickerPackParser;

/**
 * Loads the packs of data.json off the main thread, with each sticker's size from its asset and
 * each pack's total, and hands them to the home screen. When the data can't be read, stickerList
 * stays unset.
 */
public final class DataLoadTask extends AsyncTask<Void, Void, ArrayList> {
    public final MainActivity activity;

    public DataLoadTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final ArrayList doInBackground(Void... voids) {
        // The reader and stream are closed by try-with-resources even when parsing throws.
        AssetManager assets = activity.getAssets();
        try (InputStream open = assets.open("data.json");
             JsonReader reader = new JsonReader(new InputStreamReader(open))) {
            ArrayList packs = StickerPackParser.parseStickerPacks(reader);
            for (StickerDataBean pack : (ArrayList<StickerDataBean>) packs) {
                for (Bean sticker : (ArrayList<Bean>) pack.stickers) {
                    // Opens the sticker's file in the pack's folder, e.g. folder party and file
                    // 02.webp, and takes the descriptor's length as its size; the descriptor is
                    // closed right after.
                    try (AssetFileDescriptor fd = StickerProvider.openStickerAsset(assets, sticker.imageFileName, pack.folderName)) {
                        sticker.size = fd.getLength();
                    }
                    // Adds to totalSize, which starts at 0, so for stickers of 100 and 250 bytes
                    // the pack ends with 350.
                    pack.totalSize += sticker.size;
                }
            }
            return packs;
        } catch (IOException | IllegalStateException e) {
            return null;
        }
    }

    @Override
    protected final void onPostExecute(ArrayList packs) {
        // On null the activity keeps its earlier stickerList, which stays null if no load ever
        // succeeded.
        if (packs != null) {
            activity.stickerList = packs;
        }
    }
}
