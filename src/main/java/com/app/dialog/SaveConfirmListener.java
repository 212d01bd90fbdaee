/*
 * Forwards a press of the save dialog's positive button to onSaveConfirmed on the dialog's
 * context, which must implement SaveDialog.Listener or the cast throws ClassCastException.
 */
package com.app.dialog;

import android.content.DialogInterface;

/**
 * The save dialog's confirm button: tells the dialog's context.
 */
public class SaveConfirmListener implements DialogInterface.OnClickListener {

    private final SaveDialog dialog;

    public SaveConfirmListener(SaveDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        ((SaveDialog.Listener) dialog.context).onSaveConfirmed();
    }
}
