/*
 * Searches the dream entries of one category, chosen by the "index" extra, for titles containing a
 * keyword, and shows or opens the matches. Typing in the box runs queryDataFromDb on a new thread,
 * and its message reaches MyHandler, which filters on the main thread and refreshes the list
 * through updateUI and change. The search button or keyboard search action instead calls search,
 * which filters on a single-thread executor and posts either StartRunnable, which opens the first
 * match, or ToastRunnable. Both paths share keytag and index, which must be set before filterData
 * runs. onStop removes pending runnables and stops the executor.
 */
package com.test.prophesy.master.ui.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.test.prophesy.master.R;
import com.test.prophesy.master.adapters.BaseAdapter;
import com.test.prophesy.master.beans.DreamInterpretationBeans;
import com.test.prophesy.master.dao.DreamEntity;
import com.test.prophesy.master.utils.ConstantUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.litepal.LitePal;

public class DreamSearchActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.edit_search)
    public AppCompatEditText input;
    @BindView(R.id.tv_empty_hint)
    public TextView emptyHintTv;
    public int index;//上个页面的索引
    public String keytag;//用来筛选的关键字
    /**
     * Created along with the activity on the main thread, so handleMessage runs there;
     * queryDataFromDb sends its results to it.
     */
    public MyHandler mHandler = new MyHandler(this);
    /**
     * Holds the last posted runnable so onStop can remove it from executeServiceHandler before it
     * runs.
     */
    public StartRunnable startRunnable;
    public ToastRunnable toastRunnable;
    /**
     * The no-argument Handler takes the looper of the thread that builds the activity, which is
     * the main thread, so runnables posted from the executor run on the UI thread.
     */
    public Handler executeServiceHandler = new Handler();
    /**
     * Null until the first search call, and onStop skips all of its cleanup while it is null.
     */
    public ExecutorService executeService;

    @SuppressLint("HandlerLeak")
    public class MyHandler extends Handler {
        public WeakReference<Activity> mActivity;

        public MyHandler(Activity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            Activity activity = mActivity.get();
            // Messages that arrive after the activity is collected or while it is finishing are
            // dropped, so a closing screen's list is not refreshed.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case ConstantUtils.MSG_QUERY_DATA_FINISH:
                    // This message carries the full DreamEntity table from queryDataFromDb, and
                    // filtering runs here on the main thread.
                    updateUI(filterData((List<DreamEntity>) msg.obj));
                    break;
            }
        }
    }

    /**
     * Builds a new adapter for every result list rather than updating the old one. Each row shows
     * the title with the same "梦见" prefix that filterData matches against, and a tap passes that
     * bean as the "data" extra to DreamResultActivity.
     */
    private void change(List<DreamInterpretationBeans.DataBean.DreamDataBean> list) {
        BaseAdapter baseAdapter = new BaseAdapter(this, R.layout.item_layout_search, list) {
            @SuppressLint("SetTextI18n")
            @Override
            public void bindItem(BaseViewHolder holder, int position) {
                AppCompatTextView tv_search_result = holder.getView(R.id.tv_search_result);
                tv_search_result.setText("梦见" + list.get(position).getTitle());
                tv_search_result.setOnClickListener(v -> {
                    Intent intent = new Intent(DreamSearchActivity.this, DreamResultActivity.class);
                    intent.putExtra("data", list.get(position));
                    startActivity(intent);
                });
            }
        };

        mRecyclerView.setAdapter(baseAdapter);
    }

    /**
     * Only the entity at position index is parsed from its typeJson, so the list must hold more
     * than index rows, and keytag must be non-null; every caller sets keytag first. Matching is a
     * plain substring test on the prefixed title: for the title "蛇", a keytag of "见蛇" matches
     * "梦见蛇", and a keytag of "梦见" matches every entry. Matches keep the parsed order.
     */
    private List<DreamInterpretationBeans.DataBean.DreamDataBean> filterData(List<DreamEntity> list) {
        Gson gson = new Gson();
        DreamInterpretationBeans.DataBean dataBean = gson.fromJson(list.get(index).getTypeJson(), DreamInterpretationBeans.DataBean.class);
        List<DreamInterpretationBeans.DataBean.DreamDataBean> searchList = new ArrayList<>();
        for (DreamInterpretationBeans.DataBean.DreamDataBean bean : dataBean.getDreamData()) {
            if (("梦见" + bean.getTitle()).contains(keytag)) {
                searchList.add(bean);
            }
        }

        return searchList;
    }

    private void getDataFromLastPage() {
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to 0 when the extra is absent, which selects the first DreamEntity row.
            index = intent.getIntExtra("index", 0);
            Logger.d("解梦用户点击：" + index);
        }
    }

    private void queryDataFromDb() {
        // 在子线程查询数据库，结果交给 mHandler 在主线程筛选并刷新列表
        new Thread(() -> {
            // Loads the whole table on every query, although filterData reads only one row of it.
            List<DreamEntity> list = LitePal.findAll(DreamEntity.class);
            Message msg = Message.obtain();
            msg.what = ConstantUtils.MSG_QUERY_DATA_FINISH;
            msg.obj = list;
            mHandler.sendMessage(msg);
        }).start();
    }

    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE asks the window to show the keyboard when it gains
        // focus, and the focus request makes the search box the field that receives it.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void updateUI(List<DreamInterpretationBeans.DataBean.DreamDataBean> list) {
        // The hint and the list change together, so an empty result shows the hint above an
        // emptied list.
        emptyHintTv.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        change(list);
    }

    @OnClick({R.id.ic_back, R.id.btn_search, R.id.img_delete_input_data})
    public void doClick(View view) {
        if (view.getId() == R.id.ic_back) {
            finish();
        } else if (view.getId() == R.id.btn_search) {
            // The button path trims the text, while the TextWatcher path uses it as typed.
            keytag = input.getText().toString().trim();
            if (TextUtils.isEmpty(keytag)) {
                // An empty query sets keytag to a fixed string and shows a prompt without
                // searching, and the list stays as it was.
                keytag = "qwer";
                Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
            } else {
                search();
            }

        } else if (view.getId() == R.id.img_delete_input_data) {
            // keytag is set before querying because the query's message is filtered against it.
            // setText("") then also goes through the TextWatcher, which queries again with the
            // same fixed string.
            keytag = "qwer";
            queryDataFromDb();
            input.setText("");
        }
    }

    @Override
    public Object offerLayout() {
        return R.layout.activity_dream_search;
    }

    @Override
    public void initData() {
        // Must run before any query, since filterData reads index.
        getDataFromLastPage();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        input.setOnEditorActionListener((v, actionId, event) -> {
            // IME_NULL covers the Enter key. Returning true consumes every editor action, so the
            // keyboard's default handling never runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                keytag = input.getText().toString().trim();
                if (TextUtils.isEmpty(keytag)) {
                    keytag = "qwer";
                    Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                } else {
                    search();
                }

            }
            return true;
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("输入框监听", "afterTextChanged:" + s.toString());
                // Every change, clearing included, starts a new database thread. Results can
                // arrive in any order, and each is filtered with the keytag that is current when
                // its message is handled.
                if (TextUtils.isEmpty(s.toString())) {
                    keytag = "qwer";
                    queryDataFromDb();
                } else {
                    // Not trimmed, so spaces the user types become part of the match.
                    keytag = s.toString();
                    queryDataFromDb();
                }
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every return to the screen, so the keyboard is requested again after coming back
        // from DreamResultActivity.
        showSoftInputFromWindow(this, input);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (executeService != null) {
            if (startRunnable != null) {
                // Removing the posted runnables keeps a search that has finished from opening
                // DreamResultActivity or showing a toast after the screen is hidden.
                executeServiceHandler.removeCallbacks(startRunnable);
            }

            if (toastRunnable != null) {
                executeServiceHandler.removeCallbacks(toastRunnable);
            }

            // shutdownNow interrupts a running task, and the next search creates a new executor.
            executeService.shutdownNow();
        }
    }

    public void search() {
        // Each search shuts down the last search's executor, which still ends its task, and creates
        // a new single-thread executor that is kept for onStop to shut down.
        if (executeService != null) {
            executeService.shutdown();
        }
        executeService = Executors.newSingleThreadExecutor();
        executeService.execute(() -> {
            // Reads the table and filters on the executor thread, using the index and keytag set
            // on the main thread just before.
            List<DreamInterpretationBeans.DataBean.DreamDataBean> list = filterData(LitePal.findAll(DreamEntity.class));
            // Any match opens the first one directly instead of listing the results; with no match
            // a toast is shown.
            if (list != null && list.size() > 0) {
                startRunnable = new StartRunnable(list);
                executeServiceHandler.post(startRunnable);
            } else {
                toastRunnable = new ToastRunnable();
                executeServiceHandler.post(toastRunnable);
            }
        });
    }

    public class StartRunnable implements Runnable {
        public List<DreamInterpretationBeans.DataBean.DreamDataBean> list;

        public StartRunnable(List<DreamInterpretationBeans.DataBean.DreamDataBean> list) {
            this.list = list;
        }

        @Override
        public void run() {
            Intent intent = new Intent(DreamSearchActivity.this, DreamResultActivity.class);
            // Only list.get(0) is passed on, and search posts this runnable only with a non-empty
            // list.
            intent.putExtra("data", list.get(0));
            startActivity(intent);
        }
    }

    public class ToastRunnable implements Runnable {
        @Override
        public void run() {
            // Tells the user that the search found nothing.
            Toast.makeText(DreamSearchActivity.this, "没有找到内容", Toast.LENGTH_SHORT).show();
        }
    }
}
