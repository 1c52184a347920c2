/*
 * Runs the start screen: it asks for runtime permissions, loads a native ad into main_natibr and
 * wires five buttons for start, rate, more apps, share and privacy. On Android M and later, the
 * start button opens HomeActivity only once both storage permissions are granted.
 * checkStoragePermissions requests any missing one with code 2000. onRequestPermissionsResult
 * handles the answer, showing a rationale dialog or a settings hint on denial. Back opens
 * ExitActivity and closes this screen.
 */
package com.syrenor.inc.allwifiroutersettings.second_splask;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ui.common.NativeAdViewListener;

import com.syrenor.inc.allwifiroutersettings.Activity.HomeActivity;
import com.syrenor.inc.allwifiroutersettings.R;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirstActivity extends AppCompatActivity {

    public LinearLayout shareLayout;
    public LinearLayout moreLayout;
    public LinearLayout rateLayout;
    public LinearLayout startLayout;
    public LinearLayout privacyLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_splash);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // checkSelfPermission returns 0 for granted and -1 for denied, so the sum is 0 only
            // when all five are granted; for example two denied entries give -2 and trigger the
            // request.
            int permissionChecks = 0;

            for (String permission : permissions) {
                permissionChecks += ContextCompat.checkSelfPermission(this, permission);
            }

            if (permissionChecks != 0) {
                // This asks for all five entries, including those already granted, with request
                // code 1, which onRequestPermissionsResult sends to its default branch without
                // acting.
                requestPermissions(permissions, 1);
            }

        }

        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

        LinearLayout nativeAdContainer = findViewById(R.id.main_natibr);
        NativeAd nativeAd = new NativeAd(this, getString(R.string.fb_native));
        nativeAd.setAdListener(new NativeAdViewListener(this,nativeAdContainer,nativeAd));
        nativeAd.loadAd();

        this.startLayout = findViewById(R.id.start_main);
        this.rateLayout = findViewById(R.id.rate_main);
        this.moreLayout = findViewById(R.id.more_main);
        this.shareLayout = findViewById(R.id.share_main);
        this.privacyLayout = findViewById(R.id.privacy_main);


        this.startLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Before M, permissions are granted at install, so no check is made; from M on, a
                // false result means a request is now showing and the tap does nothing further.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    FirstActivity.startHomeActivity(FirstActivity.this);
                } else if (checkStoragePermissions()) {
                    startHomeActivity(FirstActivity.this);
                }
            }
        });

        this.rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The market scheme needs a store app to handle it; without one, startActivity
                    // throws ActivityNotFoundException and a toast is shown instead.
                    FirstActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + FirstActivity.this.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(FirstActivity.this, " unable to find market app", Toast.LENGTH_LONG).show();
                }
            }
        });

        this.moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Opens the developer's store page with any app that handles https links; if
                    // none exists the exception is caught and a toast is shown.
                    FirstActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper")));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(FirstActivity.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
                }
            }
        });

        this.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent share = new Intent();
                // ACTION_SEND with type text/plain lets a text sharing app receive the store link
                // in EXTRA_TEXT.
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=com.example.allwifiroutersettings");
                share.setType("text/plain");
                FirstActivity.this.startActivity(share);
            }
        });

        this.privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Same pattern as the more-apps button, pointed at the hosted privacy policy.
                    FirstActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy-policy.html")));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(FirstActivity.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Static, so the check in onCreate reads the same five entries each time; the parameter of
     * onRequestPermissionsResult shares this name and hides the field inside that method.
     */
    public static String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS, Manifest.permission.ACCESS_NETWORK_STATE};

    /**
     * Static and given the activity explicitly, so the click listeners can call it with
     * FirstActivity.this.
     */
    public static void startHomeActivity(FirstActivity activity) {
        activity.startActivity(new Intent(activity, HomeActivity.class));
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // This answers checkStoragePermissions. Both storage entries start as granted, so one
            // that is absent from the results counts as granted. Results are matched by name, so
            // their order does not matter.
            case 2000:
                Map<String, Integer> perm = new HashMap<>();
                perm.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perm.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                // An empty grantResults array means the request was interrupted, and nothing
                // happens.
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        // Example: the result [WRITE denied] for a request that asked only for
                        // WRITE leaves READ at its granted default, so WRITE alone decides the
                        // outcome.
                        perm.put(permissions[i], grantResults[i]);
                    }
                    if (perm.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || perm.get(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // shouldShowRequestPermissionRationale is false after the user chose not
                        // to be asked again, so that case falls to the settings toast rather than
                        // a dialog.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE))) {
                            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    switch (i) {
                                        // OK asks again. Cancel shares the same listener and
                                        // does nothing.
                                        case DialogInterface.BUTTON_POSITIVE:
                                            checkStoragePermissions();
                                            return;
                                        default:
                                            return;
                                    }
                                }
                            };
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                            dialogBuilder.setMessage("Permission required for this app");
                            dialogBuilder.setPositiveButton("OK", onClickListener);
                            dialogBuilder.setNegativeButton("Cancel", onClickListener);
                            dialogBuilder.create().show();
                            return;
                        }
                        Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // When both end up granted, nothing more happens here; HomeActivity opens only
                    // on the next tap of the start button.
                    return;
                }
                return;
            case 4:
                // Reads only the first result, so grantResults must hold at least one entry for
                // this branch.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_TEXT, "2131689499 Created By :market://details?id=" + getPackageName());
                    // The banner drawable is decoded and inserted into the shared image store, and
                    // the returned content URI string is attached as EXTRA_STREAM.
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), BitmapFactory.decodeResource(getResources(), R.drawable.banner), null, null)));
                    startActivity(Intent.createChooser(intent, "Share Image using"));
                    return;
                } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // A denied first result with READ still missing asks for READ alone, under
                    // code 1.
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onBackPressed() {
        // ExitActivity is started first and then this screen finishes, so back lands on the exit
        // screen instead of leaving the app.
        startActivity(new Intent(this, ExitActivity.class));
        finish();
    }
    /**
     * Returns true only when both storage permissions are granted. Otherwise it asks for just the
     * missing ones with code 2000 and returns false, and the answer arrives later in
     * onRequestPermissionsResult.
     */
    public boolean checkStoragePermissions() {

        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        List<String> permissionsNeeded = new ArrayList<>();
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (permissionsNeeded.isEmpty()) {
            return true;
        }
        // The array holds one or two entries, only those found missing above.
        ActivityCompat.requestPermissions(this, permissionsNeeded.toArray(new String[permissionsNeeded.size()]), 2000);
        return false;
    }

}
