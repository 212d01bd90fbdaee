package com.dalvavel.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.util.StyleRepository;
import com.dalvavel.sexyhotgirlsbest.R;

/**
 * The picture with the texts put on it: add text opens the Add Text screen, tapping a text opens it
 * with that text, and next renders the picture for the result screen.
 */
public class EditActivity extends AppCompatActivity implements View.OnClickListener {

    // The screen that AddtextActivity's done option puts its text on.
    public static EditActivity instance;

    public FrameLayout picture;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        // addStyledText reaches the picture through this reference, so the edit screen must exist
        // whenever Add Text's done is chosen.
        instance = this;
        picture = findViewById(R.id.layout_picture);
        // A square as wide as the screen.
        picture.getLayoutParams().height = getResources().getDisplayMetrics().widthPixels;
        findViewById(R.id.btn_addtext).setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);
    }

    /**
     * Puts the text on the picture at x, y in the colour, or the gradient or pattern, and the font
     * that the Add Text screen's preview shows.
     */
    public static void addStyledText(Context context, String text, int color, int x, int y, boolean hasPattern,
                                     int gradientIndex, boolean hasGradient) {
        TextView textView = new TextView(context);
        textView.setText(text);
        // Always 30 sp. Only the typeface and shader come from the preview.
        textView.setTextSize(30f);
        // Keep the colour opaque when a shader follows, because the shader replaces the colour but
        // the colour's alpha still applies.
        textView.setTextColor(color);
        textView.setTypeface(AddtextActivity.previewText.getTypeface());
        if (hasPattern || hasGradient) {
            // The preview's shader is the pattern or the gradient of gradientIndex, whichever was chosen last.
            textView.getPaint().setShader(AddtextActivity.previewText.getPaint().getShader());
        }
        textView.setX(x);
        textView.setY(y);
        // Tapping a placed text lands in onClick's last branch.
        textView.setOnClickListener(instance);
        // Added with no layout params, so it wraps its content and its place comes only from setX
        // and setY.
        instance.picture.addView(textView);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_addtext) {
            startActivity(new Intent(this, AddtextActivity.class));
        } else if (id == R.id.btn_next) {
            // Renders the picture as shown, texts included, for FinalActivity to read from
            // currentBitmap.
            StyleRepository.currentBitmap = StyleRepository.getViewBitmap(picture);
            startActivity(new Intent(this, FinalActivity.class));
        } else {
            // Any other view with this listener is a placed TextView. Id 1 with texttosend opens
            // Add Text on that text.
            Intent intent = new Intent(this, AddtextActivity.class);
            intent.putExtra("id", 1);
            intent.putExtra("texttosend", ((TextView) view).getText().toString());
            startActivity(intent);
        }
    }
}
