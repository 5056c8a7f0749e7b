/*
 * Shows the dream categories in a three-column grid. initData sets the header and the icon table.
 * It then starts a thread that reads dream.json from assets and parses it with Gson. The thread
 * posts the result to MyHandler on the main thread and, on first run, stores each category as a
 * DreamEntity row. updateUI builds an adapter whose rows take a title from getTitle() and an icon
 * from img by position. A click on a row opens DreamSelectActivity with that category and its
 * index.
 */
package com.test.prophesy.master.ui.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tallafen.common.event.AnalyticsEvent;
import com.tallafen.common.event.TdEvent;
import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;
import com.test.prophesy.master.R;
import com.test.prophesy.master.adapters.BaseAdapter;
import com.test.prophesy.master.beans.DreamInterpretationBeans;
import com.test.prophesy.master.dao.DreamEntity;
import com.test.prophesy.master.utils.ConstantUtils;
import com.test.prophesy.master.utils.SPUtil;
import com.test.prophesy.master.utils.SingleClickListener;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.List;

import mobi.selnoto.anay.lite.AnalyticsSdk;

/**
 * des:梦境解析分类
 */
public class DreamInterpretationMenuActivity extends BaseActivity {
    
    @BindView(R.id.tv_title)
    public AppCompatTextView title;
    @BindView(R.id.ic_back)
    public AppCompatImageView imgBack;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    
    public BaseAdapter mAdapter;
    public DreamInterpretationBeans dreamInterpretationBeans;
    /**
     * Row positions index this array directly, so the grid has icons for at most ten categories
     * (positions 0 to 9).
     */
    public int[] img;
    
    /**
     * The field initializer runs on the thread that builds the activity, the main thread, so the
     * no-argument Handler constructor ties it to the main looper and handleMessage runs on the UI
     * thread.
     */
    public MyHandler mHandler = new MyHandler(this);

    @Override
    public void initData() {
        
        handleHead();
        offerImageData();
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,3));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Parsing and saving run off the UI thread; the grid is filled only when the handler
        // receives the result.
        processData();
    }
    
    private void handleHead(){
        title.setText("周公解梦");
        imgBack.setOnClickListener(v -> finish());
    }
    
    private void offerImageData(){
        img = new int[]{
                R.drawable.dream0,
                R.drawable.dream1,
                R.drawable.dream2,
                R.drawable.dream3,
                R.drawable.dream4,
                R.drawable.dream5,
                R.drawable.dream6,
                R.drawable.dream7,
                R.drawable.dream8,
                R.drawable.dream9,
        };
    }
    
    private void processData() {
        new Thread(() -> {
            Gson gson = new Gson();
            // The message is taken from the shared pool rather than created.
            Message message = Message.obtain();
            // The only message kind handled.
            message.what = ConstantUtils.MSG_PROCESS_DATA_FINISH;
            // If reading the asset fails, getAssetsData returns an empty string and Gson yields
            // null for it.
            DreamInterpretationBeans beans = gson.fromJson(getAssetsData(), DreamInterpretationBeans.class);
            message.obj = beans;
            // The result is posted before saving, so the grid can appear while the database writes
            // are still running.
            mHandler.sendMessage(message);
            // Runs on the worker thread, so the LitePal writes stay off the UI thread.
            saveData2DB(beans);
        }).start();
    }
    
    @SuppressLint("HandlerLeak")
    public class MyHandler extends Handler {
        
        public WeakReference<Activity> mActivity;
        
        public MyHandler(Activity activity) {
            mActivity = new WeakReference<>(activity);
        }
        
        @Override
        public void handleMessage(@NonNull  Message msg) {
            Activity activity = mActivity.get();
            // Messages that arrive after the activity is gone or finishing are dropped, so no view
            // is touched after finish.
            if (activity != null && !activity.isFinishing()) {
                if (msg.what == ConstantUtils.MSG_PROCESS_DATA_FINISH) {
                    // The inner class writes the outer activity's field and then builds the
                    // adapter.
                    dreamInterpretationBeans = (DreamInterpretationBeans) msg.obj;
                    updateUI(dreamInterpretationBeans);
                }
            }
        }
    }
    
    private void saveData2DB(DreamInterpretationBeans beans){
        // The flag defaults to true, so the first launch saves. It is cleared only after a
        // non-null list has been stored; if the list is null the next launch tries again.
        if (SPUtil.getBoolean(ConstantUtils.DREAM_FIRST_SAVE, true,this)){
            List<DreamInterpretationBeans.DataBean> data = beans.getData();
            if (data != null){
                Gson gson = new Gson();
                for (int i = 0; i < data.size(); i++) {
                    DreamEntity entity = new DreamEntity();
                    // typeIndex is the list position, the same value passed as "index" in
                    // updateUI. The third category gets 2.
                    entity.setTypeIndex(i);
                    entity.setTypeJson(gson.toJson(data.get(i)));
                    // Each category is saved with its own call, one row per element.
                    entity.save();
                }
                SPUtil.putBoolean(ConstantUtils.DREAM_FIRST_SAVE,false,this);
            }
        }
    }
    
    private void updateUI(DreamInterpretationBeans beans) {
        // Item count comes from getData(), while titles come from getTitle() at the same position,
        // so both lists must share order and getTitle() must be at least as long.
        mAdapter = new BaseAdapter(this,R.layout.item_dream_menu,beans.getData()){
            @Override
            public void bindItem(BaseViewHolder holder, int position) {
                // Listeners are set on every bind and replace the old ones, so a recycled holder
                // acts for its current position.
                AppCompatImageView view = holder.getView(R.id.img_menu);
                AppCompatTextView tvDesc = holder.getView(R.id.tv_menu_desc);
                tvDesc.setText(beans.getTitle().get(position));
                view.setImageResource(img[position]);
                // Returning false lets the click listener still fire; the icon shrinks to 0.7 on
                // down and returns to 1.0 on up or cancel.
                view.setOnTouchListener((v, event) -> {
                    switch (event.getAction()){
                        case MotionEvent.ACTION_DOWN:
                            view.animate().scaleX(0.7f).scaleY(0.7f).setDuration(300).start();
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).start();
                            break;
                        default:
                            break;
                    }
                    return false;
                });

                view.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick() {
                        Intent intent = new Intent(DreamInterpretationMenuActivity.this,DreamSelectActivity.class);
                        // The extras are keyed "data" (the chosen category) and "index" (its
                        // position).
                        intent.putExtra("data", beans.getData().get(position));
                        intent.putExtra("index",position);
                        startActivity(intent);
                        // The same event name goes to three analytics SDKs.
                        MobclickAgent.onEvent(DreamInterpretationMenuActivity.this, "click_dream_sort");
                        TCAgent.onEvent(getApplicationContext(), "click_dream_sort");
                        AnalyticsSdk.sendEvent(getResources().getString(R.string.app_name)
                                , "click_dream_sort", null, null, null, null);
                    }
                });
            }
        };
        
        mRecyclerView.setAdapter(mAdapter);
        
    }
    
    @Override
    public void initView() {
        // BaseActivity calls this before initData; white is light, so the status bar icons turn
        // dark.
        applyStatusBarColor(Color.WHITE);
    }
    
    @Override
    public Object offerLayout() {
        // Each call sends both events; BaseActivity.convertView calls this once per screen.
        AnalyticsEvent.getInstance().sendEvent("dream_view");
        TdEvent.onEvent("dream_view");
        return R.layout.activity_dream_interpretation_menu;
    }
    
    /**
     * 获取assets文件夹 json数据
     *
     * @return String
     */
    private String getAssetsData() {
        try {
            InputStream is = getAssets().open("dream.json");
            // The whole file is read into one buffer sized by available() and decoded as UTF-8; on
            // IOException the method returns an empty string.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
}
