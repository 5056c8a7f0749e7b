/*
 * Base for screens that fixes the start-up order. The final onCreate sets the content view from
 * offerLayout, binds ButterKnife views, lays the window out under a transparent status bar, then
 * calls initView before initData. offerLayout must return a layout resource id or a View; anything
 * else throws. onResume and onPause report page start and end under the simple class name, and
 * onDestroy unbinds the views and drops the content view.
 */
package com.test.prophesy.master.ui.activities;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.ColorUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import mobi.selnoto.anay.lite.AnalyticsSdk;

/**
 * des:新建Activity基础类
 */
public abstract class BaseActivity extends AppCompatActivity {

    public  Unbinder mBinder;
    public  View contentView;
    public  String   className;

    public BaseActivity() {
        // getClass returns the runtime subclass, so each screen reports its own name, such as
        // "DreamResultActivity".
        className = getClass().getSimpleName();
    }

    /**
     * 判断当前颜色是否为亮色
     */
    private boolean isLightColor(@ColorInt int color) {
        // Luminance runs from 0 to 1: white gives 1.0 and counts as light, black gives 0.0.
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }

    /**
     * 沉浸式设置 DecorView会占满屏，
     * 且会把布局顶到statusBar底下
     * <p>
     * 如果转回常态，需重置View.SYSTEM_UI_FLAG_VISIBLE
     */
    private void setImmersiveStatusBar() {

        // setSystemUiVisibility replaces the whole flag set, so a later applyStatusBarColor call
        // overwrites these two layout flags.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

    }

    /**
     * 沉浸式状态栏
     *
     * @param statusColor 需要设置的色值
     */
    public void applyStatusBarColor(@ColorInt int statusColor) {
        // Below API 23 (M) nothing changes, because the light status bar flag needs that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The translucent flag is cleared so that the color set next is drawn as given.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(statusColor);
            // With Color.WHITE the luminance is 1.0, so the light-bar flag is set and the status
            // bar icons turn dark.
            if (isLightColor(statusColor)) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 初始化view
     */
    public abstract void initView();

    /**
     * @return 提供布局
     */
    public abstract Object offerLayout();

    /**
     * offerLayout() runs once per call, so its side effects, such as view events, happen once.
     */
    public View convertView() {
        Object layout = offerLayout();
        if (layout instanceof Integer) {
            // With no parent, the layout_ attributes of the XML root are not applied here;
            // setContentView supplies the params.
            contentView = LayoutInflater.from(this).inflate((Integer) layout, null, false);
        } else if (layout instanceof View) {
            contentView = (View) layout;
        } else {
            throw new IllegalArgumentException("wrong param, please offer layout id of integer or a view instance");
        }

        return contentView;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set first, because the ButterKnife binding looks the ids up
        // from the window's decor view.
        setContentView(convertView());
        mBinder = ButterKnife.bind(this);
        setImmersiveStatusBar();
        initView();
        initData();
        // onResume also sends this event, so a fresh launch sends it twice, once here and once in
        // onResume.
        AnalyticsSdk.sendRealActiveEvent();
    }

    @Override
    public void onDestroy() {
        // The reference is nulled after unbinding because a second unbind on the binding throws
        // IllegalStateException.
        if (mBinder != null) {
            mBinder.unbind();
            mBinder = null;
        }
        contentView = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the onPageStart in onResume under the same className.
        TCAgent.onPageEnd(this, className);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsSdk.sendRealActiveEvent();
        TCAgent.onPageStart(this, className);
        MobclickAgent.onResume(this);
    }

}
