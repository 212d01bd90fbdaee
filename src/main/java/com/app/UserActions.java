package com.app;

import android.app.Activity;
import android.util.Log;

/**
 * Records each user action: a log line naming the screen it was taken on.
 */
public class UserActions {

    public static void onUserAction(Activity activity) {
        // Only the screen's class name is logged, at info level.
        Log.i("UserActions", "action on " + activity.getClass().getSimpleName());
    }
}
