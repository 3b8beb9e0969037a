/*
 * Shared helpers that play Android's host side for the tests. They pump the paused main looper,
 * read data.json and raw asset bytes from the app's assets, and fake an installed messaging app.
 * The fake app has a launcher activity and a whitelist-check content provider that answers a fixed
 * result.
 */
package com.wa.birthday.stickers;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.util.JsonReader;

import com.wa.birthday.stickers.bean.StickerDataBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import util.StickerPackParser;

/** What the tests play of Android's host: the main looper, the app's assets and WhatsApp. */
public final class Host {

    /** Runs the main looper until the condition holds (background loads and Glide answer there). */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of idle plus a 10 ms sleep, about two seconds; the sleep gives
        // background threads time to post. A timeout is never an error here, so a condition that
        // stays false only shows in the caller's asserts.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle runs whatever was posted after the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Parses a new list on each call, so these beans are separate from the activity's, and
     * totalSize stays 0 because only DataLoadTask measures it.
     */
    public static ArrayList<StickerDataBean> packs() throws IOException {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("data.json")) {
            return StickerPackParser.parseStickerPacks(new JsonReader(new InputStreamReader(in)));
        }
    }

    public static byte[] bytes(InputStream in) throws IOException {
        // Closes the stream it is given; transferTo needs Java 9 or later.
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            stream.transferTo(out);
            return out.toByteArray();
        }
    }

    /**
     * The path is relative to the assets root, e.g. party/02.webp.
     */
    public static byte[] asset(String path) throws IOException {
        return bytes(RuntimeEnvironment.getApplication().getAssets().open(path));
    }

    /** Installs a WhatsApp package with a launcher activity. */
    public static void installWhatsApp(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.enabled = true;
        var pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.installPackage(info);
        // A launcher activity named after the package with .Main, so the package manager can
        // resolve a launch intent for the package.
        ComponentName home = new ComponentName(packageName, packageName + ".Main");
        pm.addActivityIfNotPresent(home);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(home, filter);
    }

    /** Gives an installed WhatsApp its whitelist check provider, answering result. */
    public static void whitelist(String packageName, int result) {
        // For com.whatsapp the authority is com.whatsapp.provider.sticker_whitelist_check.
        String authority = packageName + ".provider.sticker_whitelist_check";
        ProviderInfo info = new ProviderInfo();
        info.authority = authority;
        info.name = WhitelistCheck.class.getName();
        info.packageName = packageName;
        // Registers the provider's info so that lookups by authority find it; the next line
        // creates the instance that answers.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateProvider(info);
        Robolectric.setupContentProvider(WhitelistCheck.class, authority).result = result;
    }

    public static class WhitelistCheck extends ContentProvider {
        /**
         * Sent back by every query.
         */
        public int result;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // One column named result with one row, whatever the uri, projection or selection.
            MatrixCursor cursor = new MatrixCursor(new String[]{"result"});
            cursor.addRow(new Object[]{result});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The remaining operations do nothing and return null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
