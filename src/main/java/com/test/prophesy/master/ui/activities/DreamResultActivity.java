/*
 * Shows the meaning of one dream. initData reads the DreamDataBean passed under the intent extra
 * "data" and puts its type plus "篇" into the header. It also shows "梦见" plus the title, and the
 * content. offerLayout sends the "dreammeaning_view" events and supplies the layout. initView
 * makes the status bar white.
 */
package com.test.prophesy.master.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.tallafen.common.event.AnalyticsEvent;
import com.tallafen.common.event.TdEvent;
import com.test.prophesy.master.R;
import com.test.prophesy.master.beans.DreamInterpretationBeans;

public class DreamResultActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    public AppCompatTextView title;
    @BindView(R.id.ic_back)
    public AppCompatImageView imgBack;
    @BindView(R.id.tv_text)
    public AppCompatTextView tvTitle;
    @BindView(R.id.tv_result)
    public AppCompatTextView tvResult;

    public DreamInterpretationBeans.DataBean.DreamDataBean dreamDataBean;
    

    private void getDataFromLastPage(){
        Intent intent = getIntent();
        // A missing intent or extra leaves dreamDataBean null, and the getType call in handleHead
        // then throws NullPointerException.
        if (intent != null){
            dreamDataBean = (DreamInterpretationBeans.DataBean.DreamDataBean) intent.getSerializableExtra("data");
        }
    }

    @SuppressLint("SetTextI18n")
    private void handleHead(){
        title.setText(dreamDataBean.getType()+"篇");
        imgBack.setOnClickListener(v -> finish());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        // Must run first, because handleHead and the text setters below read dreamDataBean.
        getDataFromLastPage();
        handleHead();
        tvTitle.setText("梦见"+dreamDataBean.getTitle());
        tvResult.setText(dreamDataBean.getContent());
    }

    @Override
    public void initView() {
        applyStatusBarColor(Color.WHITE);
    }

    @Override
    public Object offerLayout() {
        AnalyticsEvent.getInstance().sendEvent("dreammeaning_view");
        TdEvent.onEvent("dreammeaning_view");
        return R.layout.activity_result_dream;
    }

    /**
     * Only calls super, so page tracking still comes from BaseActivity.onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


}
