/*
 * Requests whichever location permissions are not yet granted each time the screen resumes, until
 * one request has come back. The permission dialog itself pauses and resumes the screen, so
 * without the flag a denial would be asked again at once.
 */
package com.brariria.compass;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the location permissions that are missing when the screen resumes, once per screen.
 */
public class CheckPermissionsActivity extends AppCompatActivity {
    public static final int PERMISSION_REQUEST_CODE = 0;
    public String[] needPermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Cleared on any answer to request code 0, granted or not, so the prompt shows at most once
     * per instance of the screen.
     */
    public boolean isNeedCheck = true;

    @Override
    public void onResume() {
        super.onResume();
        if (isNeedCheck) {
            checkPermissions(needPermissions);
        }
    }

    private void checkPermissions(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        // No request is made when nothing is missing, so the flag stays true and the check repeats
        // on later resumes.
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            isNeedCheck = false;
        }
    }
}
