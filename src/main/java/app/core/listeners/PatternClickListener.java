/*
 * Click handler of one pattern entry: it tiles the drawable of its pattern index over the preview
 * text's paint. It also marks the activity as having a pattern, which the done step reads.
 */
package app.core.listeners;

import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.view.View;

import app.core.styles.StyleRepository;

import com.dalvavel.Activities.AddtextActivity;

/**
 * Fills the preview text with the pattern at its index of StyleRepository.patterns.
 */
public class PatternClickListener implements View.OnClickListener {

    private final AddtextActivity activity;
    private final int index;

    public PatternClickListener(AddtextActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        BitmapShader shader = new BitmapShader(
                BitmapFactory.decodeResource(activity.getResources(), StyleRepository.patterns.get(index).resId),
                Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        // Setting a shader on the paint does not redraw the view by itself, so invalidate follows.
        AddtextActivity.previewText.getPaint().setShader(shader);
        AddtextActivity.previewText.invalidate();
        activity.hasPattern = true;
    }
}
