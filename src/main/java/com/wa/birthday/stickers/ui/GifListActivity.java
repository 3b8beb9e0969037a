/*
 * Shows the sticker group passed in the "gif" intent extra as a three-column grid through
 * GifAdapter, and wires up an item listener and a back button.
 */
package com.wa.birthday.stickers.ui;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wa.birthday.stickers.R;
import com.wa.birthday.stickers.adapter.GifAdapter;
import com.wa.birthday.stickers.base.BaseUIActivity;
import com.wa.birthday.stickers.bean.StickerDataBean;

import handlers.BackClickHandler;

import ui.StickerOpener;

public class GifListActivity extends BaseUIActivity {
    public static final int defaultFlag = 0;
    public StickerDataBean stickerData;
    public ImageView backButton;
    public RecyclerView gifRecyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gif_list);
        // Null if the starting intent carried no "gif" extra; the value is handed straight to
        // GifAdapter below.
        stickerData = getIntent().getParcelableExtra("gif");
        getIntent().getStringExtra("adLocation");

        backButton = findViewById(R.id.back_button);

        gifRecyclerView = findViewById(R.id.view_gif);

        // The grid spans three columns, so items fill rows of three.
        gifRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        GifAdapter adapter = new GifAdapter(this, stickerData);
        gifRecyclerView.setAdapter(adapter);


        // Assigned after setAdapter, so the adapter is already attached when listener is set.
        adapter.listener = new StickerOpener(this, 1);

        // Clicks on the back image go to a BackClickHandler built with this activity.
        backButton.setOnClickListener(new BackClickHandler(this));
    }
}
