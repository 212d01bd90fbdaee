package app.core.models;

/**
 * One entry of the pattern row: the drawable that fills the text.
 */
public class PatternItem {

    /**
     * Drawable resource id, decoded when this entry is tapped.
     */
    public int resId;

    public PatternItem(int resId) {
        this.resId = resId;
    }
}
