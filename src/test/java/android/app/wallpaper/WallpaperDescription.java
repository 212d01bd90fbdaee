package android.app.wallpaper;

/**
 * Empty: Robolectric 4.18.1's wallpaper shadow names this SDK 36 class, which the SDK 35 jar lacks.
 */
public class WallpaperDescription {
}
