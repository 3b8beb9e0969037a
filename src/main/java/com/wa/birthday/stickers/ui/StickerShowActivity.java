/*
 * Shows one sticker pack taken from the launching intent: its name, tray image, sticker count,
 * total size and a four-column grid of its stickers. onCreate must load the pack first, because
 * onResume and onClick both read it. onResume asks each WhatsApp app's whitelist-check content
 * provider whether the pack is already added and shows either the Add or the Open button. The add
 * path runs the same checks and sends the ENABLE_STICKER_PACK intent to whichever app still lacks
 * the pack; the open path launches the consumer WhatsApp app.
 */
package com.wa.birthday.stickers.ui;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.wa.birthday.stickers.R;
import com.wa.birthday.stickers.adapter.StickerListAdapter;
import com.wa.birthday.stickers.base.BaseUIActivity;
import com.wa.birthday.stickers.bean.StickerDataBean;

import ui.StickerOpener;

import util.StickerUriHelper;

public class StickerShowActivity extends BaseUIActivity implements View.OnClickListener{
    public static final int DEFAULT_INDEX = 0;
    public ImageView backButton;
    public TextView titleText;
    public ImageView stickerImage;
    public TextView stickerCountText;
    public TextView sizeText;
    public RecyclerView stickerList;
    public ImageView addButton;
    public TextView openButton;

    public StickerDataBean sticker;

    // Returns true when the given WhatsApp package is not installed/enabled.
    public static boolean isWhitelisted(Context context, String identifier, String authority) {
        // Besides the missing or disabled case, the result is false when the app has no
        // whitelist-check provider, and otherwise it is true only when the first row's "result"
        // column is 1. An app that is not installed therefore counts as already having the pack.
        PackageManager pm = context.getPackageManager();
        boolean whitelisted = false;
        boolean enable1 = false;
        try {
            // A package that is not installed throws NameNotFoundException, which leaves enable1
            // false.
            ApplicationInfo ai = pm.getApplicationInfo(authority, 0);
            if (ai != null) {
                enable1 = ai.enabled;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (!enable1) {
            return true;
        }
        String suffix = ".provider.sticker_whitelist_check";
        // For example, "com.whatsapp" becomes "com.whatsapp.provider.sticker_whitelist_check".
        String providerName = authority.concat(suffix);

        boolean canQuery = pm.resolveContentProvider(providerName, PackageManager.GET_META_DATA) != null;
        if (!canQuery) {
            return false;
        }
        Uri uri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(providerName)
                .appendPath("is_whitelisted")
                .appendQueryParameter("authority", "com.wa.birthday.stickers.StickerProvider")
                .appendQueryParameter("identifier", identifier)
                .build();

        // try-with-resources closes the cursor and skips the close when it is null. A null or
        // empty cursor gives false, and a missing "result" column throws IllegalArgumentException,
        // which both callers catch.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if ((cursor != null) && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow("result");
                int result = cursor.getInt(columnIndex);
                whitelisted = result == 1;
            }
            return whitelisted;
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.back_button){
            onBackPressed();
        }else if(v.getId() == R.id.add_button){
            String identifier = sticker.identifier;

            try {
                boolean isWaWhitelisted;
                boolean isWabWhitelisted;
                PackageManager pm = getPackageManager();
                // The consumer app is checked first. The business app is checked only when the
                // consumer app is missing or disabled, and the method stops with a toast when
                // neither is usable.
                boolean enable1 = false;
                try {
                    ApplicationInfo ai = pm.getApplicationInfo("com.whatsapp", 0);
                    if (ai != null) {
                        enable1 = ai.enabled;
                    }
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                boolean enableWhatsapp = enable1;
                if(!enableWhatsapp) {
                    PackageManager pm2 = getPackageManager();
                    boolean enable2 = false;
                    try {
                        ApplicationInfo ai = pm2.getApplicationInfo("com.whatsapp.w4b", 0);
                        if (ai != null) {
                            enable2 = ai.enabled;
                        }
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                    boolean enableWhatsapp4b = enable2;
                    if(!enableWhatsapp4b){
                        Toast.makeText(this, "You don't have WhatsApp apps", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // Each flag is true either when that app already has the pack or when it is not
                // installed, so an absent app is never targeted below.
                isWaWhitelisted = isWhitelisted(this, identifier, "com.whatsapp");
                isWabWhitelisted = isWhitelisted(this, identifier, "com.whatsapp.w4b");
                String authority = "com.wa.birthday.stickers.StickerProvider";
                String stickerPackName = sticker.name;
                // Both flags are false only when both apps are installed and neither has the pack,
                // so a chooser lets the user pick one.
                if(!isWaWhitelisted && !isWabWhitelisted){
                    final Intent intent = new Intent();
                    intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
                    intent.putExtra("sticker_pack_id", identifier);
                    intent.putExtra("sticker_pack_authority", authority);
                    intent.putExtra("sticker_pack_name", stickerPackName);

                    try {
                        final Intent chooserIntent = Intent.createChooser(intent, "Add to WhatsApp");
                        // When the user comes back, onResume checks the whitelist again and
                        // updates the buttons.
                        startActivityForResult(chooserIntent, 200);
                    } catch (final ActivityNotFoundException e) {
                        Toast.makeText(this, "WhatsApp can't add this sticker pack", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    // Exactly one app lacks the pack here, so the intent is pinned to it with
                    // setPackage. For example, if WhatsApp has it and WhatsApp Business does not,
                    // the next branch runs. If both have it, no intent is sent.
                    if (!isWaWhitelisted) {
                        final Intent intent = new Intent();
                        intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
                        intent.putExtra("sticker_pack_id", identifier);
                        intent.putExtra("sticker_pack_authority", authority);
                        intent.putExtra("sticker_pack_name", stickerPackName);
                        intent.setPackage("com.whatsapp");

                        try {
                            startActivityForResult(intent, 200);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(this, "WhatsApp can't add this sticker pack", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!isWabWhitelisted) {
                        final Intent intent = new Intent();
                        intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
                        intent.putExtra("sticker_pack_id", identifier);
                        intent.putExtra("sticker_pack_authority", authority);
                        intent.putExtra("sticker_pack_name", stickerPackName);
                        intent.setPackage("com.whatsapp.w4b");

                        try {
                            startActivityForResult(intent, 200);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(this, "WhatsApp can't add this sticker pack", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }catch (Exception e){
                Toast.makeText(this, "You don't have WhatsApp apps", Toast.LENGTH_SHORT).show();
            }
        }else if(v.getId() == R.id.open_button){
            // Only the consumer app is opened; if it is missing or disabled the tap does nothing,
            // even when the business app is installed.
            PackageManager pm = getPackageManager();
            boolean enable1 = false;
            try {
                ApplicationInfo ai = pm.getApplicationInfo("com.whatsapp", 0);
                if (ai != null) {
                    enable1 = ai.enabled;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            boolean enableWhatsapp = enable1;
            if(!enableWhatsapp){
                return;
            }
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.whatsapp");
            startActivity(launchIntent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_show);

        backButton = findViewById(R.id.back_button);
        titleText = findViewById(R.id.title_text);
        stickerImage = findViewById(R.id.sticker_image);
        stickerCountText = findViewById(R.id.sticker_count_text);
        sizeText = findViewById(R.id.size_text);
        stickerList = findViewById(R.id.sticker_list);
        addButton = findViewById(R.id.add_button);
        openButton = findViewById(R.id.open_button);

        backButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        openButton.setOnClickListener(this);

        // The launching intent must carry a StickerDataBean under "sticker"; without it, sticker
        // is null and the next line throws.
        sticker = (StickerDataBean)getIntent().getParcelableExtra("sticker");

        titleText.setText(sticker.name);
        Uri trayUri = StickerUriHelper.getStickerAssetUri(sticker.identifier, sticker.trayImageFile);
        Glide.with(this).load(trayUri).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(stickerImage);
        // Concatenating with "" turns the count into a string, because setText with a bare int
        // would be read as a resource id.
        stickerCountText.setText("" + sticker.stickers.size());
        // Turns the byte total into a short human-readable size with units for the current locale.
        sizeText.setText("" + Formatter.formatShortFileSize(this, sticker.totalSize));

        // The grid shows four sticker cells in each row.
        stickerList.setLayoutManager(new GridLayoutManager(this, 4));
        StickerListAdapter adapter = new StickerListAdapter(this, sticker);
        stickerList.setAdapter(adapter);
        adapter.listener = new StickerOpener(this, 3);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // isAdd becomes true only when at least one WhatsApp app is enabled and both checks return
        // true. For example, with only the consumer app installed and the pack added there, the
        // business check returns true because that app is absent, so the Open button shows. With
        // no app installed, Add stays visible, and tapping it shows the toast.
        boolean isAdd = false;
        String identifier = sticker.identifier;

        try {
            boolean isWaWhitelisted;
            boolean isWabWhitelisted;
            PackageManager pm = getPackageManager();
            boolean enable1 = false;
            try {
                ApplicationInfo ai = pm.getApplicationInfo("com.whatsapp", 0);
                if (ai != null) {
                    enable1 = ai.enabled;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            boolean enableWhatsapp = enable1;
            // Starts from the consumer app's state and falls back to the business app only when
            // the consumer app is unusable.
            boolean hasWhatsapp = enableWhatsapp;
            if(!enableWhatsapp) {
                PackageManager pm2 = getPackageManager();
                boolean enable2 = false;
                try {
                    ApplicationInfo ai = pm2.getApplicationInfo("com.whatsapp.w4b", 0);
                    if (ai != null) {
                        enable2 = ai.enabled;
                    }
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                boolean enableWhatsapp4b = enable2;
                hasWhatsapp = enableWhatsapp4b;
            }
            if(hasWhatsapp){
                isWaWhitelisted = isWhitelisted(this, identifier, "com.whatsapp");
                isWabWhitelisted = isWhitelisted(this, identifier, "com.whatsapp.w4b");
                if(isWaWhitelisted && isWabWhitelisted){
                    isAdd = true;
                }
            }
        }catch (Exception e){
            // Any failure counts as not added.
        }

        // This runs on every resume, including the return from the add intent, so the buttons
        // follow the latest whitelist state.
        if(isAdd){
            addButton.setVisibility(View.GONE);
            openButton.setVisibility(View.VISIBLE);
        }else{
            addButton.setVisibility(View.VISIBLE);
            openButton.setVisibility(View.GONE);
        }
    }

}
