package com.wa.birthday.stickers.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.wa.birthday.stickers.R;

/**
 * Binds the views of a GifListActivity layout into the activity's fields and connects the back
 * image's click to the activity.
 */
public class GifListActivity_ViewBinding implements Unbinder {
    @UiThread
    public GifListActivity_ViewBinding(final GifListActivity target, View source) {
        // The view for this id is found once and reused for both the field and the listener, so
        // both refer to the same lookup result.
        View viewFindRequiredView = c_2.a(source, R.id.img_back_stickers, "field 'imgBackStickers' and method 'onViewClicked'");
        target.imgBackStickers = c_2.a(viewFindRequiredView, R.id.img_back_stickers, "field 'imgBackStickers'", ImageView.class);
        viewFindRequiredView.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                // This screen has one click target, so the no-argument onViewClicked is called and
                // the clicked view is dropped.
                target.onViewClicked();
            }
        });
        // recyGifs takes no clicks, so it is bound straight from source with no listener.
        target.recyGifs = c_2.b(source, R.id.recy_gifs, "field 'recyGifs'", RecyclerView.class);
    }
}
