/*
 * Reads the launch extras, maps resultType to a FunctionType, then forwards straight to
 * BrivetixResultActivity and closes itself. finishEvent() is the single exit path: onCreate
 * reaches it through showAd(), and the close button and back key call it too. The forwarded intent
 * carries every incoming extra plus taskKey and isNewTask.
 */
package com.bravalin.management.nmd.modules.powerBoost;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brivetix.common.App;
import com.bravalin.management.nmd.R;
import com.bravalin.management.nmd.model.FunctionType;
import com.bravalin.management.nmd.modules.result.BrivetixResultActivity;
import com.bravalin.management.nmd.util.AppUtil;

/**
 * Shows no ad itself. showAd() only calls finishEvent(), so onCreate always ends by starting
 * BrivetixResultActivity and finishing.
 */
public class ADResultActivity extends Activity {
    /**
     * Defaults to JUNK; initUI() switches it to WECHAT_CLEAN only when resultType is 12.
     */
    public FunctionType mCurrentType = FunctionType.JUNK;
    public FrameLayout adViewGroup;
    public String source;
    public int mType;
    public ImageView img_close;
    public Intent intentAD;
    public String taskKey;
    public boolean isNewTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_result);
        adViewGroup = findViewById(R.id.fl_ad_group);
        img_close = findViewById(R.id.img_close);
        // Kept in a field because finishEvent() copies all of its extras into the next intent.
        intentAD = getIntent();
        source = intentAD.getStringExtra("source");
        // A missing extra gives 0, which leaves mCurrentType at JUNK.
        mType = intentAD.getIntExtra("resultType", 0);
        Log.i("ggg", " mType: " + mType);
        getData();
        initUI();
        showAd();
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishEvent();
            }
        });
    }

    private void getData() {
        Intent intent = getIntent();
        if (intent != null) {
            taskKey = intent.getStringExtra("taskKey");
            // Missing extras leave taskKey null and isNewTask false, and those values are
            // forwarded as they are.
            isNewTask = intent.getBooleanExtra("isNewTask", false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initUI() {

        if (mType == 12) {
            Log.i("ggg", "微信清理");
            mCurrentType = FunctionType.WECHAT_CLEAN;
        }
    }

    private void showAd() {


        finishEvent();
    }

    private void finishEvent() {
        Intent intent = new Intent(App.get(), BrivetixResultActivity.class);
        // Copies every extra from the launching intent, so source and resultType reach the result
        // screen without being set one by one.
        intent.putExtras(intentAD);
        intent.putExtra("taskKey", taskKey);
        intent.putExtra("isNewTask", isNewTask);
        startActivity(intent);
        // A zero transition suppresses the animation, except on devices AppUtil reports as low
        // performance, which keep the default transition; it has to follow startActivity to apply
        // to this switch.
        if (!AppUtil.isLowPerformance()) {
            overridePendingTransition(0, 0);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishEvent();
        }
        return super.onKeyDown(keyCode, event);
    }

}
