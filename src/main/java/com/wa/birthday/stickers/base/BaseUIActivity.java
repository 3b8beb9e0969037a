package com.wa.birthday.stickers.base;

import android.app.Activity;

/**
 * Base class of the app's screens.
 */
public class BaseUIActivity extends Activity {
}
