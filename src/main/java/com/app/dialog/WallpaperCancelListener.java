/*
 * Dismisses the wallpaper dialog through the DialogInterface passed to onClick; nothing is
 * confirmed or changed.
 */
package com.app.dialog;

import android.content.DialogInterface;

/**
 * The wallpaper dialog's cancel button: closes it.
 */
public class WallpaperCancelListener implements DialogInterface.OnClickListener {

    public WallpaperCancelListener(WallpaperDialog dialog) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
