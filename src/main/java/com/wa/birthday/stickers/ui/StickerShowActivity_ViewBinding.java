package com.wa.birthday.stickers.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.wa.birthday.stickers.R;

/**
 * Binds the detail screen. The back image, the add button and openButton all forward to
 * onClick(View); the remaining views only display content.
 */
public class StickerShowActivity_ViewBinding implements Unbinder {
    private StickerShowActivity target;

    @UiThread
    public StickerShowActivity_ViewBinding(final StickerShowActivity target, View source) {
        this.target = target;
        View viewFindRequiredView = c_2.a(source, R.id.back_button, "field 'backButton' and method 'onClick'");
        target.backButton = c_2.a(viewFindRequiredView, R.id.back_button, "field 'backButton'", ImageView.class);
        viewFindRequiredView.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.onClick(view);
            }
        });
        // The title, size, volume and list views are bound straight from source and get no click
        // listener.
        target.titleText = c_2.b(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.stickerImage = c_2.b(source, R.id.sticker_image, "field 'stickerImage'", ImageView.class);
        target.stickerCountText = c_2.b(source, R.id.sticker_count_text, "field 'stickerCountText'", TextView.class);
        target.sizeText = c_2.b(source, R.id.size_text, "field 'sizeText'", TextView.class);
        target.stickerList = c_2.b(source, R.id.sticker_list, "field 'stickerList'", RecyclerView.class);
        View viewFindRequiredView2 = c_2.a(source, R.id.add_button, "field 'addButton' and method 'onClick'");
        target.addButton = c_2.a(viewFindRequiredView2, R.id.add_button, "field 'addButton'", ImageView.class);
        viewFindRequiredView2.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.onClick(view);
            }
        });
        // openButton is a TextView but is still clickable. It reaches the same handler as the image
        // buttons and must be distinguished there by its view.
        View viewFindRequiredView3 = c_2.a(source, R.id.open_button, "field 'openButton' and method 'onClick'");
        target.openButton = c_2.a(viewFindRequiredView3, R.id.open_button, "field 'openButton'", TextView.class);
        viewFindRequiredView3.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.onClick(view);
            }
        });
    }

    /** Takes the listeners off the clicked views and clears the fields bound above. */
    @Override
    public void unbind() {
        target.backButton.setOnClickListener(null);
        target.backButton = null;
        target.titleText = null;
        target.stickerImage = null;
        target.stickerCountText = null;
        target.sizeText = null;
        target.stickerList = null;
        target.addButton.setOnClickListener(null);
        target.addButton = null;
        target.openButton.setOnClickListener(null);
        target.openButton = null;
        target = null;
    }
}
