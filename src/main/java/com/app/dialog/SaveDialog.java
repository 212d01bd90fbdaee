package com.app.dialog;

import android.content.Context;

/**
 * The save confirmation: its context shows the dialog and, as a Listener, hears the confirmation.
 */
public class SaveDialog {

    public interface Listener {
        void onSaveConfirmed();
    }

    /**
     * Must implement Listener for the confirm button to work.
     */
    public Context context;

    public SaveDialog(Context context) {
        this.context = context;
    }
}
