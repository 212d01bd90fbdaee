package com.app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * The finished picture handed from the edit screen to the result screen, and the rendering of a
 * view into a picture.
 */
public class StyleRepository {

    /**
     * Holds the full ARGB picture until the next render replaces it.
     */
    public static Bitmap currentBitmap;

    public static Bitmap getViewBitmap(View view) {
        // The view must be laid out, because a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
