/*
 * Shows the splash layout with immersive system bars, then after a delay opens MainActivity and
 * finishes itself. The delay is chosen in onCreate from MyApp.ishot: 1000 ms when it is true, 2200
 * ms otherwise, so the 3000 default is always replaced before use. goMain is the single exit path,
 * and onDestroy clears the handler's pending delay.
 */
package com.tallafen.toolbox.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tallafen.toolbox.MainActivity;
import com.tallafen.toolbox.R;
import com.gyf.immersionbar.ImmersionBar;
import com.bravalin.management.nmd.MyApp;

public class SplashActivity extends Activity {

    public FrameLayout adView;
    public LinearLayout adParent;
    public RelativeLayout mRlBg;

    public long delayTime = 3000;
    /**
     * goMain only opens the main screen while this is false; when true, the splash simply stays.
     */
    public boolean isClickAD = false;
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ImmersionBar.with(this)
                .init();
        mRlBg = findViewById(R.id.rl_splash);
        adView = findViewById(R.id.splash_ad_view);
        adParent = findViewById(R.id.splash_ad_parent);
        if (MyApp.ishot){
            delayTime = 1000;
        }else {
            delayTime = 2200;
        }
        Log.d("SplashActivity", "onCreate: delayTime "+delayTime);
        handler.postDelayed(() -> {
            goMain();
        }, delayTime);
    }

    private void goMain() {
        // The check runs through the root view's queue rather than the handler, so isClickAD is
        // read when this runnable runs, not when goMain is called.
        mRlBg.postDelayed(() -> {
            if (!isClickAD) {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Back during the delay leaves the app: the main screen isn't opened after all.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
