/*
 * Lets the user compose a piece of text, style it on a preview TextView, and pass the result to
 * EditActivity. onCreate binds the views, loads quotes from a database table into a RecyclerView,
 * and builds the font, colour swatch and pattern strips at runtime. onClick switches panels and
 * applies gradients; the font, colour and pattern strip items get listeners built with this
 * activity and an index. The style fields set along the way are read once, when the done menu item
 * hands them to EditActivity.addStyledText.
 */
package com.dalvavel.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.listeners.FontStyleClickListener;
import app.core.listeners.ColorClickListener;
import app.core.listeners.PatternClickListener;
import app.core.adapters.QuoteAdapter;
import app.core.models.PatternItem;
import app.core.styles.ColorLists;
import app.core.styles.StyleRepository;
import app.core.database.QuoteDatabase;

import com.dalvavel.sexyhotgirlsbest.R;

import java.util.ArrayList;

/**
 * Registers itself as the click listener for every button found in bindViews, so all button clicks
 * arrive in onClick and are told apart by view id.
 */
public class AddtextActivity extends AppCompatActivity implements View.OnClickListener {

    public Toolbar toolbar;
    public ImageView btnAddNewText, btnTextTemplates, btnSetStyle, btnSetColor, btnSetPattern;
    public ImageView btnBackColorPlatter, btnBackMulticolorPlatter, btnMulticolorSelect;
    public ImageView btnRainbowColor, btnYellowOrangeColor, btnRedBlueColor, btnOrangePinkColor, btnTealGreyColor;
    public ImageView btnCyanBlueColor, btnYellowGreenColor, btnLtBlueGreenColor, btnDpOrangeBlueGreyColor;
    public ImageView btnDpOrangePurpleColor, btnTealPinkColor, btnPurpleOrangeColor, btnTealLightBlueColor,
            btnCyanLightGreenColor;

    /**
     * The only text sent on done. Because it is static, it keeps its value across instances in the
     * same process; only the dialog's OK handler changes it. Text passed in through the intent is
     * shown in the preview but is not copied here.
     */
    public static String savedText = "hello";
    /**
     * Static, so each call to bindViews points it at the newest activity's list. The adapter built
     * in onCreate is attached to it.
     */
    public static RecyclerView templateList;
    /**
     * Static preview view, reassigned by bindViews. applyGradient, setPlainColor, setPreviewText
     * and the dialog all style or fill this view.
     */
    public static TextView previewText;
    public LinearLayout colorPlatter, multicolorPlatter;
    public HorizontalScrollView patternScroll, colorScroll, styleScroll;
    public EditText addTextInput;
    /**
     * Read from the intent extra "id" (default 0). Only the value 1 makes onCreate show the
     * intent's "texttosend" string.
     */
    public int sourceId;

    //to send styles from this activity to editactivity when clicking done option
    public boolean hasGradient = false;
    /**
     * Passed to addStyledText on done. setPlainColor clears it so that a plain colour replaces a
     * pattern.
     */
    public boolean hasPattern = false;
    /**
     * Holds the last gradient picked, 0 to 13, matching the ids in applyGradient. setPlainColor
     * does not reset it, so hasGradient decides whether it matters.
     */
    public int gradientIndex = 0;
    /**
     * Horizontal offset sent on done. Nothing here assigns it, so it stays 0 unless set from
     * outside.
     */
    public int textOffsetX;
    /**
     * Vertical offset sent on done, handled like textOffsetX.
     */
    public int textOffsetY;
    /**
     * Starts as black and is updated only by setPlainColor. Picking a gradient does not change it.
     */
    public int textColor = Color.BLACK;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flags are set before setContentView so the first layout pass already runs
        // without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_addtext);
        // bindViews must run after setContentView, because every findViewById below depends on the
        // inflated layout.
        bindViews();
        Intent intent = getIntent();

        sourceId = intent.getIntExtra("id", 0);
        // bindViews first shows the list and hides the preview. Both branches reverse that, so the
        // screen opens on the preview. Only id 1 fills the preview from the intent, and it calls
        // bindViews again, which re-registers the same listeners.
        if (sourceId == 1) {
            String texttoSend = getIntent().getStringExtra("texttosend");
            bindViews();
            previewText.setText(texttoSend);
            previewText.setVisibility(View.VISIBLE);
            templateList.setVisibility(View.GONE);
        } else {
            previewText.setVisibility(View.VISIBLE);
            templateList.setVisibility(View.GONE);
        }

        //get quotes from db and display in recycler view
        ArrayList<String> quotesList = new ArrayList<>();

        // Creates the shared database object on first use. Later activities reuse the same
        // instance.
        if (QuoteDatabase.instance == null) {
            QuoteDatabase.instance = new QuoteDatabase(this);
        }
        QuoteDatabase sampleQuotes = QuoteDatabase.instance;
        sampleQuotes.database = sampleQuotes.openHelper.getWritableDatabase();
        // Collects the third column (index 2) of every row as a quote. On an empty table,
        // moveToFirst leaves isAfterLast true, so the list stays empty and the adapter shows
        // nothing.
        Cursor cursor = sampleQuotes.database.rawQuery("SELECT * FROM tblLoveQuotes", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            quotesList.add(cursor.getString(2));
            cursor.moveToNext();
        }
        cursor.close();
        // The cursor is closed before the database, and the strings are already copied into
        // quotesList, so closing does not affect the adapter's data.
        SQLiteDatabase database = sampleQuotes.database;
        if (database != null) {
            database.close();
        }

        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        templateList.setLayoutManager(llm);
        // The adapter gets this activity together with the loaded strings.
        QuoteAdapter adapter = new QuoteAdapter(this, quotesList);
        templateList.setAdapter(adapter);

        //dynamically add styles to style scroll
        try {
            LinearLayout styleContainer = new LinearLayout(this);
            styleContainer.setOrientation(LinearLayout.HORIZONTAL);
            styleContainer.setGravity(Gravity.CENTER);
            for (int i = 0; i < StyleRepository.styleNames.length; i++) {
                TextView tv = new TextView(this);
                styleContainer.addView(tv);
                tv.setText("Text");
                tv.setTextColor(Color.BLACK);
                tv.setTextSize(24f);
                tv.setTypeface(Typeface.createFromAsset(getAssets(), "style/" + StyleRepository.styleNames[i]));
                tv.setPadding(20, 8, 20, 8);
                styleContainer.setBackgroundColor(Color.parseColor("#e6e6e6"));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                tv.setLayoutParams(params);
                tv.setOnClickListener(new FontStyleClickListener(this, i));
            }
            styleScroll.addView(styleContainer);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //dynamically add colors to color scroll
        try {
            // If the swatch list is empty, the colour strip is not added at all, so colorScroll
            // keeps whatever the layout gave it.
            if (!ColorLists.swatchColors().isEmpty()) {
                LinearLayout colorContainer = new LinearLayout(this);
                colorContainer.setOrientation(LinearLayout.HORIZONTAL);
                for (int i = 0; i < ColorLists.swatchColors().size(); i++) {
                    ImageView iv = new ImageView(this);
                    // The view id is the swatch index and the tag holds the colour int, so a click
                    // handler can recover either from the clicked view. These ids (0, 1, 2 and so
                    // on) can overlap with nothing in onClick, because these views use
                    // ColorClickListener, not this activity.
                    iv.setId(i);
                    iv.setTag(ColorLists.swatchColors().get(i));
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    iv.setImageResource(R.drawable.img_color);
                    // MULTIPLY tints the shared img_color drawable with each swatch colour, so a
                    // single image serves every swatch.
                    iv.setColorFilter(new PorterDuffColorFilter(ColorLists.swatchColors().get(i), PorterDuff.Mode.MULTIPLY));
                    colorContainer.addView(iv);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT);
                    iv.setLayoutParams(params);
                    iv.setOnClickListener(new ColorClickListener(this));
                }
                colorScroll.addView(colorContainer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //add pattern items
        try {
            // The pattern list is static and filled only while it is empty, so recreating the
            // activity does not add the 52 entries twice.
            if (StyleRepository.patterns.isEmpty()) {
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern1));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern2));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern3));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern4));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern5));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern6));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern7));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern8));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern9));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern10));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern11));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern12));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern13));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern14));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern15));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern16));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern17));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern18));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern19));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern20));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern21));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern22));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern23));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern24));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern25));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern26));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern27));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern28));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern29));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern30));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern31));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern32));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern33));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern34));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern35));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern36));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern37));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern38));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern39));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern40));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern41));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern42));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern43));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern44));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern45));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern46));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern47));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern48));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern49));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern50));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern51));
                StyleRepository.patterns.add(new PatternItem(R.drawable.pattern52));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //dynamically create patterns
        try {
            LinearLayout patternContainer = new LinearLayout(this);
            patternContainer.setOrientation(LinearLayout.HORIZONTAL);
            // The index i passed to PatternClickListener is the position in
            // StyleRepository.patterns, in the order the entries were added above.
            for (int i = 0; i < StyleRepository.patterns.size(); i++) {
                ImageView iv = new ImageView(this);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The bitmap is requested at 90 by 90 and shown in a 100 by 100 pixel view with
                // centre crop, so it is scaled to fill the square.
                iv.setImageBitmap(StyleRepository.loadBitmap(getResources(), StyleRepository.patterns.get(i).resId, 90, 90));
                patternContainer.addView(iv);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(100, 100);
                iv.setLayoutParams(params);
                iv.setOnClickListener(new PatternClickListener(this, i));
            }
            patternScroll.addView(patternContainer);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The toolbar must be set before getSupportActionBar() is queried, or the title and back
        // arrow are not applied.
        setSupportActionBar(toolbar);

        // The back arrow finishes the activity directly, without calling addStyledText, so nothing
        // is sent to EditActivity.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("ADD TEXT");
            toolbar.setNavigationIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_back));
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }

        //setup default style
        previewText.setTypeface(Typeface.createFromAsset(getAssets(), "style/" +StyleRepository.styleNames[0]));

    }



    //set gradient color method
    public void applyGradient(int id) {
        // Does nothing unless hasGradient is true; onClick sets it before each call. Ids 0 to 13
        // choose a colour list. Any other id leaves shaderColors empty, and LinearGradient throws
        // IllegalArgumentException for fewer than two colours. The catch only prints it, so the
        // text keeps its old paint.
        try {
            //minimum 2 colors required for linear gradient shader
            int[] shaderColors = new int[0];
            if (hasGradient) {
                if (id == 0) {
                    shaderColors = ColorLists.rainbow();
                } else if (id == 1) {//Yellow orange
                    shaderColors = ColorLists.yellowOrange();
                } else if (id == 2) {//Red blue
                    shaderColors = ColorLists.redBlue();
                } else if (id == 3) {//Orange pink
                    shaderColors = ColorLists.orangePink();
                } else if (id == 4) {//Teal grey
                    shaderColors = ColorLists.tealGrey();
                } else if (id == 5) {//Cyan blue
                    shaderColors = ColorLists.cyanBlue();
                } else if (id == 6) {//Yellow green
                    shaderColors = ColorLists.yellowGreen();
                } else if (id == 7) {//Lt blue green
                    shaderColors = ColorLists.lightBlueGreen();
                } else if (id == 8) //DP Orange BlueGrey
                {
                    shaderColors = ColorLists.deepOrangeBlueGrey();
                } else if (id == 9) //DP Orange Purple
                {
                    shaderColors = ColorLists.deepOrangePurple();
                } else if (id == 10) {//Teal pink
                    shaderColors = ColorLists.tealPink();
                } else if (id == 11) //purple orange
                {
                    shaderColors = ColorLists.purpleOrange();
                } else if (id == 12) //Teal light blue
                {
                    shaderColors = ColorLists.tealLightBlue();
                } else if (id == 13) //Cyan LightGreen
                {
                    shaderColors = ColorLists.cyanLightGreen();
                }

                // A vertical gradient from y 0 to y 150 pixels, with x fixed at 0. MIRROR tiling
                // reflects the colours beyond that span, so text taller than 150 pixels shows the
                // sequence running back and forth. The rotation is applied about the shader's
                // origin.
                Shader txtShader = new LinearGradient(0, 0, 0, 150, shaderColors, null, Shader.TileMode.MIRROR);
                Matrix matrix = new Matrix();
                matrix.setRotate(180f);
                txtShader.setLocalMatrix(matrix);
                // The view is moved to a software layer before the shader is set on its paint.
                previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, previewText.getPaint());
                String text = previewText.getText().toString();
                // Re-sets the current text through setPreviewText before the shader is installed
                // on the same paint that previewText uses to draw.
                setPreviewText(text);
                previewText.getPaint().setShader(txtShader);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //set plain color to preview text
    public final void setPlainColor(int color) {
        // When a gradient or pattern is active, the paint's shader is removed first; otherwise it
        // would keep drawing over the plain colour. Example: after rainbow (hasGradient true,
        // gradientIndex 0), picking a colour clears the shader and sets hasGradient false. Done
        // then sends hasGradient false with gradientIndex still 0.
        try {
            if (!hasGradient && !hasPattern) {
                previewText.setTextColor(color);
                textColor = color;
            } else {
                previewText.getPaint().setShader(null);
                previewText.setTextColor(color);
                textColor = color;
                hasGradient = false;
                hasPattern = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Looks up every view and registers this activity as the click listener for the buttons. It
     * also puts the screen in its list-first state, preview hidden and quote list shown, and any
     * caller that wants otherwise must change it afterwards, as onCreate does.
     */
    public final void bindViews() {
        templateList = findViewById(R.id.recviewmessages);
        toolbar = findViewById(R.id.addtext_toolbar);
        colorPlatter = findViewById(R.id.layout_colorplatteADDTEXT);
        multicolorPlatter = findViewById(R.id.layout_multicolorplatteADDTEXT);
        btnBackColorPlatter = findViewById(R.id.btn_backcolorplatterADDTEXT);
        btnBackMulticolorPlatter = findViewById(R.id.btn_backmulticolorplatterADDTEXT);
        btnMulticolorSelect = findViewById(R.id.btn_multicolorcolorselectADDTEXT);
        btnRainbowColor = findViewById(R.id.btn_rainbowcolorADDTEXT);
        btnYellowOrangeColor = findViewById(R.id.btn_yelloworangecolorADDTEXT);
        btnRedBlueColor = findViewById(R.id.btn_redbluecolorADDTEXT);
        btnOrangePinkColor = findViewById(R.id.btn_orangepinkcolorADDTEXT);
        btnTealGreyColor = findViewById(R.id.btn_tealgreycolorADDTEXT);
        btnCyanBlueColor = findViewById(R.id.btn_cyanbluecolorADDTEXT);
        btnYellowGreenColor = findViewById(R.id.btn_yellowgreencolorADDTEXT);
        btnLtBlueGreenColor = findViewById(R.id.btn_ltbluegreencolorADDTEXT);
        btnDpOrangeBlueGreyColor = findViewById(R.id.btn_dporangebluegreycolorADDTEXT);
        btnDpOrangePurpleColor = findViewById(R.id.btn_dporangepurplecolorADDTEXT);
        btnTealPinkColor = findViewById(R.id.btn_tealpinkcolorADDTEXT);
        btnPurpleOrangeColor = findViewById(R.id.btn_purpleorangecolorADDTEXT);
        btnTealLightBlueColor = findViewById(R.id.btn_teallightbluecolorADDTEXT);
        btnCyanLightGreenColor = findViewById(R.id.btn_cyanlightgreencolorADDTEXT);

        btnRainbowColor.setOnClickListener(this);
        btnYellowOrangeColor.setOnClickListener(this);
        btnRedBlueColor.setOnClickListener(this);
        btnOrangePinkColor.setOnClickListener(this);
        btnTealGreyColor.setOnClickListener(this);
        btnCyanBlueColor.setOnClickListener(this);
        btnYellowGreenColor.setOnClickListener(this);
        btnLtBlueGreenColor.setOnClickListener(this);
        btnDpOrangeBlueGreyColor.setOnClickListener(this);
        btnDpOrangePurpleColor.setOnClickListener(this);
        btnTealPinkColor.setOnClickListener(this);
        btnPurpleOrangeColor.setOnClickListener(this);
        btnTealLightBlueColor.setOnClickListener(this);
        btnCyanLightGreenColor.setOnClickListener(this);

        btnAddNewText = findViewById(R.id.btn_addnewtext);
        btnTextTemplates = findViewById(R.id.btn_textetmplates);
        btnSetStyle = findViewById(R.id.btn_setstyletext);
        btnSetColor = findViewById(R.id.btn_setcolortext);
        btnSetPattern = findViewById(R.id.btn_setpatterntext);
        previewText = findViewById(R.id.txt_previewtext);
        patternScroll = findViewById(R.id.hscrollview_pattern);
        colorScroll = findViewById(R.id.hscrollview_color);
        styleScroll = findViewById(R.id.hscrollview_style);

        previewText.setVisibility(View.GONE);
        templateList.setVisibility(View.VISIBLE);

        btnAddNewText.setOnClickListener(this);
        btnTextTemplates.setOnClickListener(this);
        btnSetStyle.setOnClickListener(this);
        btnSetColor.setOnClickListener(this);
        btnSetPattern.setOnClickListener(this);
        btnBackColorPlatter.setOnClickListener(this);
        btnBackMulticolorPlatter.setOnClickListener(this);
        btnMulticolorSelect.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Only the views registered in bindViews reach this
        // method, and any other id falls to default.
        switch (view.getId()) {
            case R.id.btn_addnewtext:
                previewText.setVisibility(View.VISIBLE);
                templateList.setVisibility(View.GONE);
                showAddTextDialog();
                break;
            case R.id.btn_textetmplates:
                previewText.setVisibility(View.GONE);
                templateList.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_setstyletext:
                // The style button toggles its strip. Opening it hides the colour, multicolour and
                // pattern panels; closing it hides all four.
                if (styleScroll.getVisibility() == View.GONE) {
                    patternScroll.setVisibility(View.GONE);
                    colorPlatter.setVisibility(View.GONE);
                    multicolorPlatter.setVisibility(View.GONE);
                    styleScroll.setVisibility(View.VISIBLE);
                } else {
                    styleScroll.setVisibility(View.GONE);
                    colorPlatter.setVisibility(View.GONE);
                    multicolorPlatter.setVisibility(View.GONE);
                    patternScroll.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_setcolortext:
                // The colour button toggles the single-colour platter and hides the style and
                // pattern strips. It leaves multicolorPlatter unchanged in both branches.
                if (colorPlatter.getVisibility() == View.GONE) {
                    colorPlatter.setVisibility(View.VISIBLE);
                    patternScroll.setVisibility(View.GONE);
                    styleScroll.setVisibility(View.GONE);
                } else {
                    colorPlatter.setVisibility(View.GONE);
                    patternScroll.setVisibility(View.GONE);
                    styleScroll.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_setpatterntext:
                // Works like the style toggle: opening the pattern strip hides the others, and
                // closing it hides every panel.
                if (patternScroll.getVisibility() == View.GONE) {
                    patternScroll.setVisibility(View.VISIBLE);
                    colorPlatter.setVisibility(View.GONE);
                    multicolorPlatter.setVisibility(View.GONE);
                    styleScroll.setVisibility(View.GONE);
                } else {
                    patternScroll.setVisibility(View.GONE);
                    colorPlatter.setVisibility(View.GONE);
                    multicolorPlatter.setVisibility(View.GONE);
                    styleScroll.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_backcolorplatterADDTEXT:
                colorPlatter.setVisibility(View.GONE);
                break;
            case R.id.btn_backmulticolorplatterADDTEXT:
                // Goes back from the multicolour platter to the colour platter. It only acts when
                // the multicolour platter is visible.
                if (multicolorPlatter.getVisibility() == View.VISIBLE) {
                    multicolorPlatter.setVisibility(View.GONE);
                    colorPlatter.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_multicolorcolorselectADDTEXT:
                // Moves from the colour platter to the multicolour platter. It only acts when the
                // colour platter is showing.
                if (colorPlatter.getVisibility() == View.VISIBLE) {
                    colorPlatter.setVisibility(View.GONE);
                    multicolorPlatter.setVisibility(View.VISIBLE);
                }
                break;
            // Each gradient button does the same three steps with its own index, 0 to 13. It sets
            // the flag that applyGradient checks, records the index that done sends, and applies
            // that gradient.
            case R.id.btn_rainbowcolorADDTEXT:
                hasGradient = true;
                gradientIndex = 0;
                applyGradient(0);
                break;
            case R.id.btn_yelloworangecolorADDTEXT:
                hasGradient = true;
                gradientIndex = 1;
                applyGradient(1);
                break;
            case R.id.btn_redbluecolorADDTEXT:
                hasGradient = true;
                gradientIndex = 2;
                applyGradient(2);
                break;
            case R.id.btn_orangepinkcolorADDTEXT:
                hasGradient = true;
                gradientIndex = 3;
                applyGradient(3);
                break;
            case R.id.btn_tealgreycolorADDTEXT:
                hasGradient = true;
                gradientIndex = 4;
                applyGradient(4);
                break;
            case R.id.btn_cyanbluecolorADDTEXT:
                hasGradient = true;
                gradientIndex = 5;
                applyGradient(5);
                break;
            case R.id.btn_yellowgreencolorADDTEXT:
                hasGradient = true;
                gradientIndex = 6;
                applyGradient(6);
                break;
            case R.id.btn_ltbluegreencolorADDTEXT:
                hasGradient = true;
                gradientIndex = 7;
                applyGradient(7);
                break;
            case R.id.btn_dporangebluegreycolorADDTEXT:
                hasGradient = true;
                gradientIndex = 8;
                applyGradient(8);
                break;
            case R.id.btn_dporangepurplecolorADDTEXT:
                hasGradient = true;
                gradientIndex = 9;
                applyGradient(9);
                break;
            case R.id.btn_tealpinkcolorADDTEXT:
                hasGradient = true;
                gradientIndex = 10;
                applyGradient(10);
                break;
            case R.id.btn_purpleorangecolorADDTEXT:
                hasGradient = true;
                gradientIndex = 11;
                applyGradient(11);
                break;
            case R.id.btn_teallightbluecolorADDTEXT:
                hasGradient = true;
                gradientIndex = 12;
                applyGradient(12);
                break;
            case R.id.btn_cyanlightgreencolorADDTEXT:
                hasGradient = true;
                gradientIndex = 13;
                applyGradient(13);
                break;
            default:
                break;

        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onPause() {
        super.onPause();

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the activity ends without calling addStyledText, so no
        // text or style is passed on.
        finish();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.addtext_menu, menu);
        // Adds the done item from addtext_menu; onOptionsItemSelected handles its click.
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.addtext_done) {
            // Sends savedText and the current style fields to EditActivity in the order the call
            // expects, then closes the activity. Returning true marks the item as handled, so the
            // super call below is skipped.
            EditActivity.addStyledText(getApplicationContext(), savedText, textColor, textOffsetX, textOffsetY, hasPattern, gradientIndex, hasGradient);
            finish();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }


    /**
     * Lets code that holds an activity reference apply a plain colour through setPlainColor, with
     * the same flag resets.
     */
    public static void forwardSetColor(AddtextActivity activity, int color) {
        activity.setPlainColor(color);
    }


    /**
     * Inflates a new input layout on each call and stores its field in addTextInput, so the OK
     * handler always reads the field of the dialog it belongs to.
     */
    public final void showAddTextDialog() {
        try {
            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(R.layout.addtext_edittext, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertNativeStyle);
            builder.setTitle("Add New Text");
            builder.setView(view);

            addTextInput = view.findViewById(R.id.edt_addtext);
            addTextInput.requestFocus();
            addTextInput.setHint("Enter Text");
            addTextInput.setTextColor(Color.parseColor("#4d6571"));

            DialogInterface.OnClickListener okClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String texttoSend = addTextInput.getText().toString();
                    // Only an exactly empty string is refused; text of only spaces is accepted. On
                    // refusal the error is set on the current field and a new dialog with its own
                    // empty field is opened.
                    if (texttoSend.equals("")) {
                        addTextInput.setError("* Text Required");
                        showAddTextDialog();
                    } else {
                        // The text becomes both the preview and savedText, the value that done
                        // later sends.
                        previewText.setText(texttoSend);
                        savedText = texttoSend;
                    }
                }
            };
            builder.setPositiveButton("OK", okClickListener);
            DialogInterface.OnClickListener cancelClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            };
            builder.setNegativeButton("CANCEL", cancelClickListener);
            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //set preview text
    public final void setPreviewText(String newText) {
        try {
            // For an empty string the current preview text is set again, so the visible text never
            // becomes blank through this method. A null argument throws inside the try and is only
            // printed.
            if (!newText.equals("")) {
                previewText.setText(newText);
            } else {
                String text = previewText.getText().toString();
                previewText.setText(text);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
