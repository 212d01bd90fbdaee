/*
 * Forwards a press of the wallpaper dialog's confirm button to onWallpaperConfirmed on the
 * dialog's context, which must implement WallpaperDialog.Listener or the cast throws
 * ClassCastException.
 */
package com.app.dialog;

import android.content.DialogInterface;

/**
 * The wallpaper dialog's confirm button: tells the dialog's context.
 */
public class WallpaperConfirmListener implements DialogInterface.OnClickListener {

    private final WallpaperDialog dialog;

    public WallpaperConfirmListener(WallpaperDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        ((WallpaperDialog.Listener) dialog.context).onWallpaperConfirmed();
    }
}
