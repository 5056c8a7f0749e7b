/*
 * Shows the dream entries of one category in a two-column grid and leads to the detail and search
 * screens. getDataFromLastPage must run first in initData, because handleHead and the adapter read
 * the DataBean from the "data" extra, and the index it reads is passed on to DreamSearchActivity.
 * There that index chooses which stored DreamEntity row to search. Tapping an entry opens
 * DreamResultActivity with that entry and records one click event through three analytics calls.
 */
package com.test.prophesy.master.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tendcloud.tenddata.TCAgent;
import com.test.prophesy.master.R;
import com.test.prophesy.master.adapters.BaseAdapter;
import com.test.prophesy.master.beans.DreamInterpretationBeans;
import com.test.prophesy.master.utils.SingleClickListener;
import com.umeng.analytics.MobclickAgent;

import mobi.selnoto.anay.lite.AnalyticsSdk;

public class DreamSelectActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.ic_back)
    public AppCompatImageView imgBack;
    @BindView(R.id.tv_title)
    public AppCompatTextView title;
    @BindView(R.id.edit_search)
    public AppCompatTextView search;
    /**
     * Null when the "data" extra is missing, and handleHead and the adapter then fail, so the
     * starting screen must pass it.
     */
    public DreamInterpretationBeans.DataBean dataBean;
    public int index;//上个页面的索引

    private void getDataFromLastPage() {
        Intent intent = getIntent();
        if (intent != null) {
            dataBean = (DreamInterpretationBeans.DataBean) intent.getSerializableExtra("data");
            index = intent.getIntExtra("index", 0);
        }
    }

    @SuppressLint("SetTextI18n")
    private void handleHead() {
        // The title is the type of the first entry plus "篇", so the entry list must not be empty.
        title.setText(dataBean.getDreamData().get(0).getType() + "篇");

        imgBack.setOnClickListener(view -> finish());

        search.setOnClickListener(view -> {
            Intent intent = new Intent(this, DreamSearchActivity.class);
            // Forwards the index from the previous page unchanged; DreamSearchActivity uses it to
            // pick the DreamEntity row it filters.
            intent.putExtra("index", index);
            startActivity(intent);
        });
    }

    @Override
    public Object offerLayout() {
        return R.layout.activity_select_dream;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        getDataFromLastPage();

        handleHead();
        
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        BaseAdapter baseAdapter = new BaseAdapter(this, R.layout.item_dream_menu_info, dataBean.getDreamData()) {
            @Override
            public void bindItem(BaseViewHolder holder, int position) {
                AppCompatTextView tv_title = holder.getView(R.id.tv_title);
                // Adds the same "梦见" prefix that the search screen shows and matches against.
                tv_title.setText("梦见" + dataBean.getDreamData().get(position).getTitle());
                tv_title.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick() {
                        Intent intent = new Intent(DreamSelectActivity.this, DreamResultActivity.class);
                        intent.putExtra("data", dataBean.getDreamData().get(position));
                        startActivity(intent);
                        // All three analytics calls send the same event name, and the third also
                        // sends the app name as its title.
                        MobclickAgent.onEvent(DreamSelectActivity.this, "click_dream_sort_result");
                        TCAgent.onEvent(getApplicationContext(), "click_dream_sort_result");
                        String titleStr = getResources().getString(R.string.app_name);
                        String labelStr = "click_dream_sort_result";
                        AnalyticsSdk.sendEvent(titleStr, labelStr, null, null, null, null);
                    }
                });
            }
        };

        mRecyclerView.setAdapter(baseAdapter);
    }

}
