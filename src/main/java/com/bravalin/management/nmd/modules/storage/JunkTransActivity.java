/*
 * Shows the transition screen after a cleaning run and then hands off to the result screen.
 * onCreate reads the cleaning result from the intent extras, sets up the toolbar, finds the views
 * and starts the transition. That step fills the labels and FunctionFinishView, starts the view's
 * animation after the first layout pass and, once the animation reports it has finished, posts
 * OpenResultRunnable with a 1.5 second delay. The runnable saves the clean time, starts
 * ADResultActivity with the result extras and finishes this activity; onDestroy drops the posted
 * runnable and stops the animation.
 */
package com.bravalin.management.nmd.modules.storage;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.brivetix.common.base.BaseActivity;
import com.brivetix.common.util.PrefUtils;
import com.bravalin.management.nmd.R;
import com.bravalin.management.nmd.modules.phoneBoost.FunctionFinishView;
import com.bravalin.management.nmd.modules.powerBoost.ADResultActivity;
import com.bravalin.management.nmd.modules.result.BrivetixResultActivity;
import com.bravalin.management.nmd.util.AppUtil;
import com.bravalin.management.nmd.common.util.FontsUtil;

public class JunkTransActivity extends BaseActivity {
    public Toolbar                toolbar;
    public FunctionFinishView     finish_view;
    public RelativeLayout         rlTransition;
    public ImageView              transitionSmallAnim;
    public TextView               tvCleanedNum;
    public TextView               tvUnit;
    public TextView               tvCleaned;
    public String[]               resultSize;
    public String[]               resultSizeMB;
    public String                 percent;
    public long                   scoreSize;
    public String                 source;
    public static final String RESULT_SIZE        = "resultSize";
    public static final String RESULT_SIZE_MB     = "resultSizeMB";
    public static final String RESULT_SIZE_APPSCORE = "resultSizeAppScore";
    public static final String RESULT_PERCENT     = "resultPercent";
    public              int    type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storage_trans);
        // Must run before the toolbar setup, because type decides whether the title is replaced.
        initData();
        Log.d(tag, "-----> onCreate: " + type);

        toolbar = findViewById(R.id.id_toolbar);
        // Only the WX-clear type gets a title from code; other types keep the title the toolbar
        // already has.
        if (type == BrivetixResultActivity.RESULT_TYPE_WX_CLEAR) {
            toolbar.setTitle(getString(R.string.wx_cleanr));
        }
        toolbar.setTitleTextColor(getResources().getColor(R.color.black_33));
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so these two
        // calls must stay in this order.
        getSupportActionBar().setElevation(0);
        // View.setElevation exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            toolbar.setElevation(0);
        }

        finish_view = findViewById(R.id.finish_view);
        rlTransition = findViewById(R.id.rl_transition);
        transitionSmallAnim = findViewById(R.id.transitionSmallAnim);
        tvCleaned = findViewById(R.id.tv_cleaned);
        tvCleanedNum = findViewById(R.id.tv_cleaned_num);
        tvUnit = findViewById(R.id.tv_unit);
        // Runs last because it uses every view found above.
        startTransitionAnim();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // getHandler() is null once the view is detached. Clearing it drops the OpenResultRunnable
        // still waiting from postDelayed.
        Handler handler = finish_view.getHandler();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Stops the finish view's animation after the pending callbacks are gone, so no animation
        // end can post a new OpenResultRunnable into a closing activity.
        finish_view.chanlAnima();
    }


    private void initData() {
        // Expects the launching intent to carry an extras bundle; every field below is read from
        // it.
        resultSize = getIntent().getExtras().getStringArray(RESULT_SIZE);
        resultSizeMB = getIntent().getExtras().getStringArray(RESULT_SIZE_MB);
        // Falls back to 0 when no app score was passed.
        scoreSize = getIntent().getExtras().getLong(RESULT_SIZE_APPSCORE, 0);
        percent = getIntent().getExtras().getString(RESULT_PERCENT);
        source = getIntent().getExtras().getString("source");
        // Bundle.getInt returns 0 when "type" is absent, which matches neither labelled branch in
        // startTransitionAnim.
        type = getIntent().getExtras().getInt("type");
        Log.d(tag, "ggg initData: " + (getIntent() == null) + " " + type);
    }


    private void startTransitionAnim() {
        tvCleanedNum.setTypeface(FontsUtil.getThinFont());
        rlTransition.setVisibility(View.VISIBLE);
        // A non-empty resultSize is used as {number, unit}, so it needs at least two entries:
        // {"120", "MB"} shows 120 with unit MB and gives the finish view "120MB".
        if (resultSize != null && resultSize.length > 0) {
            tvCleanedNum.setText(resultSize[0]);
            tvUnit.setText(resultSize[1]);
            finish_view.setShowtext(resultSize[0] + resultSize[1]);
        } else {
            // With no size, only the WX-clear type and type 2 set a message; any other type leaves
            // the labels as laid out.
            if (type == BrivetixResultActivity.RESULT_TYPE_WX_CLEAR) {
                finish_view.setShowtext(getString(R.string.wx_cleanr));
                tvCleaned.setText(R.string.wx_cleanr);
                tvUnit.setText("");
            } else if (type == 2) {
                finish_view.setShowtext(getString(R.string.storage_cleaned));
                tvCleaned.setText(R.string.storage_cleaned);
                tvUnit.setText("");
            }
        }
        // Waits for the first layout pass so the finish view has its size before startPICAnim; the
        // listener removes itself, so the animation starts only once.
        finish_view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                finish_view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                finish_view.startPICAnim(100);
            }
        });
        finish_view.setAnimaEndListenner(new FunctionFinishView.AnimaEndListenner() {
            @Override
            public void getAnimaEndListenner(boolean isFinish) {
                if (isFinish) {
                    // The result screen opens 1500 ms after the animation ends with isFinish true;
                    // a false report opens nothing.
                    finish_view.postDelayed(new OpenResultRunnable(), 1500);
                }
            }
        });
    }

    /**
     * Posted on the finish view's handler; onDestroy removes it if it has not run yet.
     */
    public class OpenResultRunnable implements Runnable {
        private OpenResultRunnable() {
        }

        @Override
        public void run() {
            // Skips the handoff when the activity is already finishing, so no result screen opens
            // after the user has left.
            if (isFinishing()) {
                return;
            }
            //记录清理时间
            PrefUtils.putLong("LAST_JUNK_CLEAN_TIME", System.currentTimeMillis());

            // Uses the application context with the activity's startActivity, so the result screen
            // starts in this task.
            Intent intent = new Intent(getApplicationContext(), ADResultActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing ADResultActivity instead
            // of stacking a second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The WX-clear type is passed on as is; every other type is reported as result type 2.
            if (type == BrivetixResultActivity.RESULT_TYPE_WX_CLEAR) {
                intent.putExtra("resultType", BrivetixResultActivity.RESULT_TYPE_WX_CLEAR);
            } else {
                intent.putExtra("resultType", 2);
            }
            if (resultSize != null && resultSize.length > 0) {
                // The size goes on as one string, e.g. "120MB", and resultSizeMB is then expected
                // to hold at least one entry.
                intent.putExtra(RESULT_SIZE, resultSize[0] + resultSize[1]);
                intent.putExtra(RESULT_SIZE_MB, resultSizeMB[0]);
                intent.putExtra("appscore", scoreSize);
            } else {
                // An empty string tells the result screen that no size was measured.
                intent.putExtra(RESULT_SIZE, "");
            }
            intent.putExtra(RESULT_PERCENT, percent);
            intent.putExtra("source", source);
            startActivity(intent);
            // overridePendingTransition(0, 0) turns off the switch animation, but only on devices
            // that are not low-performance.
            if (!AppUtil.isLowPerformance()) {
                overridePendingTransition(0, 0);
            }
            // Finishes this screen so that going back does not return to the transition.
            finish();
        }
    }
}
