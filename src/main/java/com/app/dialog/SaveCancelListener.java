package com.app.dialog;

import android.content.DialogInterface;

/**
 * The save dialog's cancel button: closes it.
 */
public class SaveCancelListener implements DialogInterface.OnClickListener {

    /**
     * The dialog is not kept, because dismissing needs only the interface passed to onClick.
     */
    public SaveCancelListener(SaveDialog dialog) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
