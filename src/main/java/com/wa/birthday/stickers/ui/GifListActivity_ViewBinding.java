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
    private GifListActivity target;

    @UiThread
    public GifListActivity_ViewBinding(final GifListActivity target, View source) {
        this.target = target;
        // The view for this id is found once and reused for both the field and the listener, so
        // both refer to the same lookup result.
        View viewFindRequiredView = c_2.a(source, R.id.back_button, "field 'backButton' and method 'onBackPressed'");
        target.backButton = c_2.a(viewFindRequiredView, R.id.back_button, "field 'backButton'", ImageView.class);
        viewFindRequiredView.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                // The back image goes back from the screen, as the activity's BackClickHandler
                // does, so the clicked view is dropped.
                target.onBackPressed();
            }
        });
        // gifRecyclerView takes no clicks, so it is bound straight from source with no listener.
        target.gifRecyclerView = c_2.b(source, R.id.view_gif, "field 'gifRecyclerView'", RecyclerView.class);
    }

    /** Takes the back image's listener off and clears the fields bound above. */
    @Override
    public void unbind() {
        target.backButton.setOnClickListener(null);
        target.backButton = null;
        target.gifRecyclerView = null;
        target = null;
    }
}
