/*
 * Shows one sticker from the group in the "bean" extra, at the index given by the "position"
 * extra. onCreate loads the image from its asset Uri and sets a position label and a count label.
 * Each share button copies the sticker's asset into app-specific external storage with
 * copyAssetToFile and sends it through shareSticker as a content Uri, restricted to a different
 * target package per button. Close goes back, and help opens a web page.
 */
package com.wa.birthday.stickers.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.wa.birthday.stickers.R;
import com.wa.birthday.stickers.base.BaseUIActivity;
import com.wa.birthday.stickers.bean.Bean;
import com.wa.birthday.stickers.bean.StickerDataBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import util.StickerUriHelper;

public class ShowActivity extends BaseUIActivity implements View.OnClickListener {
    public ImageView closeButton;
    public ImageView helpButton;
    public ImageView previewImage;
    public TextView positionText;
    public TextView countText;

    public ImageView whatsappButton;
    public ImageView facebookButton;
    public ImageView messengerButton;

    public StickerDataBean stickerData;
    public int position;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show);

        closeButton = findViewById(R.id.close_button);
        helpButton = findViewById(R.id.help);
        previewImage = findViewById(R.id.preview_image);
        positionText = findViewById(R.id.current_img);
        countText = findViewById(R.id.img_count);
        whatsappButton = findViewById(R.id.whatsapp);
        facebookButton = findViewById(R.id.facebook);
        messengerButton = findViewById(R.id.messenger);

        closeButton.setOnClickListener(this);
        helpButton.setOnClickListener(this);
        whatsappButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        messengerButton.setOnClickListener(this);

        stickerData = getIntent().getParcelableExtra("bean");
        // Defaults to 0 when absent; it must be a valid index into stickers, or the get below
        // throws.
        position = getIntent().getIntExtra("position", 0);

        List<Bean> maps = stickerData.stickers;

        Uri uri = StickerUriHelper.getStickerAssetUri(stickerData.folderName, maps.get(position).imageFileName);
        // The request's source is the asset Uri, which the provider opens.
        Glide.with(this).load(uri).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(previewImage);

        // Count and position go in separate views: position 2 in a group of 10 shows "3/" and
        // "10".
        countText.setText(maps.size() + "");
        positionText.setText((position + 1) + "/");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close_button) {
            onBackPressed();
        } else if (v.getId() == R.id.help) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://docs.google.com/document/d/EXAMPLE_DOCUMENT_ID/edit?usp=sharing"));
            startActivity(intent);
        } else if (v.getId() == R.id.whatsapp) {
            // Each share button copies the current sticker again before sending, so the shared
            // file matches the asset even if an older copy exists.
            File file = copyAssetToFile(this,
                    stickerData.folderName,
                    ((Bean) stickerData.stickers.get(position)).imageFileName);
            shareSticker(file, "com.whatsapp");
        } else if (v.getId() == R.id.facebook) {
            File file = copyAssetToFile(this,
                    stickerData.folderName,
                    ((Bean) stickerData.stickers.get(position)).imageFileName);
            shareSticker(file, "com.facebook.katana");
        } else if (v.getId() == R.id.messenger) {
            File file = copyAssetToFile(this,
                    stickerData.folderName,
                    ((Bean) stickerData.stickers.get(position)).imageFileName);
            shareSticker(file, "com.facebook.orca");
        }
    }

    /**
     * Copies asset "assetName/name" to sticker/assetName/name under the external files dir,
     * creating the folder and file as needed, and returns that File. IOExceptions from creating or
     * copying are printed rather than thrown, and the File is still returned.
     */
    public static File copyAssetToFile(Context context, String assetName, String name) {

        InputStream inputStream = null;
        try {
            inputStream = context.getResources().getAssets().open(assetName + "/" + name);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String path = context.getExternalFilesDir(null) + "/sticker/" + assetName;
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        File outputFile = new File(file, name);
        if (!outputFile.exists()) {
            try {
                outputFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileOutputStream fileOutputStream = null;
        try {
            // Opening the stream truncates any earlier copy, so sharing again overwrites the file
            // instead of appending to it.
            fileOutputStream = new FileOutputStream(outputFile);
            // Copies in 1024-byte chunks until read returns -1 at end of stream; only bytesRead
            // bytes of each chunk are written, so a short last read leaves no stale buffer bytes
            // in the file.
            byte[] buffer = new byte[1024];
            int bytesRead = 0;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, bytesRead);
            }
            fileOutputStream.flush();
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed here whatever happened above; a failure while closing is
            // ignored.
            try {
                if(fileOutputStream != null){
                    fileOutputStream.close();
                }
                if(inputStream != null){
                    inputStream.close();
                }
            } catch (IOException e) {

            }
        }
        return outputFile;
    }

    /**
     * Sends the file as an image, with a store link to this app as the text, wrapped in a system
     * chooser.
     */
    public final void shareSticker(File file, String packageName) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // An empty packageName leaves the intent unrestricted, so the chooser lists every app that
        // accepts image shares.
        if (!packageName.equals("")) {
            intent.setPackage(packageName);
        }
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        intent.setType("image/*");
        // FileProvider needs a provider registered with the authority "<package>.provider" whose
        // paths cover this file; otherwise getUriForFile throws.
        Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        // The receiving app reads the image through this content Uri instead of a file path.
        intent.putExtra(Intent.EXTRA_STREAM, contentUri);
        startActivityForResult(Intent.createChooser(intent, "send..."), 200);
    }
}
