/*
 * Shows the result screen after a cleaning task. It reads the outcome from the launching intent,
 * puts a result text into the FunctionFinishView, plays its animation once layout is known, and
 * fades the toolbar out as the content scrolls. onCreate runs findViews, handleIntent,
 * initActionBar, initUI and initTransitionAnim in that order. Each later step needs what an
 * earlier one set: the views found first, the intent values parsed second and the toolbar height
 * computed third. A non-empty size extra also records timestamps and a counter in PrefUtils.
 */
package com.bravalin.management.nmd.modules.result;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import androidx.core.widget.NestedScrollView;

import com.tallafen.common.event.AnalyticsEvent;
import com.tallafen.common.event.TdEvent;
import com.gyf.immersionbar.ImmersionBar;
import com.brivetix.common.GbLog;
import com.brivetix.common.base.BaseActivity;
import com.brivetix.common.util.PrefUtils;
import com.bravalin.management.nmd.R;
import com.bravalin.management.nmd.model.FunctionType;
import com.bravalin.management.nmd.modules.phoneBoost.FunctionFinishView;
import com.bravalin.management.nmd.modules.result.models.ResultPageAdModel;
import com.bravalin.management.nmd.modules.result.view.CustomNestedScrollView;

public class BrivetixResultActivity extends BaseActivity {
    /**
     * Intent extra keys read by handleIntent; launching code must use the same names.
     */
    public static final String INTENT_RESULT_SIZE = "resultSize";
    public static final String INTENT_RESULT_SIZE_MB = "resultSizeMB";
    public static final String INTENT_RESULT_SCORE_SIZE = "appscore";
    public long appScoreSize = 0;
    public static final String INTENT_RESULT_TYPE = "resultType";
    public static final String INTENT_RESULT_CURRENT_TEMP = "resultCurrentTemp";
    public static final String INTENT_RESULT_PUTTEMP = "resultputtemp";
    /**
     * The only type value for which initActionBar inflates a toolbar menu.
     */
    public static final int RESULT_TYPE_WX_CLEAR = 9;
    public static final String INTENT_RESULT_PERCENT = "resultPercent";
    public FrameLayout mAdView;
    public RelativeLayout adViewGroup;
    public ResultPageAdModel resultPageAdModel;
    public FunctionType mCurrentType = FunctionType.JUNK;
    public long openCpuResTime = 0;
    public View toolbar;
    public int dropTemp;
    public static String DATASTEARM = "DATASTEARM";
    public int securityNums;
    public String source;
    public String mSizeToClean;
    public String mSizeMBtoClean;
    public int mEndAnimHeight;

    /**
     * Starts as the theme's actionBarSize in pixels. If that is 0, it is replaced by the toolbar's
     * measured height at the first scroll event. The finish animation also receives this value.
     */
    public int toolbarHeight = 0;

    public int mType;

    public ImageView mBackButton;
    public ImageView mLogoImageView;
    public TextView mTitleTextView;
    public NestedScrollView mScrollView;
    public ActionMenuView mMenuView;

    public FunctionFinishView finish_view;
    public int currentTemp;

    private void findViews() {
        finish_view = findViewById(R.id.finish_view);
        // The cast requires the layout's scrollView to be a CustomNestedScrollView, or onCreate
        // fails with a ClassCastException.
        mScrollView = (CustomNestedScrollView) findViewById(R.id.scrollView);
        mTitleTextView = findViewById(R.id.title);
        mTitleTextView.setVisibility(View.GONE);
        mLogoImageView = findViewById(R.id.logo);

        mBackButton = findViewById(R.id.backButton);
        mMenuView = findViewById(R.id.menuView);
        adViewGroup = findViewById(R.id.adViewGroup);
        mAdView = findViewById(R.id.news);
        // Every function type ends in onBackPressed, which finishes the activity.
        mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCurrentType == FunctionType.PHONE_BOOST) {
                    onBackPressed();
                } else if (mCurrentType == FunctionType.JUNK) {
                    onBackPressed();
                } else {
                    onBackPressed();
                }
            }
        });
    }

    private void initTransitionAnim() {

        // View.post defers ShowNativeAdRunnable to a later main-thread turn after the view is
        // attached, not during onCreate.
        adViewGroup.post(new ShowNativeAdRunnable());

        // Removing the listener makes startBGAnima run only once, after sizes are known and after
        // initActionBar has set toolbarHeight.
        finish_view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                .OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //先释放Observer
                finish_view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //开始完成动画
                finish_view.startBGAnima(400, toolbarHeight);
            }
        });
    }

    private void showNativeAd() {
    }

    public class ShowNativeAdRunnable implements Runnable {
        private ShowNativeAdRunnable() {
        }

        @Override
        public void run() {
            showNativeAd();
        }
    }

    private void handleIntent() {
        Intent intent = getIntent();
        // Missing extras leave mType at 0, the size strings null, and appScoreSize and
        // securityNums at 0.
        mType = intent.getIntExtra(BrivetixResultActivity.INTENT_RESULT_TYPE, 0);
        mSizeToClean = intent.getStringExtra(BrivetixResultActivity.INTENT_RESULT_SIZE);
        mSizeMBtoClean = intent.getStringExtra(BrivetixResultActivity.INTENT_RESULT_SIZE_MB);
        appScoreSize = intent.getLongExtra(BrivetixResultActivity.INTENT_RESULT_SCORE_SIZE, 0);
        GbLog.i("mSizeToClean " + mSizeToClean);
        securityNums = intent.getIntExtra("securityProblems", 0);
        source = intent.getStringExtra("source");
        String currentTem = intent.getStringExtra(INTENT_RESULT_CURRENT_TEMP);
        // Both strings must be non-empty before parsing, and the size extra doubles as the
        // temperature drop. "45" and "3" give currentTemp 45 and dropTemp 3. "45" and "12 MB" set
        // currentTemp to 45 and leave dropTemp at 0 after the caught NumberFormatException.
        if (!TextUtils.isEmpty(currentTem) && !TextUtils.isEmpty(mSizeToClean)) {
            try {
                currentTemp = Integer.valueOf(currentTem);
                dropTemp = Integer.valueOf(mSizeToClean);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }


    private void initActionBar() {
        toolbar = findViewById(R.id.toolbar);


        // Reads the theme's action bar size in pixels, which is 0 when the attribute is absent.
        // recycle releases the TypedArray.
        TypedArray typedArray = getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        toolbarHeight = typedArray.getDimensionPixelSize(0, 0);
        typedArray.recycle();

        // The toolbar stays invisible until the first scroll event sets its alpha from the scroll
        // position.
        toolbar.setAlpha(0);
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                final float toolbarHeightFloat;
                float scrollY = mScrollView.getScrollY();
                if (toolbarHeight == 0) {
                    toolbarHeight = toolbar.getHeight();
                }
                /**
                 * 布局滑动距离除以toolbar高度约为透明度变化区间，当滑动距离大于toolbar高度的时候，该值最大为1
                 * 1减去这个值就是toolbar的透明度，当为0时，toolbar完全消失
                 */
                toolbarHeightFloat = (scrollY / toolbarHeight);
                // With a 168-pixel toolbar, scrollY 84 gives 0.5 and alpha 0.5, while scrollY 300
                // is capped at 1 and gives alpha 0.
                float alpha = toolbarHeightFloat > 1 ? 1 : toolbarHeightFloat;

                alpha = 1 - alpha;
                toolbar.setAlpha(alpha);
            }
        });

        //加载ActionBar中的MenuView
        final MenuBuilder menu = (MenuBuilder) mMenuView.getMenu();

        // Every type falls to the default branch, so menu clicks go to onOptionsItemSelected.
        mMenuView.setOnMenuItemClickListener(new ActionMenuView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (mType) {
                    default:
                        return onOptionsItemSelected(menuItem);
                }
            }
        });

        int toolbarMenu = -1;

        switch (mType) {
            case RESULT_TYPE_WX_CLEAR:
                toolbarMenu = R.menu.menu_security_whitelist;
                break;
            default:
                break;
        }

        // Only type 9 inflates menu_security_whitelist into the ActionMenuView's menu.
        if (toolbarMenu != -1) {
            getMenuInflater().inflate(toolbarMenu, menu);
        } else {
            //若不需要加载MenuView，直接隐藏即可
            mMenuView.setVisibility(View.GONE);
        }
    }

    private void initUI() {
        long currentTime = System.currentTimeMillis();
        Log.d(tag, "initUI: mType == " + mType);

        // A null or empty size shows the wx_clear_result_good text and writes no preferences.
        if (TextUtils.isEmpty(mSizeToClean)) {
            finish_view.setShowtext(getString(R.string.wx_clear_result_good));
        } else {
            // Both timestamps get the same currentTime value and is_overlay_showed is set true.
            // result_phone_boost_times goes up by one for each result shown, so 2 becomes 3.
            PrefUtils.putLong("junk_wx_time", currentTime);
            PrefUtils.putBoolean("is_overlay_showed", true);
            PrefUtils.putInt("result_phone_boost_times",
                    PrefUtils.getInt("result_phone_boost_times", 0) + 1);
            PrefUtils.putLong("phone_boost_time", currentTime);
            finish_view.setShowtext(mSizeToClean);
        }
    }


    @Override
    public void onBackPressed() {
        if ("net".equals(source)) {
            finish();
            return;
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cl_activity_result_layout);
        // The same cleanfinish_view event goes to both AnalyticsEvent and TdEvent on each
        // creation.
        AnalyticsEvent.getInstance().sendEvent("cleanfinish_view");
        TdEvent.onEvent("cleanfinish_view");
        Log.i("ggg", "BrivetixResultActivity onCreate");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.wxclearColor)
                .init();
        findViews();
        handleIntent();
        initActionBar();
        initUI();
        initTransitionAnim();

    }


    /**
     * Also receives clicks from the toolbar's ActionMenuView, forwarded by the listener set in
     * initActionBar.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Handle item selection
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // This runs on every stop, so chanlAnima is called even when the activity is only
        // backgrounded. startBGAnima is not run again on restart, because its layout listener was
        // already removed.
        finish_view.chanlAnima();
    }
}
