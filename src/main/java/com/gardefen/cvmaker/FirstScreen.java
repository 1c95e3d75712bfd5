/*
 * Runs the home screen: it loads ads, asks for a language on first launch, and opens the CV
 * creation flow or the saved-CV viewer. The language choice sets Data.arabic_mode and restarts
 * this activity, so onCreate relabels the title and buttons. Each of the two buttons shows an
 * interstitial ad if one has loaded, then makes sure the app has write access to external storage.
 * If access is granted, the button's action runs at once. If not, permission is requested, and
 * onRequestPermissionsResult resumes the action under request code 1 for Create or 2 for View.
 * Pressing back opens a rate-or-quit dialog instead of leaving.
 */
package com.gardefen.cvmaker;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.File;
import java.util.Date;

public class FirstScreen extends AppCompatActivity {
    /**
     * Loaded once in onCreate. Either button shows it only after loading has finished.
     */
    private InterstitialAd mInterstitialAd;
    Button createButton;
    Button viewButton;
    String productId = "TrivialDrive";
    boolean paymentPending = false;
    public String SKU_CV_Styles = "cv_styles";
    static int permissionRequestCode = 10001;
    public void Payment_Test() {
    }


    /**
     * Shows a dialog that either opens the app's store listing or closes the app.
     */
    public void Rate_Alert_Quit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Rate us");
        builder.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String appPackageName = getPackageName();

                try {
                    // The market: scheme opens the store app directly. If no app handles it,
                    // startActivity throws ActivityNotFoundException.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException e) {
                    // Fallback when no store app is present: the same listing opened as a web
                    // page.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });
        builder.setNegativeButton("Quit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                FirstScreen.this.finish();
                // finishAffinity also closes the activities below this one that share its task
                // affinity, so the app leaves the screen entirely.
                FirstScreen.this.finishAffinity();
            }
        });
        builder.create().show();
    }

    /**
     * Back opens the rate-or-quit dialog instead of closing this screen, so the app is only left
     * through the Quit choice.
     */
    @Override
    public void onBackPressed() {
        Rate_Alert_Quit();
    }

    /**
     * Language dialog. Either choice sets Data.arabic_mode, closes the task's activities and
     * starts a fresh FirstScreen, whose onCreate reads the new mode.
     */
    public void alert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Language Selection :: اختيار اللغة");
        builder.setPositiveButton("العربية", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Data.arabic_mode = 1;
                FirstScreen.this.finish();
                FirstScreen.this.finishAffinity();
                Intent intent = new Intent(FirstScreen.this,FirstScreen.class);
                startActivity(intent);
                // The new activity's onCreate runs later on the main thread, so this flag is
                // already false by then and the dialog is not shown again.
                Data.firsttime = false;

            }
        });
        builder.setNeutralButton("English", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                Data.arabic_mode = 0;
                Intent intent = new Intent(FirstScreen.this,FirstScreen.class);
                FirstScreen.this.finish();
                FirstScreen.this.finishAffinity();
                startActivity(intent);
                Data.firsttime = false;
            }
        });
        builder.create().show();


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_screen);

        // Starts loading the interstitial ad early so it may be ready by the time a button is
        // pressed.
        this.mInterstitialAd = new InterstitialAd(this);
        this.mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder().build();
        this.mInterstitialAd.loadAd(adRequest);

        NativeExpressAdView adView = findViewById(R.id.adViewa);
        NativeExpressAdView native_ads = findViewById(R.id.adViewa);

        adView.loadAd(new AdRequest.Builder().build());
        native_ads.loadAd(new AdRequest.Builder().build());

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("CV Maker : Home");
        if (Data.arabic_mode == 1) {

            actionBar.setTitle("صانع السيرة الذاتية");

        }
        this.createButton = findViewById(R.id.create);
        this.viewButton = findViewById(R.id.view);



        // Button labels follow the mode chosen in the language dialog.
        if (Data.arabic_mode == 1) {
            this.createButton.setText("خلق");
            this.viewButton.setText("رأي");
        } else {
            this.createButton.setText("Create ");
            this.viewButton.setText("View ");
        }

        this.createButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                FirstScreen.this.Payment_Test();
                // If the ad has not loaded, only a log line is written and the rest of the click
                // goes ahead.
                if (FirstScreen.this.mInterstitialAd.isLoaded()) {
                    FirstScreen.this.mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                // Runtime permission checks apply only from API 23. When not yet granted, the
                // action is resumed from onRequestPermissionsResult under code 1.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(FirstScreen.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    FirstScreen.this.create_button();
                } else {
                    ActivityCompat.requestPermissions(FirstScreen.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        });
        // Same flow as the Create button, but it resumes under request code 2 and leads to
        // view_button.
        this.viewButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (FirstScreen.this.mInterstitialAd.isLoaded()) {
                    FirstScreen.this.mInterstitialAd.show();
                } else {
                    Log.d("ads", "The interstitial wasn't loaded yet.");
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(FirstScreen.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    FirstScreen.this.view_button();
                } else {
                    ActivityCompat.requestPermissions(FirstScreen.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                }
            }
        });
        // The language dialog is shown only while Data.firsttime is true. Either choice sets it to
        // false.
        if (Data.firsttime) {
            alert();
        }
    }


    /**
     * Makes sure both app folders exist on external storage, clears earlier CV data and opens the
     * Create screen with a new timestamped PDF name.
     */
    public void create_button() {
        File customPath = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + getPackageName() + "/CV Maker/");
        // mkdirs also creates any missing parent folders. Its result is ignored, so an existing
        // folder does nothing.
        customPath.mkdirs();
        Log.e("test", customPath.toString());
        customPath = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + getPackageName() + "/Pictures/");
        customPath.mkdirs();
        Intent intent = new Intent(this, Create.class);
        // Data is reset before the new name is set and before Create starts, so the new CV begins
        // with no data from an earlier one.
        Data.reset();
        Create.mode = 0;
        // The name uses day-month-year and a 24-hour HH, so morning and evening times differ.
        Data.cv_name = DateFormat.format("dd-MM-yyyy HH:mm:ss", new Date()).toString() + ".pdf";
        startActivity(intent);
    }

    /**
     * Resumes the action that asked for a permission once the user answers. Codes 1 and 2 match
     * the Create and View buttons.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] strings, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, strings, grantResults);
        switch (requestCode) {
            case 1:
                // The result arrays are empty when the request is cancelled, so the length check
                // comes before index 0 is read. On denial nothing happens.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    create_button();
                    return;
                }
                return;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Creates the same two folders that create_button makes, then opens the
                    // viewer.
                    File customPath = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + getPackageName() + "/CV Maker/");
                    customPath.mkdirs();
                    customPath = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + getPackageName() + "/Pictures/");
                    customPath.mkdirs();
                    view_button();
                    return;
                }
                return;
            // For codes 3 and 4, a denial asks for the same permission again under the same code;
            // a grant does nothing further.
            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    return;
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 3);
                    return;
                }
            case 4:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    return;
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 4);
                    return;
                }
            default:
                return;
        }
    }


    /**
     * Opens the Home screen. The folder creation and data reset done for Create are not done on
     * this path.
     */
    public void view_button() {

        Intent intent = new Intent(this, Home.class);
        startActivity(intent);
    }
}
