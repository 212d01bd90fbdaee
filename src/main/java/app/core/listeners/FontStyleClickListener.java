/*
 * Click handler of one entry in the font row: it loads the font file named at its index under
 * assets style/ and sets it on AddtextActivity's static preview text.
 */
package app.core.listeners;

import android.graphics.Typeface;
import android.view.View;

import app.core.styles.StyleRepository;

import com.dalvavel.Activities.AddtextActivity;

/**
 * Sets the font at its index of StyleRepository.styleNames on the preview text.
 */
public class FontStyleClickListener implements View.OnClickListener {

    private final AddtextActivity activity;
    private final int index;

    public FontStyleClickListener(AddtextActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // An index outside styleNames throws at tap time, not when the listener is built.
        AddtextActivity.previewText.setTypeface(
                Typeface.createFromAsset(activity.getAssets(), "style/" + StyleRepository.styleNames[index]));
    }
}
