package app.core.styles;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.core.models.PatternItem;

import java.util.ArrayList;

/**
 * The fonts (files under assets "style/") and patterns that the Add Text screen offers.
 */
public class StyleRepository {

    /**
     * The style row keeps this order, and FontStyleClickListener's index points into it.
     */
    public static String[] styleNames = {"DejaVuSerif.ttf", "DejaVuSansMono-Bold.ttf", "DejaVuSerif-Italic.ttf"};

    /**
     * Starts empty. PatternClickListener's index points into it.
     */
    public static ArrayList<PatternItem> patterns = new ArrayList<>();

    /**
     * Decodes the resource, halving it while it stays at least width by height.
     */
    public static Bitmap loadBitmap(Resources res, int resId, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        int sampleSize = 1;
        // Powers of two only. For 2000 by 1000 and a wanted 400 by 300, the sample size is 2,
        // giving a 1000 by 500 decode.
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeResource(res, resId, options);
    }
}
