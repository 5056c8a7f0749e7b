/*
 * Hosts a chain of fragments in R.id.container, each swapped in by showFragment when the previous
 * fragment's listener fires. onCreate records the "clean_view" event, then runs init, initViews,
 * setListener and getData. The last step opens the result screen with resultType, source,
 * BoostedMemory, taskKey and isNewTask. When any memory was freed, it also passes a formatted
 * percent and size and adds the freed amount to a running total kept in preferences. The listener
 * for mWxScanResultFragment forwards its list to the boost fragment only when the chosen entries
 * add up to more than zero.
 */
package com.bravalin.management.nmd.modules.phoneBoost;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.tallafen.common.event.AnalyticsEvent;
import com.tallafen.common.event.TdEvent;
import com.gyf.immersionbar.ImmersionBar;
import com.brivetix.common.base.BaseActivity;
import com.brivetix.common.util.FileSizeUtil;
import com.brivetix.common.util.PrefUtils;
import com.bravalin.management.nmd.R;
import com.bravalin.management.nmd.junkclean.data.MemoryCache;
import com.bravalin.management.nmd.modules.powerBoost.ADResultActivity;
import com.bravalin.management.nmd.modules.result.BrivetixResultActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the clean flow. The clean fragment hands the measured size to the boost fragment, which
 * deletes the cache; the transition fragment then opens ADResultActivity and finishes this screen.
 */
public class WXClearActivity extends BaseActivity {
    public Toolbar mToolbar;
    public WXCleanFragment wXCleanFragment;
    public ScanResultFragment mScanResultFragment;
    public WXScanResultFragment mWxScanResultFragment;
    public TransitionFragment mTransitionFragment;
    public WXClearBoostFragment mBoostFragment;
    public String taskKey;
    public boolean isNewTask;
    public String source;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_clear);
        // The same event name goes to both analytics services.
        AnalyticsEvent.getInstance().sendEvent("clean_view");
        TdEvent.onEvent("clean_view");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.wxclearColor).init();
        // Order matters: initViews creates the fragments that setListener registers on. getData
        // can come last because the listeners read taskKey and isNewTask only when they fire.
        init();
        initViews();
        setListener();
        getData();
    }

    private void getData() {
        Intent intent = getIntent();
        if (intent != null) {
            taskKey = intent.getStringExtra("taskKey");
            // A missing isNewTask extra gives false, and a missing taskKey leaves the field null;
            // both are passed on unchanged to the result screen.
            isNewTask = intent.getBooleanExtra("isNewTask", false);
        }
    }


    private void init() {
        // Fixed value sent to the result screen as its "source" extra.
        source = "sdk";
    }


    private void initViews() {
        initToolbar();
        // After recreation the system has restored the shown fragment; a restored clean fragment is
        // kept, so setListener reaches it and no second scan is added over it.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.container);
        wXCleanFragment = restored instanceof WXCleanFragment ? (WXCleanFragment) restored : WXCleanFragment.newInstance();
        mScanResultFragment = new ScanResultFragment();
        mWxScanResultFragment = new WXScanResultFragment();
        mTransitionFragment = new TransitionFragment();
        mBoostFragment = new WXClearBoostFragment();
        // commitAllowingStateLoss lets the commit go through even after state has been saved. Any
        // other restored fragment lost its listener and state, so the clean starts over in its place.
        if (restored != wXCleanFragment) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, wXCleanFragment).commitAllowingStateLoss();
        }


    }

    private void initToolbar() {
        mToolbar = findViewById(R.id.id_toolbar);
        mToolbar.setTitle(R.string.wx_cleanr);
        // Opaque white in ARGB.
        mToolbar.setTitleTextColor(0xffffffff);
        mToolbar.setNavigationIcon(R.drawable.cl_backicon_white_1);
        setSupportActionBar(mToolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setListener() {
        wXCleanFragment.setOnStateChangeListener(new WXCleanFragment.OnStateChangeListener() {
            @Override
            public void onCacheDataGet(long cacheSize) {
                // Gives the boost fragment an empty list and the measured size, which it deletes
                // and reports.
                mBoostFragment.setMemoryCaches(new ArrayList<MemoryCache>());
                // The size is set before the fragment is shown because the boost fragment reads
                // mCacheSize when its view is created.
                mBoostFragment.mCacheSize = cacheSize;
                showFragment(mBoostFragment);
            }
        });

        mBoostFragment.setOnStateChangeListener(new PhoneBoostActivity.OnStateChangeListener() {
            @Override
            public void onStateChange() {
                // The percent is read before the switch because the transition fragment needs it
                // when it is shown.
                mTransitionFragment.setBoostedPercent(mBoostFragment.getBoostedPercent());
                showFragment(mTransitionFragment);
            }
        });

        mTransitionFragment.setOnStateChangeListener(new PhoneBoostActivity.OnStateChangeListener() {
            @Override
            public void onStateChange() {
                // Returns early once finish has run, so a late second callback cannot start the
                // result screen again.
                if (WXClearActivity.this.isFinishing()){
                    return;
                }
                Intent intent = new Intent(WXClearActivity.this, ADResultActivity.class);
                // If ADResultActivity is already in the task, the activities above it are cleared
                // and that instance is reused.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("resultType", BrivetixResultActivity.RESULT_TYPE_WX_CLEAR);
                intent.putExtra("source", source);
                intent.putExtra("BoostedMemory", mBoostFragment.getBoostedMemory());
                intent.putExtra("taskKey", taskKey);
                intent.putExtra("isNewTask", isNewTask);
                // Only a positive amount updates the stored total and adds the percent and size
                // extras. For example, a stored 5,000,000 plus 2,000,000 freed becomes 7,000,000.
                // With 0 freed, the result screen gets neither extra.
                if (mBoostFragment.getBoostedMemory() > 0) {
                    PrefUtils.putLong("Bar_BOOST_TOTAL", PrefUtils.getLong("Bar_BOOST_TOTAL", 0) + mBoostFragment.getBoostedMemory());
                    intent.putExtra("resultPercent", mBoostFragment.getBoostedPercent() + "%");
                    intent.putExtra("resultSize", getString(R.string.finish_released, FileSizeUtil.formatFileSize(mBoostFragment.getBoostedMemory())));
                }
                startActivity(intent);
                finish();
            }
        });

        mWxScanResultFragment.setOnStateChangeListener(new PhoneBoostActivity.OnStateChangeListener() {
            @Override
            public void onStateChange() {
                // Only entries marked as chosen count. For sizes 400 (chosen) and 600 (not
                // chosen), totalJunk is 400, so the boost runs; if nothing is chosen, it goes
                // straight to the transition.
                long totalJunk = 0L;

                List<MemoryCache> memoryCacheList = mWxScanResultFragment.getMemoryCaches();
                for (MemoryCache memoryCache : memoryCacheList) {
                    if (memoryCache.isJunkChoosed()) {
                        totalJunk = totalJunk + memoryCache.getFileSize();
                    }
                }

                if (totalJunk > 0) {
                    // The boost fragment gets the same list object, not a copy.
                    mBoostFragment.setMemoryCaches(mWxScanResultFragment.getMemoryCaches());
                    showFragment(mBoostFragment);
                } else {
                    showFragment(mTransitionFragment);
                }
            }
        });
    }

    private void showFragment(Fragment fragment) {
        // isDestroyed exists only from API 17, so the check is skipped on older releases;
        // isFinishing below covers every release.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isDestroyed()) {
                return;
            }
        }
        if (isFinishing()){
            return;
        }

        // Replacing without a back stack removes the current fragment, so its onDestroy runs. For
        // the clean fragment, that cancels its scan task.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }

}
