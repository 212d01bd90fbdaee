/*
 * Shows the finished picture in a square area and lets the user save, share, send or set it as
 * wallpaper, and hosts a banner ad. onCreate wires the buttons, builds both dialogs and the
 * AnalyticsTracker, and loads StyleRepository.currentBitmap into the preview. The click handler
 * and dialog callbacks then work on the bitmap rendered from imageLayout through
 * StyleRepository.getViewBitmap. Saving takes a confirmation dialog; onSaveConfirmed then requests
 * storage permissions under code 200, and only a granted result for that code reaches the tracker.
 * Each button press and back press first calls UserActions.onUserAction.
 */
package com.dalvavel.Activities;

import android.Manifest.permission;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.UserActions;
import com.app.base.PermissionActivity;
import com.app.dialog.SaveCancelListener;
import com.app.dialog.SaveConfirmListener;
import com.app.dialog.SaveDialog;
import com.app.dialog.WallpaperCancelListener;
import com.app.dialog.WallpaperConfirmListener;
import com.app.dialog.WallpaperDialog;
import com.app.util.AppConfig;
import com.app.util.StyleRepository;
import com.dalvavel.sexyhotgirlsbest.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.sharing.image.core.AnalyticsTracker;

public class FinalActivity extends PermissionActivity
        implements View.OnClickListener, SaveDialog.Listener, WallpaperDialog.Listener {

    /**
     * Views are looked up in onCreate, and every button's listener is this activity, which
     * dispatches on view id in onClick.
     */
    public ImageView nextImage;
    public LinearLayout saveButton;
    public LinearLayout shareButton;
    public LinearLayout facebookButton;
    public LinearLayout instagramButton;
    public LinearLayout messengerButton;
    public LinearLayout whatsappButton;
    public LinearLayout setWallButton;
    /**
     * This square container is rendered to a bitmap for each save, share and wallpaper action.
     * onCreate sets both its sides to the screen width.
     */
    public RelativeLayout imageLayout;

    // Analytics Tracker.
    public AnalyticsTracker analyticsTracker;

    // Save/Wallpaper alert dialog.
    public SaveDialog saveDialog;
    public WallpaperDialog wallpaperDialog;

    public ImageView backButton, homeButton;

    // Banner ad views, released at destroy.
    public com.google.android.gms.ads.AdView mAdView;
    /**
     * Only one of the two banners is created, chosen by AppConfig.useAdMob; the other stays null,
     * which onDestroy checks for.
     */
    public AdView adView;


    @Override
    public void onSaveConfirmed() {
        // The permission result comes back through onPermissionGranted or onPermissionDenied with
        // request code 200.
        requestStoragePermission();
    }

    //--- Save Results ---//
    @Override
    public void onPermissionGranted(int requestCode) {


        // Only code 200, the one requestStoragePermission uses, triggers the tracker call with
        // code "1"; any other code is ignored.
        if (requestCode == 200) {
            analyticsTracker.track(StyleRepository.getViewBitmap(imageLayout), "1");

        }

    }

    /**
     * A refusal is silently ignored and the user gets no message.
     */
    @Override
    public void onPermissionDenied(int requestCode) {

    }

    //------ Save Results ------//


    @Override
    public void onWallpaperConfirmed() {


        // Any exception from rendering or tracking is printed and swallowed, so a failure leaves
        // the screen open with no feedback.
        try {

            analyticsTracker.track(StyleRepository.getViewBitmap(imageLayout), "3");


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        UserActions.onUserAction(this);
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View view) {

        // Each button id selects its own action; an id with no case does nothing.
        switch (view.getId()) {

            case R.id.btn_save: {
                UserActions.onUserAction(this);
                // The dialog is built on saveDialog's context, which exists because onCreate
                // creates saveDialog before any click can arrive.
                AlertDialog.Builder builder = new AlertDialog.Builder(saveDialog.context, R.style.AlertNativeStyle);
                View dialogView = LayoutInflater.from(saveDialog.context).inflate(R.layout.native_dialoglayout, null);
                CheckBox deleteCreationBox = dialogView.findViewById(R.id.chk_deletecreation);
                TextView titleText = dialogView.findViewById(R.id.txt_titleAlert);
                TextView messageText = dialogView.findViewById(R.id.txt_titleMessage);
                titleText.setText(R.string.native_confirmationtitle);
                messageText.setText(R.string.native_savemessage);
                // The shared dialog layout has a checkbox that is hidden here, so only the title
                // and message show.
                deleteCreationBox.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Margins are raw pixels, so 35 px looks narrower on denser screens.
                params.leftMargin = 35;
                params.topMargin = 2;
                params.bottomMargin = 2;
                titleText.setLayoutParams(params);
                messageText.setLayoutParams(params);
                builder.setView(dialogView);
                // The dialog is not cancelable, so a back press or an outside tap doesn't close
                // it; only SAVE or CANCEL does.
                builder.setCancelable(false);
                // Both listeners receive saveDialog, and this activity implements
                // SaveDialog.Listener; its onSaveConfirmed starts the permission request.
                builder.setPositiveButton("SAVE", new SaveConfirmListener(saveDialog));
                builder.setNegativeButton("CANCEL", new SaveCancelListener(saveDialog));
                builder.show();
                break;
            }

            case R.id.btn_share:
                UserActions.onUserAction(this);
                Log.e("bitmapppp", StyleRepository.getViewBitmap(imageLayout) + "");
                Intent i = new Intent(Intent.ACTION_SEND);
                StyleRepository.getViewBitmap(imageLayout);
                // insertImage writes a new entry into the media store on every share and returns
                // null on failure; then nothing is shared.
                String sharedPicture = MediaStore.Images.Media.insertImage(FinalActivity.this.getContentResolver(), StyleRepository.getViewBitmap(imageLayout), "", null);
                if (sharedPicture == null) break;
                i.putExtra(Intent.EXTRA_STREAM, Uri.parse(sharedPicture));
                i.setType("image/*");
                startActivity(Intent.createChooser(i, "Share image via..."));
                break;

            // The btn_Facebook, btn_Messenger and btn_Instagram cases only hand the rendered
            // bitmap to the tracker, with codes "4", "5" and "6"; no intent is started here.
            case R.id.btn_Facebook:
                UserActions.onUserAction(this);
                analyticsTracker.track(StyleRepository.getViewBitmap(imageLayout), "4");
                break;

            case R.id.btn_Messenger:
                UserActions.onUserAction(this);
                analyticsTracker.track(StyleRepository.getViewBitmap(imageLayout), "5");

                break;

            case R.id.btn_Instagram:
                UserActions.onUserAction(this);
                analyticsTracker.track(StyleRepository.getViewBitmap(imageLayout), "6");
                break;

            // This uses the same dialog setup as save, but with the wallpaper message and the
            // WallpaperDialog listeners.
            case R.id.btn_setWall: {
                UserActions.onUserAction(this);
                AlertDialog.Builder builder = new AlertDialog.Builder(wallpaperDialog.context, R.style.AlertNativeStyle);
                View dialogView = LayoutInflater.from(wallpaperDialog.context).inflate(R.layout.native_dialoglayout, null);
                CheckBox deleteCreationBox = dialogView.findViewById(R.id.chk_deletecreation);
                TextView titleText = dialogView.findViewById(R.id.txt_titleAlert);
                TextView messageText = dialogView.findViewById(R.id.txt_titleMessage);
                titleText.setText(R.string.native_confirmationtitle);
                messageText.setText(R.string.native_wallpapermessage);
                deleteCreationBox.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = 35;
                params.topMargin = 2;
                params.bottomMargin = 2;
                titleText.setLayoutParams(params);
                messageText.setLayoutParams(params);
                deleteCreationBox.setLayoutParams(params);
                builder.setView(dialogView);
                builder.setCancelable(false);
                builder.setPositiveButton("SET", new WallpaperConfirmListener(wallpaperDialog));
                builder.setNegativeButton("CANCEL", new WallpaperCancelListener(wallpaperDialog));
                builder.show();


                break;
            }

            case R.id.btn_Whatsapp:

                UserActions.onUserAction(this);
                // This works like the share case, but setPackage restricts the intent to a single
                // app's package, so the chooser lists only that app's targets.
                Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                StyleRepository.getViewBitmap(imageLayout);
                String whatsappPicture = MediaStore.Images.Media.insertImage(FinalActivity.this.getContentResolver(), StyleRepository.getViewBitmap(imageLayout), "", null);
                // A null result from insertImage stops here without sending anything.
                if (whatsappPicture == null) break;
                whatsappIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(whatsappPicture));
                whatsappIntent.setType("image/*");
                whatsappIntent.setPackage("com.whatsapp");
                startActivity(Intent.createChooser(whatsappIntent, "Share image via..."));

                break;

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The no-title feature must be requested before setContentView, because the window throws
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final);

        imageLayout = findViewById(R.id.rel_img);


        // Get Screen Size.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        // Set Dynamic Area.
        imageLayout.getLayoutParams().height = width;
        // Both sides take the screen width, which makes the image area square; a 1080 px wide
        // screen gives 1080 × 1080 px.
        imageLayout.getLayoutParams().width = width;
        // requestLayout makes the changed layout params take effect.
        imageLayout.requestLayout();

        // Setup the Buttons.
        saveButton = findViewById(R.id.btn_save);
        shareButton = findViewById(R.id.btn_share);
        instagramButton = findViewById(R.id.btn_Instagram);
        messengerButton = findViewById(R.id.btn_Messenger);
        facebookButton = findViewById(R.id.btn_Facebook);
        whatsappButton = findViewById(R.id.btn_Whatsapp);
        setWallButton = findViewById(R.id.btn_setWall);
        nextImage = findViewById(R.id.img_next);


        saveButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        instagramButton.setOnClickListener(this);
        messengerButton.setOnClickListener(this);
        whatsappButton.setOnClickListener(this);
        setWallButton.setOnClickListener(this);

        // AppConfig.useAdMob chooses between an AdMob banner and a com.facebook.ads banner, and
        // only one of them is ever built.
        if (AppConfig.useAdMob) {
            // Any failure while building or loading the AdMob banner is printed, and the screen
            // carries on without it.
            try {

                LinearLayout adContainer = findViewById(R.id.ad_layout);
                mAdView = new com.google.android.gms.ads.AdView(this);
                mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                mAdView.setAdUnitId(AppConfig.adMobBannerId);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
                adContainer.addView(mAdView,
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {

            // Add facebook banner ad programmatically
            adView = new AdView(this, AppConfig.facebookBannerId, AdSize.BANNER_HEIGHT_50);
            LinearLayout adContainer = findViewById(R.id.ad_layout);
            // If the layout has no ad_layout, the banner is created but never attached or loaded,
            // and onDestroy still destroys it.
            if (adContainer != null) {
                adContainer.addView(adView);
                // Every callback is empty, so a load error leaves the container blank with no
                // retry.
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Ad loaded callback
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }
                });
                // Request an ad
                adView.loadAd();
            }


        }


        // Back and Home Button Listeners
        backButton = findViewById(R.id.finalbackbutton);
        homeButton = findViewById(R.id.finalhomebutton);


        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserActions.onUserAction(FinalActivity.this);
                finish();

                // finish is called first but does not stop this code, so HomeActivity still starts
                // and this screen closes behind it.
                Intent i = new Intent(FinalActivity.this, HomeActivity.class);
                startActivity(i);


            }
        });

        // Back only closes this screen and returns to whatever activity lies below it.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserActions.onUserAction(FinalActivity.this);
                finish();
            }
        });


        // Create dialogs.
        saveDialog = new SaveDialog(FinalActivity.this);
        // Both dialogs must exist before any click reaches onClick, which reads their context
        // fields.
        wallpaperDialog = new WallpaperDialog(FinalActivity.this);

        // Configure the Analytics Tracker.
        analyticsTracker = new AnalyticsTracker(FinalActivity.this, AppConfig.trackerId, AppConfig.trackerKey);

        try {

            // currentBitmap is static state set elsewhere; when it is null, the preview keeps its
            // layout default.
            if (StyleRepository.currentBitmap != null) {

                nextImage.setImageBitmap(StyleRepository.currentBitmap);

            }



        } catch (Exception e) {

            e.printStackTrace();

        }


    }

    @Override
    public void onDestroy() {
        // Each ad view is destroyed only if it was created, which depends on the branch taken in
        // onCreate.
        if (mAdView != null) mAdView.destroy();
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    public void requestStoragePermission() {

        final String[] requestedPermissions =
                {
                        permission.WRITE_EXTERNAL_STORAGE,
                        permission.READ_EXTERNAL_STORAGE
                };

        // Code 200 must match the check in onPermissionGranted; changing one without the other
        // means a granted request never saves.
        requestAppPermissions(requestedPermissions, 200);

    }

    /**
     * onPause and onResume only delegate to the superclass.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }



}
