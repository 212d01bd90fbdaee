package app.core.styles;

import android.graphics.Color;

import java.util.Arrays;
import java.util.List;

/**
 * The app's colour lists: swatchColors() the plain swatch colours, the others the text gradients
 * that AddtextActivity.applyGradient picks by index.
 */
public class ColorLists {

    /**
     * The swatch row keeps this order, so tests pick colours by index, and index 3 is 0xFFFF9800.
     * Arrays.asList is fixed size, and every caller shares this one list.
     */
    private static final List<Integer> SWATCHES = Arrays.asList(Color.BLACK, Color.WHITE,
            Color.RED, 0xFFFF9800, Color.YELLOW, Color.GREEN, 0xFF009688, Color.CYAN, Color.BLUE,
            0xFF9C27B0, Color.MAGENTA, 0xFF795548, Color.GRAY);

    public static List<Integer> swatchColors() {
        return SWATCHES;
    }

    // Rainbow
    public static int[] rainbow() {
        // Gradient index 0. The methods below follow as 1 to 13 in file order. Each call returns a
        // new array, and its order is the gradient's colour order.
        return new int[]{Color.RED, 0xFFFF9800, Color.YELLOW, Color.GREEN, Color.BLUE, 0xFF9C27B0};
    }

    // Yellow orange
    public static int[] yellowOrange() {
        return new int[]{Color.YELLOW, 0xFFFF9800};
    }

    // Red blue
    public static int[] redBlue() {
        return new int[]{Color.RED, Color.BLUE};
    }

    // Orange pink
    public static int[] orangePink() {
        return new int[]{0xFFFF9800, 0xFFE91E63};
    }

    // Teal grey
    public static int[] tealGrey() {
        return new int[]{0xFF009688, Color.GRAY};
    }

    // Cyan blue
    public static int[] cyanBlue() {
        return new int[]{Color.CYAN, Color.BLUE};
    }

    // Yellow green
    public static int[] yellowGreen() {
        return new int[]{Color.YELLOW, Color.GREEN};
    }

    // Light blue green
    public static int[] lightBlueGreen() {
        return new int[]{0xFF03A9F4, 0xFF4CAF50};
    }

    // Deep orange blue grey
    public static int[] deepOrangeBlueGrey() {
        return new int[]{0xFFFF5722, 0xFF607D8B};
    }

    // Deep orange purple
    public static int[] deepOrangePurple() {
        return new int[]{0xFFFF5722, 0xFF9C27B0};
    }

    // Teal pink
    public static int[] tealPink() {
        return new int[]{0xFF009688, 0xFFE91E63};
    }

    // Purple orange
    public static int[] purpleOrange() {
        return new int[]{0xFF9C27B0, 0xFFFF9800};
    }

    // Teal light blue
    public static int[] tealLightBlue() {
        return new int[]{0xFF009688, 0xFF03A9F4};
    }

    // Cyan light green
    public static int[] cyanLightGreen() {
        // Index 13, the last gradient.
        return new int[]{Color.CYAN, 0xFF8BC34A};
    }
}
