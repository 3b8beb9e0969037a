/*
 * Launches the app under Robolectric the way the launcher would and waits for the home screen's
 * pack load and last image. It then prints the view tree depth first and renders the decor view to
 * a PNG. The class started is whichever activity the manifest gives the launcher filter.
 */
package com.wa.birthday.stickers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.wa.birthday.stickers.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its host would (README: "Start"): the application from the manifest, then
 * the launcher's activity. Prints the views on the screen and writes target/app-start.png. Not a
 * test: the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        // The packs load in the background and Glide answers on the main looper.
        MainActivity main = (MainActivity) activity;
        // The cast above fails unless the launcher activity is MainActivity; Host.until gives up
        // after about two seconds, after which stickerList may still be null.
        Host.until(() -> main.stickerList != null && main.middleImage4.getDrawable() != null);
        System.out.println("Application: " + context.getClass().getName() + "; screen: " + screen.getName()
                + "; packs loaded: " + main.stickerList.size());
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // createBitmap throws if the decor view still has zero width or height, so it must have
        // been laid out by now; native graphics mode makes draw put real pixels in the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws
        // FileNotFoundException if target does not exist.
        File png = new File("target/app-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // Views without an id print as -; the others print their bare resource entry name.
        String id = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Any state other than VISIBLE or GONE is INVISIBLE.
        String visibility = view.getVisibility() == View.VISIBLE ? "visible" : view.getVisibility() == View.GONE ? "gone" : "invisible";
        System.out.println(indent + id + " " + view.getClass().getSimpleName() + text + " " + visibility);
        // Each level of nesting adds two spaces of indent.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
