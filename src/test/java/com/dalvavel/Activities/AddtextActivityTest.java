/*
 * Robolectric tests of the Add Text screen with native graphics. Each test starts from the edit
 * screen so that the done option has a picture to add to. Tests click real views, menu items or
 * dialog buttons, then check AddtextActivity's static preview, template list and saved text, or
 * the screen's own fields and panels. The helpers open the add-text dialog, press a dialog button
 * and drain the main looper, and read private fields by reflection.
 */
package com.dalvavel.Activities;

import static com.dalvavel.Activities.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.core.database.QuoteDatabase;
import app.core.styles.ColorLists;
import app.core.styles.StyleRepository;
import com.dalvavel.sexyhotgirlsbest.R;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddtextActivityTest {

    private EditActivity edit;
    private AddtextActivity add;

    /**
     * AddtextActivity keeps its text in static fields and QuoteDatabase keeps a static instance,
     * so each test resets them before the screens open.
     */
    @Before
    public void openFromTheEditScreen() {
        AddtextActivity.savedText = "hello";
        QuoteDatabase.instance = null;
        edit = Screens.edit();
        add = Screens.addText(edit);
    }

    /**
     * getDeclaredField looks only at the object's own runtime class, not its superclasses, so the
     * field must be declared there.
     */
    private static Object field(Object object, String name) throws Exception {
        Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }

    private AlertDialog openAddTextDialog() {
        add.findViewById(R.id.btn_addnewtext).performClick();
        // The dialog shown by the click is the latest dialog Robolectric recorded.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling runs the work the click posted to the main looper, so the asserts see its effect.
        idle();
    }

    private Shader previewShader() {
        return AddtextActivity.previewText.getPaint().getShader();
    }

    @Test
    public void templateListShowsTheTableQuotesAndTappingOneMakesItTheText() {
        // Opening the templates shows the list, and idling lets it lay out its rows so
        // getChildAt(0) returns the first one.
        add.findViewById(R.id.btn_textetmplates).performClick();
        idle();
        assertEquals(View.VISIBLE, AddtextActivity.templateList.getVisibility());
        // Five rows, one per quote inserted when QuoteDatabase creates its table.
        assertEquals(5, AddtextActivity.templateList.getAdapter().getItemCount());
        TextView first = (TextView) AddtextActivity.templateList.getChildAt(0);
        assertEquals("You are my favourite place to be.", first.getText().toString());

        first.performClick();
        assertEquals("You are my favourite place to be.", AddtextActivity.previewText.getText().toString());
        assertEquals("You are my favourite place to be.", AddtextActivity.savedText);
        assertEquals(View.VISIBLE, AddtextActivity.previewText.getVisibility());
        assertEquals(View.GONE, AddtextActivity.templateList.getVisibility());
    }

    @Test
    public void addTextDialogTakesTextRejectsEmptyAndCancels() {
        AlertDialog dialog = openAddTextDialog();
        EditText input = dialog.findViewById(R.id.edt_addtext);
        input.setText("Sunny day");
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Sunny day", AddtextActivity.previewText.getText().toString());
        assertEquals("Sunny day", AddtextActivity.savedText);

        dialog = openAddTextDialog();
        input = dialog.findViewById(R.id.edt_addtext);
        // Pressing confirm with empty input sets an error and shows a fresh dialog instead of
        // keeping this one.
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals("* Text Required", input.getError().toString());
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(dialog, again);
        assertTrue(again.isShowing());

        ((EditText) again.findViewById(R.id.edt_addtext)).setText("Not this");
        // Cancel dismisses the dialog without applying the typed text, so the earlier text stays.
        press(again, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(again.isShowing());
        assertEquals("Sunny day", AddtextActivity.previewText.getText().toString());
        assertEquals("Sunny day", AddtextActivity.savedText);
    }

    @Test
    public void styleRowHasOneEntryPerFontAndSetsIt() {
        // The scroll's first child holds one view per font name.
        ViewGroup styles = (ViewGroup) add.styleScroll.getChildAt(0);
        assertEquals(StyleRepository.styleNames.length, styles.getChildCount());
        styles.getChildAt(1).performClick();
        assertSame(Typeface.createFromAsset(add.getAssets(), "style/" + StyleRepository.styleNames[1]),
                AddtextActivity.previewText.getTypeface());
    }

    @Test
    public void colourSwatchSetsPlainColourAndClearsGradient() {
        // A gradient is applied first so the swatch has one to clear.
        add.findViewById(R.id.btn_rainbowcolorADDTEXT).performClick();
        ViewGroup swatches = (ViewGroup) add.colorScroll.getChildAt(0);
        assertEquals(ColorLists.swatchColors().size(), swatches.getChildCount());
        swatches.getChildAt(3).performClick();
        // The casts unbox to int so that assertEquals with two longs is chosen instead of an
        // ambiguous overload.
        assertEquals((int) ColorLists.swatchColors().get(3), AddtextActivity.previewText.getCurrentTextColor());
        assertEquals((int) ColorLists.swatchColors().get(3), add.textColor);
        assertNull(previewShader());
        assertFalse(add.hasGradient);
    }

    @Test
    public void gradientButtonsApplyTheGradientOfTheirIndex() throws Exception {
        // buttons and gradients pair up by index: clicking the button at index i must set
        // gradientIndex to i and apply that list's colours.
        int[] buttons = {R.id.btn_rainbowcolorADDTEXT, R.id.btn_yelloworangecolorADDTEXT, R.id.btn_redbluecolorADDTEXT,
                R.id.btn_orangepinkcolorADDTEXT, R.id.btn_tealgreycolorADDTEXT, R.id.btn_cyanbluecolorADDTEXT,
                R.id.btn_yellowgreencolorADDTEXT, R.id.btn_ltbluegreencolorADDTEXT, R.id.btn_dporangebluegreycolorADDTEXT,
                R.id.btn_dporangepurplecolorADDTEXT, R.id.btn_tealpinkcolorADDTEXT, R.id.btn_purpleorangecolorADDTEXT,
                R.id.btn_teallightbluecolorADDTEXT, R.id.btn_cyanlightgreencolorADDTEXT};
        int[][] gradients = {ColorLists.rainbow(), ColorLists.yellowOrange(), ColorLists.redBlue(),
                ColorLists.orangePink(), ColorLists.tealGrey(), ColorLists.cyanBlue(), ColorLists.yellowGreen(),
                ColorLists.lightBlueGreen(), ColorLists.deepOrangeBlueGrey(), ColorLists.deepOrangePurple(),
                ColorLists.tealPink(), ColorLists.purpleOrange(), ColorLists.tealLightBlue(),
                ColorLists.cyanLightGreen()};
        for (int index = 0; index < buttons.length; index++) {
            add.findViewById(buttons[index]).performClick();
            assertTrue(add.hasGradient);
            assertEquals(index, add.gradientIndex);
            // The gradient shader's mColorLongs hold its colours, and Color.toArgb turns each back
            // into an int, so for example rainbow's six colours are compared one by one.
            long[] colors = (long[]) field(previewShader(), "mColorLongs");
            assertEquals(gradients[index].length, colors.length);
            for (int k = 0; k < colors.length; k++) {
                assertEquals("gradient " + index, gradients[index][k], Color.toArgb(colors[k]));
            }
        }
    }

    @Test
    public void patternRowHasTheFiftyTwoPatternsAndSetsOne() throws Exception {
        ViewGroup patterns = (ViewGroup) add.patternScroll.getChildAt(0);
        assertEquals(52, patterns.getChildCount());
        // Index 5 is the sixth pattern view, whose drawable is pattern6.
        patterns.getChildAt(5).performClick();
        assertTrue(add.hasPattern);
        BitmapShader shader = (BitmapShader) previewShader();
        // Pixel (0, 0) of the shader's bitmap must match that of the decoded pattern6.
        int expected = BitmapFactory.decodeResource(add.getResources(), R.drawable.pattern6).getPixel(0, 0);
        assertEquals(expected, ((android.graphics.Bitmap) field(shader, "mBitmap")).getPixel(0, 0));
    }

    @Test
    public void panelButtonsOpenAndCloseTheirPanels() {
        View style = add.styleScroll, pattern = add.patternScroll, colour = add.colorPlatter;
        View multicolour = add.multicolorPlatter;
        add.findViewById(R.id.btn_setstyletext).performClick();
        assertEquals(View.VISIBLE, style.getVisibility());
        // Opening patterns closes styles, and a second press on the pattern button closes
        // patterns.
        add.findViewById(R.id.btn_setpatterntext).performClick();
        assertEquals(View.VISIBLE, pattern.getVisibility());
        assertEquals(View.GONE, style.getVisibility());
        add.findViewById(R.id.btn_setpatterntext).performClick();
        assertEquals(View.GONE, pattern.getVisibility());

        add.findViewById(R.id.btn_setcolortext).performClick();
        assertEquals(View.VISIBLE, colour.getVisibility());
        // From the colour panel, the multicolour button swaps panels, and its back button swaps
        // them back.
        add.findViewById(R.id.btn_multicolorcolorselectADDTEXT).performClick();
        assertEquals(View.GONE, colour.getVisibility());
        assertEquals(View.VISIBLE, multicolour.getVisibility());
        add.findViewById(R.id.btn_backmulticolorplatterADDTEXT).performClick();
        assertEquals(View.GONE, multicolour.getVisibility());
        assertEquals(View.VISIBLE, colour.getVisibility());
        add.findViewById(R.id.btn_backcolorplatterADDTEXT).performClick();
        assertEquals(View.GONE, colour.getVisibility());
        // The multicolour panel opens only from an open colour panel.
        add.findViewById(R.id.btn_multicolorcolorselectADDTEXT).performClick();
        assertEquals(View.GONE, multicolour.getVisibility());
    }

    @Test
    public void doneHandsTheStyledTextToTheEditScreenAndCloses() {
        // savedText is set directly so done uses it without going through the dialog.
        AddtextActivity.savedText = "Patterned";
        ((ViewGroup) add.patternScroll.getChildAt(0)).getChildAt(0).performClick();
        Typeface font = AddtextActivity.previewText.getTypeface();
        // clickMenuItem fires the done option as if the toolbar menu item were tapped.
        shadowOf(add).clickMenuItem(R.id.addtext_done);
        assertTrue(add.isFinishing());

        // The text added by done is the picture's last child.
        TextView text = (TextView) edit.picture.getChildAt(edit.picture.getChildCount() - 1);
        assertEquals("Patterned", text.getText().toString());
        // The same shader and font instances are handed over, not copies.
        assertSame(previewShader(), text.getPaint().getShader());
        assertSame(font, text.getTypeface());
        // No colour was chosen: the text keeps the preview's opaque black, which the pattern fills.
        assertEquals(Color.BLACK, text.getCurrentTextColor());
    }

    @Test
    public void toolbarBackArrowCloses() {
        // The navigation arrow is an ImageButton child of the toolbar, and every such child is
        // clicked.
        ViewGroup toolbar = add.toolbar;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(add.isFinishing());
    }

    @Test
    public void tappingATextOnThePictureOpensItHere() {
        AddtextActivity.savedText = "Edit me";
        shadowOf(add).clickMenuItem(R.id.addtext_done);
        // Tapping the added text starts AddtextActivity with id 1 and the text as texttosend.
        edit.picture.getChildAt(edit.picture.getChildCount() - 1).performClick();

        // peekNextStartedActivity reads the intent without removing it.
        Intent intent = shadowOf(edit).peekNextStartedActivity();
        assertEquals(1, intent.getIntExtra("id", 0));
        Screens.next(edit, AddtextActivity.class);
        // The reopened screen shows the sent text in a visible preview.
        assertEquals("Edit me", AddtextActivity.previewText.getText().toString());
        assertEquals(View.VISIBLE, AddtextActivity.previewText.getVisibility());
    }
}
