/*
 * Wires MainActivity's banner, "more" and sticker views from a root view, and sends clicks on nine
 * of them to the activity's single onViewClicked(View). The constructor writes the activity's
 * fields directly and installs every listener in one pass. unbind later removes those listeners
 * and clears the same fields, after which this binding keeps no reference to the activity. Because
 * another class assigns these fields, they cannot be private in MainActivity.
 */
package com.wa.birthday.stickers.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.wa.birthday.stickers.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so that unbind can reach the activity's fields; it is set to null at the end of
     * unbind.
     */
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;
        // imgBanner only displays content, so it is bound with c_2.b and gets no listener, unlike
        // linBanner below.
        target.imgBanner = c_2.b(source, R.id.img_banner, "field 'imgBanner'", ImageView.class);
        // For each clickable view the result of this first call is kept in a local so that the
        // listener can be set on it. The typed field then comes from a second c_2.a call given
        // that same view and the target class.
        View viewFindRequiredView = c_2.a(source, R.id.lin_banner, "field 'linBanner' and method 'onViewClicked'");
        target.linBanner = c_2.a(viewFindRequiredView, R.id.lin_banner, "field 'linBanner'", LinearLayout.class);
        // Every listener here calls the same onViewClicked with the view it receives, so that
        // method has to tell the nine views apart by its argument. A clickable view added here
        // needs its own case there too.
        viewFindRequiredView.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.onViewClicked(view);
            }
        });
        View viewFindRequiredView2 = c_2.a(source, R.id.banner_emoji1, "field 'bannerEmoji1' and method 'onViewClicked'");
        target.bannerEmoji1 = c_2.a(viewFindRequiredView2, R.id.banner_emoji1, "field 'bannerEmoji1'", ImageView.class);
        viewFindRequiredView2.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.onViewClicked(view);
            }
        });
        View viewFindRequiredView3 = c_2.a(source, R.id.banner_love1, "field 'bannerLove1' and method 'onViewClicked'");
        target.bannerLove1 = c_2.a(viewFindRequiredView3, R.id.banner_love1, "field 'bannerLove1'", ImageView.class);
        viewFindRequiredView3.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.onViewClicked(view);
            }
        });
        View viewFindRequiredView4 = c_2.a(source, R.id.banner_emoji2, "field 'bannerEmoji2' and method 'onViewClicked'");
        target.bannerEmoji2 = c_2.a(viewFindRequiredView4, R.id.banner_emoji2, "field 'bannerEmoji2'", ImageView.class);
        viewFindRequiredView4.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.onViewClicked(view);
            }
        });
        View viewFindRequiredView5 = c_2.a(source, R.id.banner_love2, "field 'bannerLove2' and method 'onViewClicked'");
        target.bannerLove2 = c_2.a(viewFindRequiredView5, R.id.banner_love2, "field 'bannerLove2'", ImageView.class);
        viewFindRequiredView5.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.onViewClicked(view);
            }
        });
        View viewFindRequiredView6 = c_2.a(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
        target.tvMore = c_2.a(viewFindRequiredView6, R.id.tv_more, "field 'tvMore'", TextView.class);
        viewFindRequiredView6.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.onViewClicked(view);
            }
        });
        View viewFindRequiredView7 = c_2.a(source, R.id.img_more, "field 'imgMore' and method 'onViewClicked'");
        target.imgMore = c_2.a(viewFindRequiredView7, R.id.img_more, "field 'imgMore'", ImageView.class);
        viewFindRequiredView7.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.onViewClicked(view);
            }
        });
        // Only stickers 2, 3 and 5 are bound here. Each block must be matched by a clear in
        // unbind, which mirrors this constructor field by field.
        View viewFindRequiredView8 = c_2.a(source, R.id.img_sticker2, "field 'imgSticker2' and method 'onViewClicked'");
        target.imgSticker2 = c_2.a(viewFindRequiredView8, R.id.img_sticker2, "field 'imgSticker2'", ImageView.class);
        viewFindRequiredView8.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.onViewClicked(view);
            }
        });
        View viewFindRequiredView9 = c_2.a(source, R.id.img_sticker3, "field 'imgSticker3' and method 'onViewClicked'");
        target.imgSticker3 = c_2.a(viewFindRequiredView9, R.id.img_sticker3, "field 'imgSticker3'", ImageView.class);
        viewFindRequiredView9.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.onViewClicked(view);
            }
        });
        View viewFindRequiredView10 = c_2.a(source, R.id.img_sticker5, "field 'imgSticker5' and method 'onViewClicked'");
        target.imgSticker5 = c_2.a(viewFindRequiredView10, R.id.img_sticker5, "field 'imgSticker5'", ImageView.class);
        viewFindRequiredView10.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /** Takes the listeners off the clicked views and clears the fields bound above. */
    @Override
    public void unbind() {
        // imgBanner has no listener to remove, so it is only cleared.
        target.imgBanner = null;
        // The listener is removed before the field is nulled, because once the field is null there
        // is no reference left to remove it through. A listener left in place would keep calling
        // onViewClicked on the captured activity.
        target.linBanner.setOnClickListener(null);
        target.linBanner = null;
        target.bannerEmoji1.setOnClickListener(null);
        target.bannerEmoji1 = null;
        target.bannerLove1.setOnClickListener(null);
        target.bannerLove1 = null;
        target.bannerEmoji2.setOnClickListener(null);
        target.bannerEmoji2 = null;
        target.bannerLove2.setOnClickListener(null);
        target.bannerLove2 = null;
        target.tvMore.setOnClickListener(null);
        target.tvMore = null;
        target.imgMore.setOnClickListener(null);
        target.imgMore = null;
        target.imgSticker2.setOnClickListener(null);
        target.imgSticker2 = null;
        target.imgSticker3.setOnClickListener(null);
        target.imgSticker3 = null;
        target.imgSticker5.setOnClickListener(null);
        target.imgSticker5 = null;
        // Cleared last because every line above reads through it. A second unbind call would then
        // dereference null and throw NullPointerException, so unbind must run at most once.
        target = null;
    }
}
