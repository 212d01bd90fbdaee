/*
 * Drives the result screen under Robolectric the way the app reaches it: a freshly set up edit
 * screen's next button is pressed, then the test checks what the result screen shows and what each
 * button does. Confirmation dialogs are read through the latest shown dialog. Storage answers are
 * fed straight to onRequestPermissionsResult, and shares are caught as the chooser intent the
 * activity starts next. Saved pictures are counted in the public Pictures directory, so later
 * checks within a test also see files written by its earlier steps.
 */
package com.dalvavel.Activities;

import static com.dalvavel.Activities.Screens.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.util.AppConfig;
import com.app.util.StyleRepository;
import com.dalvavel.sexyhotgirlsbest.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FinalActivityTest {

    /**
     * Both storage permissions, in the order the save request must ask for them; the same array is
     * passed back as the permission names in each simulated answer.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    private FinalActivity result;

    /**
     * Runs before each test; the ad flag is static and one test sets it to false, so it is put
     * back to true here.
     */
    @Before
    public void openFromTheEditScreen() {
        AppConfig.useAdMob = true;
        result = open();
    }

    /**
     * Builds a new edit screen each time and returns the result activity started from its next
     * button, so a test can open several fresh result screens.
     */
    private static FinalActivity open() {
        EditActivity edit = Screens.edit();
        edit.findViewById(R.id.btn_next).performClick();
        return Screens.next(edit, FinalActivity.class);
    }

    /**
     * Clicks a button on the result screen and returns the dialog it has just shown; this relies
     * on the click showing the dialog at once.
     */
    private AlertDialog confirm(int button) {
        result.findViewById(button).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * listFiles gives null when the directory does not exist yet, as before any save, so that case
     * counts as zero files.
     */
    private static File[] savedPictures() {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        return files == null ? new File[0] : files;
    }

    /**
     * Checks that the click started a chooser wrapping an image send intent and returns the inner
     * intent; getNextStartedActivity removes the intent it returns, so each call sees only the
     * latest share.
     */
    private Intent sharedTo(int button) {
        result.findViewById(button).performClick();
        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        return share;
    }

    @Test
    public void showsThePictureInAScreenWideSquareWithTheChosenBanner() {
        Bitmap shown = ((BitmapDrawable) ((ImageView) result.findViewById(R.id.img_next)).getDrawable()).getBitmap();
        assertSame(StyleRepository.currentBitmap, shown);
        View area = result.findViewById(R.id.rel_img);
        int width = result.getResources().getDisplayMetrics().widthPixels;
        // The picture area must be a square exactly as wide as the display.
        assertEquals(width, area.getWidth());
        assertEquals(width, area.getHeight());
        ViewGroup ads = result.findViewById(R.id.ad_layout);
        assertTrue(ads.getChildAt(0) instanceof com.google.android.gms.ads.AdView);

        // Reopening with the flag off must put the other ad view first in the ad layout instead.
        AppConfig.useAdMob = false;
        ads = open().findViewById(R.id.ad_layout);
        assertTrue(ads.getChildAt(0) instanceof com.facebook.ads.AdView);
    }

    @Test
    public void saveAsksForStorageAndWritesThePictureOnlyWhenGranted() {
        AlertDialog dialog = confirm(R.id.btn_save);
        assertEquals(result.getString(R.string.native_confirmationtitle), text(dialog, R.id.txt_titleAlert));
        assertEquals(result.getString(R.string.native_savemessage), text(dialog, R.id.txt_titleMessage));
        // Cancelling closes the dialog without asking for any permission.
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(result).getLastRequestedPermission());

        press(confirm(R.id.btn_save), AlertDialog.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest request = shadowOf(result).getLastRequestedPermission();
        assertEquals(200, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);
        // Neither a partial grant nor an empty answer, as when the request is cancelled, may write
        // a file.
        result.onRequestPermissionsResult(200, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        result.onRequestPermissionsResult(200, STORAGE, new int[0]);
        assertEquals(0, savedPictures().length);

        // Only once both entries are granted is the picture written, at the width of the picture
        // area.
        result.onRequestPermissionsResult(200, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        File[] saved = savedPictures();
        assertEquals(1, saved.length);
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(result.findViewById(R.id.rel_img).getWidth(), picture.getWidth());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Saved to"));

        // Already granted: SAVE writes at once.
        shadowOf(result.getApplication()).grantPermissions(STORAGE);
        press(confirm(R.id.btn_save), AlertDialog.BUTTON_POSITIVE);
        // Two files now, because the first save from this test is still in the directory.
        assertEquals(2, savedPictures().length);
    }

    @Test
    public void setWallpaperOnlyWhenConfirmed() {
        WallpaperManager wallpapers = WallpaperManager.getInstance(result);
        AlertDialog dialog = confirm(R.id.btn_setWall);
        assertEquals(result.getString(R.string.native_wallpapermessage), text(dialog, R.id.txt_titleMessage));
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        // The shadow wallpaper manager holds no system bitmap until the positive button sets one.
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));

        press(confirm(R.id.btn_setWall), AlertDialog.BUTTON_POSITIVE);
        Bitmap wallpaper = shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(wallpaper);
        assertEquals(result.findViewById(R.id.rel_img).getWidth(), wallpaper.getWidth());
    }

    @Test
    public void shareAndWhatsappSendTheMediaStorePicture() {
        Intent share = sharedTo(R.id.btn_share);
        Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared picture is a media store uri, and with no target package set, any app may
        // take it.
        assertEquals("media", picture.getAuthority());
        assertNull(share.getPackage());

        // The WhatsApp button sends the same kind of media store uri but fixes the target package.
        Intent whatsapp = sharedTo(R.id.btn_Whatsapp);
        assertEquals("media", ((Uri) whatsapp.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        assertEquals("com.whatsapp", whatsapp.getPackage());

        // The media store takes no picture: nothing is shared, and the screen stays open.
        Robolectric.buildContentProvider(NoFiles.class).create("media");
        result.findViewById(R.id.btn_share).performClick();
        result.findViewById(R.id.btn_Whatsapp).performClick();
        assertNull(shadowOf(result).getNextStartedActivity());
        assertFalse(result.isFinishing());
    }

    /** A media store that keeps no files, as when storage is refused. */
    public static class NoFiles extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Query answers null, so an inserted picture can never be read back.
         */
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return uri; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    @Test
    public void facebookMessengerInstagramGetThePictureFileThroughTheProvider() throws Exception {
        // Buttons and expected packages are matched by index.
        int[] buttons = {R.id.btn_Facebook, R.id.btn_Messenger, R.id.btn_Instagram};
        String[] packages = {"com.facebook.katana", "com.facebook.orca", "com.instagram.android"};
        for (int i = 0; i < buttons.length; i++) {
            Intent share = sharedTo(buttons[i]);
            assertEquals(packages[i], share.getPackage());
            // These shares go through the app's own provider, so the read grant flag must be set
            // for the target app to open the uri.
            assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("com.dalvavel.sexyhotgirlsbest.provider", picture.getAuthority());
            // Reading the uri through the content resolver shows the provider serves a decodable
            // picture of the picture area's width.
            Bitmap sent = BitmapFactory.decodeStream(result.getContentResolver().openInputStream(picture));
            assertEquals(result.findViewById(R.id.rel_img).getWidth(), sent.getWidth());
        }
    }

    @Test
    public void homeOpensTheLauncherScreenAndBackCloses() {
        // Home must finish this screen and start the home activity.
        result.findViewById(R.id.finalhomebutton).performClick();
        assertTrue(result.isFinishing());
        assertEquals(HomeActivity.class.getName(),
                shadowOf(result).getNextStartedActivity().getComponent().getClassName());

        // Fresh screens are opened because the first one has already finished; both the back
        // button and the system back must finish them.
        FinalActivity other = open();
        other.findViewById(R.id.finalbackbutton).performClick();
        assertTrue(other.isFinishing());

        other = open();
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }
}
