/*
 * Runs a phone memory boost as a chain of fragments shown one at a time in a single container:
 * scan, then on some paths a scan-result list, then boost, then a transition screen, which finally
 * opens the result activity and finishes this one. Each fragment reports that it is done through
 * an OnStateChangeListener wired in onCreate, and that callback picks the next fragment. The route
 * depends on the launch intent, the Android version and whether the stored "phone_boost_time" is
 * under an hour old. Static fields keep the last scan list and the version flag across instances.
 */
package com.bravalin.management.nmd.modules.phoneBoost;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.brivetix.common.GbLog;
import com.brivetix.common.base.BaseActivity;
import com.brivetix.common.util.FileSizeUtil;
import com.brivetix.common.util.PrefUtils;
import com.bravalin.management.nmd.R;
import com.bravalin.management.nmd.junkclean.data.MemoryCache;
import com.bravalin.management.nmd.modules.powerBoost.ADResultActivity;
import com.bravalin.management.nmd.util.AppUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PhoneBoostActivity extends BaseActivity {
    public BoostFragment mBoostFragment;
    public ScanFragment mScanFragment;
    public ScanResultFragment mScanResultFragment;
    public TransitionFragment mTransitionFragment;
    public String source;

    /**
     * Replaced with a synchronized wrapper only on the pre-O full-scan path, and emptied when the
     * result activity is opened.
     */
    public static List<MemoryCache> lastScanList = new ArrayList<>();
    public static long boostTotal = 0;

    public boolean mFromCleanerSDK = false;
    public boolean fromNotificationBar = false;
    /**
     * Recomputed in every onCreate. It is true on API 26 and above, where a full scan goes
     * straight to boosting and skips the result list.
     */
    public static boolean isGreaterThanSDKO = false;
    public static long startActivityTime = 0;

    private void initActionbar() {
        Toolbar toolbar = findViewById(R.id.id_toolbar);
        toolbar.setTitle(R.string.phone_boost);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Called from both onCreate and onNewIntent. A null intent leaves every field as it was.
     * fromNotificationBar is only ever set to true, so a later intent without the extra does not
     * clear it.
     */
    private void processIntent(Intent intent) {
        if (intent != null) {
            GbLog.d("fromShortCut", intent.getBooleanExtra("from_shortcut", false));
            if ("boost".equals(intent.getStringExtra("NotificationBar")))
                fromNotificationBar = true;
            // An intent with the cleaner callback action always gets source "sdk", and any
            // "source" extra it carries is ignored.
            mFromCleanerSDK = "com.google.android.gms.cleaner.CLEAN_CALLBACK_CUSTOM".equals(intent.getAction());
            if (mFromCleanerSDK)
                source = "sdk";
            else
                source = intent.getStringExtra("source");
        }
    }

    /**
     * Makes no transaction once the activity is finishing, or destroyed on API 17 and above where
     * isDestroyed exists. commitAllowingStateLoss lets a fragment callback that arrives after the
     * state was saved still switch screens instead of throwing.
     */
    void showFragment(Fragment fragment) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isDestroyed()) {
                return;
            }
        }
        if (isFinishing()) {
            return;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }

    public interface OnStateChangeListener {
        void onStateChange();
    }

    public static void clearLastScanList() {
        lastScanList.clear();
    }

    @Override
    public void onCreate(Bundle onSaveInstanceState) {
        super.onCreate(onSaveInstanceState);
        setContentView(R.layout.activity_phone_boost);

        Log.d(tag, "-----> onCreate: ");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            isGreaterThanSDKO = true;
        else
            isGreaterThanSDKO = false;

        initActionbar();
        processIntent(getIntent());
        startActivityTime = System.currentTimeMillis();
        mScanFragment = new ScanFragment();
        mScanResultFragment = new ScanResultFragment();
        mBoostFragment = new BoostFragment();
        mTransitionFragment = new TransitionFragment();
        // The order of checks matters: a cleaner-callback launch always boosts, even in fast mode.
        // Otherwise fast mode jumps to the transition with nothing boosted, API 26 and above
        // boosts everything scanned, and older versions show the selectable result list.
        mScanFragment.setOnStateChangeListener(new OnStateChangeListener() {
            @Override
            public void onStateChange() {

                if (mFromCleanerSDK) {
                    mBoostFragment.setMemoryCaches(mScanFragment.getMemoryCaches());
                    showFragment(mBoostFragment);
                    return;
                }
                if (mScanFragment.isFast()) {
                    showFragment(mTransitionFragment);
                } else if (isGreaterThanSDKO) {
                    mBoostFragment.setMemoryCaches(mScanFragment.getMemoryCaches());
                    showFragment(mBoostFragment);
                } else {
                    lastScanList = Collections.synchronizedList(mScanFragment.getMemoryCaches());
                    mScanResultFragment.setMemoryCaches(mScanFragment.getMemoryCaches());
                    showFragment(mScanResultFragment);
                }
            }
        });
        mScanResultFragment.setOnStateChangeListener(new OnStateChangeListener() {
            @Override
            public void onStateChange() {

                // Sums the sizes of the chosen entries only. For example, chosen entries of 10 MB
                // and 5 MB give 15 MB and lead to the boost screen. If nothing is chosen the total
                // stays 0 and the boost step is skipped.
                long alreadyBoost = 0;
                for (MemoryCache m : mScanResultFragment.getMemoryCaches()) {
                    if (m.isJunkChoosed())
                        alreadyBoost += m.getFileSize();
                }
                if (alreadyBoost > 0) {
                    mBoostFragment.setMemoryCaches(mScanResultFragment.getMemoryCaches());
                    showFragment(mBoostFragment);
                } else {
                    showFragment(mTransitionFragment);
                }
            }
        });
        mBoostFragment.setOnStateChangeListener(new OnStateChangeListener() {
            @Override
            public void onStateChange() {
                // The percent is handed over before the switch so the transition screen can show
                // it.
                mTransitionFragment.setBoostedPercent(mBoostFragment.getBoostedPercent());
                showFragment(mTransitionFragment);
            }
        });

        mTransitionFragment.setOnStateChangeListener(new OnStateChangeListener() {
            @Override
            public void onStateChange() {
                // Stops a second completion callback from opening the result activity again once
                // finishing has begun.
                if (isFinishing())
                    return;
                Intent intent = new Intent(PhoneBoostActivity.this, ADResultActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("resultType", 3);
                intent.putExtra("source", source);
                intent.putExtra("BoostedMemory", mBoostFragment.getBoostedMemory());
                // Only a positive freed amount is added to the running "Bar_BOOST_TOTAL"
                // preference and gets the percent and size extras. Otherwise the result activity
                // receives only resultType 3, the source and the zero amount.
                if (mBoostFragment.getBoostedMemory() > 0) {
                    PrefUtils.putLong("Bar_BOOST_TOTAL", PrefUtils.getLong("Bar_BOOST_TOTAL", 0) + mBoostFragment.getBoostedMemory());
                    intent.putExtra("resultPercent", mBoostFragment.getBoostedPercent() + "%");
                    intent.putExtra("resultSize", PhoneBoostActivity.this.getString(R.string.finish_released, FileSizeUtil.formatFileSize(mBoostFragment.getBoostedMemory())));
                }
                startActivity(intent);
                clearLastScanList();
                // The transition animation is turned off only on devices that are not
                // low-performance.
                if (!AppUtil.isLowPerformance())
                    overridePendingTransition(0, 0);
                finish();
            }
        });

        // Skip the full scan when a boost ran within the last hour
        if (System.currentTimeMillis() - PrefUtils.getLong("phone_boost_time", 0) < 3600000) {
            // In fast mode the scan callback goes straight to the transition unless this is a
            // cleaner-callback launch.
            mScanFragment.setFast(true);
        }

        // Shown only after all four listeners are wired, so the scan can report completion at any
        // time.
        showFragment(mScanFragment);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        processIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // A launch from the notification bar opens the main activity before finishing, so leaving
        // does not drop the user out of the app.
        if (fromNotificationBar) {
            AppUtil.startMainActivity(this);
        }
        finish();
        if (mScanFragment.isVisible() || mScanResultFragment.isVisible() || mBoostFragment.isVisible()) {
        } else if (mTransitionFragment.isVisible()) {
            if (!mScanFragment.isFast()) {
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in initActionbar goes through the same exit handling as the
            // back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
