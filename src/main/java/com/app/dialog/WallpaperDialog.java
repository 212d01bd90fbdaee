package com.app.dialog;

import android.content.Context;

/**
 * The wallpaper confirmation: its context shows the dialog and, as a Listener, hears the confirmation.
 */
public class WallpaperDialog {

    public interface Listener {
        void onWallpaperConfirmed();
    }

    /**
     * Must implement Listener for the confirm button to work.
     */
    public Context context;

    public WallpaperDialog(Context context) {
        this.context = context;
    }
}
