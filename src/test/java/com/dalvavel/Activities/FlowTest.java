/*
 * Follows one path through the app, from the home screen's start button to the edit screen. It
 * then adds text with a typed word and a chosen colour, presses done, and goes next to the result
 * screen. It checks that the text view lands on the edit picture. It also checks that the result
 * bitmap, the same object as the shared current bitmap, holds red pixels in its top-left corner.
 */
package com.dalvavel.Activities;

import static com.dalvavel.Activities.Screens.idle;
import static com.dalvavel.Activities.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.util.StyleRepository;
import com.dalvavel.sexyhotgirlsbest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlowTest {

    @Test
    public void textTypedOnAddTextEndsOnTheResultPicture() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btn_start).performClick();
        EditActivity edit = next(home, EditActivity.class);
        AddtextActivity add = Screens.addText(edit);

        add.findViewById(R.id.btn_addnewtext).performClick();
        // The add-text button shows a dialog whose edit field takes the text, and its positive
        // button confirms it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_addtext)).setText("Hi");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        add.findViewById(R.id.btn_setcolortext).performClick();
        ViewGroup swatches = (ViewGroup) add.colorScroll.getChildAt(0);
        // The third swatch in the colour row; the assert on the text colour below expects it to be
        // red.
        swatches.getChildAt(2).performClick();
        shadowOf(add).clickMenuItem(R.id.addtext_done);
        assertTrue(add.isFinishing());
        // Lets the edit screen handle the finished add-text screen before its views are read.
        idle();

        // The new text is expected as the last child of the edit picture.
        TextView text = (TextView) edit.picture.getChildAt(edit.picture.getChildCount() - 1);
        assertEquals("Hi", text.getText().toString());
        assertEquals(Color.RED, text.getCurrentTextColor());

        edit.findViewById(R.id.btn_next).performClick();
        FinalActivity result = next(edit, FinalActivity.class);
        Bitmap shown = ((BitmapDrawable) ((ImageView) result.findViewById(R.id.img_next)).getDrawable()).getBitmap();
        assertSame(StyleRepository.currentBitmap, shown);
        int red = 0;
        // Counts exactly red pixels in the top-left 200 by 60 area; requiring more than 20 shows
        // the text was drawn into the bitmap while allowing for edge pixels that are not pure red.
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 60; y++) {
                red += shown.getPixel(x, y) == Color.RED ? 1 : 0;
            }
        }
        assertTrue("red text pixels: " + red, red > 20);
    }
}
