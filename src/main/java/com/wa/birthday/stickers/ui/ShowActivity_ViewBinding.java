/*
 * Wires ShowActivity's close, privacy, image, counter and share views from a root view. The close,
 * privacy and three share views send clicks to the one onViewClicked(View), while the image and
 * the two text views are only filled in. unbind removes those five listeners, clears every field
 * the constructor set and then drops the activity.
 */
package com.wa.birthday.stickers.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.wa.birthday.stickers.R;

public class ShowActivity_ViewBinding implements Unbinder {
    private ShowActivity target;

    @UiThread
    public ShowActivity_ViewBinding(final ShowActivity target, View source) {
        this.target = target;
        View viewFindRequiredView = c_2.a(source, R.id.img_close_share, "field 'imgCloseShare' and method 'onViewClicked'");
        target.imgCloseShare = c_2.a(viewFindRequiredView, R.id.img_close_share, "field 'imgCloseShare'", ImageView.class);
        // Close and privacy share onViewClicked with the share buttons, so that method separates
        // them by the view it is given.
        viewFindRequiredView.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.onViewClicked(view);
            }
        });
        View viewFindRequiredView2 = c_2.a(source, R.id.img_privacy, "field 'imgPrivacy' and method 'onViewClicked'");
        target.imgPrivacy = c_2.a(viewFindRequiredView2, R.id.img_privacy, "field 'imgPrivacy'", ImageView.class);
        viewFindRequiredView2.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.onViewClicked(view);
            }
        });
        // imgShow, tvCurrent and tvTotal take no clicks, so they are bound with c_2.b and get no
        // listener; unbind only nulls them.
        target.imgShow = c_2.b(source, R.id.img_show, "field 'imgShow'", ImageView.class);
        target.tvCurrent = c_2.b(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
        target.tvTotal = c_2.b(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        // The three share views follow the same two-step pattern: the first call's view gets the
        // listener, and the second supplies the typed field.
        View viewFindRequiredView3 = c_2.a(source, R.id.img_share_whatsapp, "field 'imgShareWhatsapp' and method 'onViewClicked'");
        target.imgShareWhatsapp = c_2.a(viewFindRequiredView3, R.id.img_share_whatsapp, "field 'imgShareWhatsapp'", ImageView.class);
        viewFindRequiredView3.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.onViewClicked(view);
            }
        });
        View viewFindRequiredView4 = c_2.a(source, R.id.img_share_facebook, "field 'imgShareFacebook' and method 'onViewClicked'");
        target.imgShareFacebook = c_2.a(viewFindRequiredView4, R.id.img_share_facebook, "field 'imgShareFacebook'", ImageView.class);
        viewFindRequiredView4.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.onViewClicked(view);
            }
        });
        View viewFindRequiredView5 = c_2.a(source, R.id.img_share_messenger, "field 'imgShareMessenger' and method 'onViewClicked'");
        target.imgShareMessenger = c_2.a(viewFindRequiredView5, R.id.img_share_messenger, "field 'imgShareMessenger'", ImageView.class);
        viewFindRequiredView5.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /** Takes the listeners off the clicked views and clears the fields bound above. */
    @Override
    public void unbind() {
        // Each listener is taken off before its field is nulled, since the field is the only
        // handle on that view left here.
        target.imgCloseShare.setOnClickListener(null);
        target.imgCloseShare = null;
        target.imgPrivacy.setOnClickListener(null);
        target.imgPrivacy = null;
        target.imgShow = null;
        target.tvCurrent = null;
        target.tvTotal = null;
        target.imgShareWhatsapp.setOnClickListener(null);
        target.imgShareWhatsapp = null;
        target.imgShareFacebook.setOnClickListener(null);
        target.imgShareFacebook = null;
        target.imgShareMessenger.setOnClickListener(null);
        target.imgShareMessenger = null;
        // Set last because every line above reads through it. Calling unbind again would throw
        // NullPointerException on the null target.
        target = null;
    }
}
