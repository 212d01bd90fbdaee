/*
 * Test helpers that open activities the way the app chains them. After each step they run pending
 * main-looper work, so views and dialogs are settled before a test reads them.
 */
package com.dalvavel.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dalvavel.sexyhotgirlsbest.R;

import org.robolectric.Robolectric;

/**
 * Opens the screens as the app does: each from the intent that the screen before it started.
 */
final class Screens {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the intent the previous screen last started, checks that it targets the expected
     * class, and builds the screen from that intent so its extras arrive as in the app.
     */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * The edit screen is built with no intent, as a first screen.
     */
    static EditActivity edit() {
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        idle();
        return edit;
    }

    static AddtextActivity addText(EditActivity edit) {
        edit.findViewById(R.id.btn_addtext).performClick();
        return next(edit, AddtextActivity.class);
    }
}
