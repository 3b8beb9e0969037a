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
 * Binds the detail screen. The back image, the add button and tvAdded all forward to
 * onViewClicked(View); the remaining views only display content.
 */
public class StickerShowActivity_ViewBinding implements Unbinder {
    @UiThread
    public StickerShowActivity_ViewBinding(final StickerShowActivity target, View source) {
        View viewFindRequiredView = c_2.a(source, R.id.img_back_detail, "field 'imgBackDetail' and method 'onViewClicked'");
        target.imgBackDetail = c_2.a(viewFindRequiredView, R.id.img_back_detail, "field 'imgBackDetail'", ImageView.class);
        viewFindRequiredView.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.onViewClicked(view);
            }
        });
        // The title, size, volume and list views are bound straight from source and get no click
        // listener.
        target.tvDetailTitle = c_2.b(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
        target.imgDetailTitle = c_2.b(source, R.id.img_detail_title, "field 'imgDetailTitle'", ImageView.class);
        target.tvDetailSize = c_2.b(source, R.id.tv_detail_size, "field 'tvDetailSize'", TextView.class);
        target.tvDetailVolume = c_2.b(source, R.id.tv_detail_volume, "field 'tvDetailVolume'", TextView.class);
        target.recyStickers = c_2.b(source, R.id.recy_stickers, "field 'recyStickers'", RecyclerView.class);
        View viewFindRequiredView2 = c_2.a(source, R.id.btn_addtosticker, "field 'btnAddtosticker' and method 'onViewClicked'");
        target.btnAddtosticker = c_2.a(viewFindRequiredView2, R.id.btn_addtosticker, "field 'btnAddtosticker'", ImageView.class);
        viewFindRequiredView2.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.onViewClicked(view);
            }
        });
        // tvAdded is a TextView but is still clickable. It reaches the same handler as the image
        // buttons and must be distinguished there by its view.
        View viewFindRequiredView3 = c_2.a(source, R.id.tv_added, "field 'tvAdded' and method 'onViewClicked'");
        target.tvAdded = c_2.a(viewFindRequiredView3, R.id.tv_added, "field 'tvAdded'", TextView.class);
        viewFindRequiredView3.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.onViewClicked(view);
            }
        });
    }
}
