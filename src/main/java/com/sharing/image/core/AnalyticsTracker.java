/*
 * Performs the result screen's action on a picture, chosen by a string code. Codes 1 and 3 save it
 * to the shared Pictures folder or set it as wallpaper. Codes 4 to 6 write it to the cache and
 * offer it to one app by package name. Saving and sharing both go through writePng, and an
 * IOException from any step ends the action with a short failure toast.
 */
package com.sharing.image.core;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Carries out the image actions of the result screen by code: "1" save into the device's
 * pictures, "3" set as wallpaper, "4" Facebook, "5" Messenger, "6" Instagram.
 */
public class AnalyticsTracker {

    private final Context context;
    private final String id;
    private final String key;

    public AnalyticsTracker(Context context, String id, String key) {
        this.context = context;
        this.id = id;
        this.key = key;
    }

    public void track(Bitmap bitmap, String code) {
        try {
            // Codes other than 1, 3, 4, 5 and 6 fall to default and do nothing.
            switch (code) {
                case "1": {
                    File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    File file = writePng(bitmap, pictures);
                    // Scanning adds the new file to the media index so gallery apps can list it.
                    MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
                    Toast.makeText(context, "Saved to " + file.getPath(), Toast.LENGTH_SHORT).show();
                    break;
                }
                case "3":
                    WallpaperManager.getInstance(context).setBitmap(bitmap);
                    Toast.makeText(context, "Wallpaper set", Toast.LENGTH_SHORT).show();
                    break;
                case "4":
                    share(bitmap, "com.facebook.katana");
                    break;
                case "5":
                    share(bitmap, "com.facebook.orca");
                    break;
                case "6":
                    share(bitmap, "com.instagram.android");
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            // Only IOException is caught; other exceptions, such as those from FileProvider, reach
            // the caller.
            e.printStackTrace();
            Toast.makeText(context, "Failed: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    // Shares the picture's file through GenericFileProvider to the app of that package.
    private void share(Bitmap bitmap, String packageName) throws IOException {
        File file = writePng(bitmap, new File(context.getCacheDir(), "images"));
        // The authority must match a declared FileProvider whose paths cover cache/images, or
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/*");
        // The receiving app gets read access to the content URI only through this flag.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setPackage(packageName);
        context.startActivity(Intent.createChooser(intent, "Share image via..."));
    }

    private File writePng(Bitmap bitmap, File dir) throws IOException {
        // If the folder cannot be created, opening the stream below throws FileNotFoundException,
        // which is an IOException.
        dir.mkdirs();
        // Names carry the current milliseconds, so two writes within one millisecond use the same
        // file.
        File file = new File(dir, "text_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG ignores the quality value, and try-with-resources closes the stream even if
            // compress throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
