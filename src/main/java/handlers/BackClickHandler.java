/*
 * Makes a button act like the system back key by calling the activity's back handling; for a plain
 * Activity this finishes the screen.
 */
package handlers;

import android.app.Activity;
import android.view.View;

/**
 * A back button: goes back from the screen.
 */
public final class BackClickHandler implements View.OnClickListener {
    public final Activity activity;

    public BackClickHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
