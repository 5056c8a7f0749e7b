/*
 * Main screen whose click handler asks for external-storage read and write permission. Once the
 * permission is granted, it opens WXClearActivity with a "source" extra of "main". Every activity
 * launched from here, through either start method, plays the same transition animation.
 */
package com.bravalin.management.nmd.modules.main;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.brivetix.common.PermissionManager;
import com.brivetix.common.base.BaseActivity;
import com.bravalin.management.nmd.R;
import com.bravalin.management.nmd.modules.phoneBoost.WXClearActivity;

public class MainActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onClick(View view){
        // The listener, dialog title, text, button and icon are all handed to PermissionManager. A
        // denial does nothing, so the user stays on this screen.
        PermissionManager.getInstance().checkPermission(this,
                new String[] {
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, new PermissionManager.PermissionListener() {
                    @Override
                    public void onGrant() {
                        Intent intent = new Intent(MainActivity.this, WXClearActivity.class);
                        intent.putExtra("source", "main");
                        // This goes through this class's startActivity override, so the custom
                        // transition applies to this launch too.
                        MainActivity.this.startActivity(intent);
                    }

                    public void onDeny() {

                    }
                }, R.string.permission_dialog_title, R.string.permission_dialog_content,
                R.string.dialog_permission_button,
                R.drawable.ic_permission_dialog);

    }



    /**
     * overridePendingTransition is called right after the start call so it replaces the default
     * transition for that launch. The same resource is passed as both the enter and the exit
     * animation.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.pop_exit_anim, R.anim.pop_exit_anim);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.pop_exit_anim, R.anim.pop_exit_anim);
    }
}
