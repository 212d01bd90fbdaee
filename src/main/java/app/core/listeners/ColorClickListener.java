package app.core.listeners;

import android.view.View;

import com.dalvavel.Activities.AddtextActivity;

/**
 * Gives the preview text the plain colour that the tapped swatch carries as its tag.
 */
public class ColorClickListener implements View.OnClickListener {

    private final AddtextActivity activity;

    public ColorClickListener(AddtextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The swatch's tag must hold the colour as an Integer, or this cast fails.
        AddtextActivity.forwardSetColor(activity, (Integer) view.getTag());
    }
}
