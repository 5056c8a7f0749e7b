/*
 * Shows a pull-to-refresh list of content in two tabs, recommend and history, with the chosen tab
 * held in the static ContentViewModel.btnType. Every refresh sends an analytics event for the
 * current tab and calls viewModel.request(false) for recommend or request(true) for history.
 * Results arrive as ContentState values through LiveData observed from onStart to onStop; each one
 * fills the adapter or shows an empty or no-network error view. Switching tabs saves the outgoing
 * tab's first visible item and its top offset in the view model, and each incoming state scrolls
 * back to the saved place for the current tab.
 */
package com.tallafen.toolbox.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallafen.common.event.AnalyticsEvent;
import com.tallafen.common.event.TdEvent;
import com.tallafen.toolbox.R;
import com.tallafen.toolbox.ui.home.data.ContentState;
import com.tallafen.toolbox.ui.view.ErrorView;
import com.google.android.material.button.MaterialButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ContentFragment extends Fragment {


    public View rootView;
    public ContentItemRecyclerViewAdapter adapter;
    public ErrorView errorView;
    /**
     * Kept in this fragment's own ViewModelStore, so the saved scroll states live as long as this
     * fragment instance.
     */
    public ContentViewModel viewModel;
    /**
     * Also used to capture and restore each tab's scroll position, not only to lay out the list.
     */
    public LinearLayoutManager linearLayoutManager;
    public SmartRefreshLayout refresh;

    public MaterialButton recommendBtn;
    public MaterialButton historyBtn;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public ContentFragment() {
    }

    @SuppressWarnings("unused")
    public static ContentFragment newInstance() {
        return new ContentFragment();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is attached by onCreate, so the application is available for the
        // AndroidViewModel factory.
        viewModel = new ViewModelProvider(getViewModelStore(), ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(ContentViewModel.class);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_content, container, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after onViewCreated, so adapter, errorView, refresh and linearLayoutManager
        // are already set when states arrive. Each start also triggers a fresh request; onStop
        // removes the observer added here.
        viewModel.getContentLiveData().observe(getViewLifecycleOwner(), new Observer<ContentState>() {
            @Override
            public void onChanged(ContentState contentState) {
                // btnType is read when a state arrives, so a state is drawn for whichever tab is
                // selected at that moment.
                if (ContentViewModel.btnType == ContentViewModel.BTN_RECOMMEND) {
                    int type = contentState.type;
                    // An empty cache on the recommend tab shows nothing, and the error view stays
                    // hidden until a network state follows.
                    if (type == ContentState.CACHE) {
                        if (contentState.list != null && contentState.list.size() > 0) {
                            adapter.setData(contentState.list);
                            adapter.notifyDataSetChanged();
                        }
                    } else if (type == ContentState.CACHE_AREADY_UPDATE_FORM_NETWORK) {
                        if (contentState.list != null && contentState.list.size() > 0) {
                            adapter.setData(contentState.list);
                            adapter.notifyDataSetChanged();
                        } else {
                            errorView.setState(ErrorView.STATE_CONTENT_EMPTY);
                            errorView.setVisibility(View.VISIBLE);
                        }
                    } else if (type == ContentState.CACHE_AND_NETWORK_ERROR) {
                        if (contentState.list != null && contentState.list.size() > 0) {
                            adapter.setData(contentState.list);
                            adapter.notifyDataSetChanged();
                        } else {
                            errorView.setState(ErrorView.STATE_NO_NETWORK);
                            errorView.setVisibility(View.VISIBLE);
                        }
                    }

                    linearLayoutManager.scrollToPositionWithOffset(viewModel.recommendRvState.firstItemPosition, viewModel.recommendRvState.offset);
                } else if (ContentViewModel.btnType == ContentViewModel.BTN_HISTORY) {
                    int type = contentState.type;
                    // History handles only CACHE states; any other type leaves the list unchanged
                    // but still scrolls and ends the refresh.
                    if (type == ContentState.CACHE) {
                        if (contentState.list != null && contentState.list.size() > 0) {
                            adapter.setData(contentState.list);
                            adapter.notifyDataSetChanged();
                        } else {
                            errorView.setState(ErrorView.STATE_CONTENT_EMPTY);
                            errorView.setVisibility(View.VISIBLE);
                        }
                    }
                    linearLayoutManager.scrollToPositionWithOffset(viewModel.historyRvState.firstItemPosition, viewModel.historyRvState.offset);
                }
                // Ends the refresh animation for every state, including types not handled above.
                refresh.finishRefresh();
            }
        });
        // Called after the observer is registered, so the state answering this request is
        // observed.
        refresh();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = rootView.findViewById(R.id.list);
        linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Adds 15 dp below every item and a smaller top gap above the first: at density 3.0 the
        // bottom is (int)(15 × 3 + 0.5) = 45 px and the top is px2dip(15) = (int)(15 / 3 + 0.5) =
        // 5 px.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.left = 0;
                outRect.right = 0;
                outRect.bottom = dip2px(getContext(), 15);
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = px2dip(getContext(), 15);
                }
            }
        });

        adapter = new ContentItemRecyclerViewAdapter(this);
        recyclerView.setAdapter(adapter);

        refresh = rootView.findViewById(R.id.refresh);
        refresh.setOnRefreshListener(refreshLayout -> { refresh(); });
        errorView = rootView.findViewById(R.id.error_view);
        errorView.setOnClickListener(view1 -> {
            errorView.setVisibility(View.GONE);
            refresh();
        });

        recommendBtn = rootView.findViewById(R.id.btn_recommend);
        historyBtn = rootView.findViewById(R.id.btn_history);

        // Highlights the tab stored in the static btnType, so a new view shows the tab that was
        // last chosen.
        if (ContentViewModel.btnType == ContentViewModel.BTN_RECOMMEND) {
            setRecommendBtnEnable(true);
            setHistoryBtnEnable(false);
        } else if (ContentViewModel.btnType == ContentViewModel.BTN_HISTORY) {
            setRecommendBtnEnable(false);
            setHistoryBtnEnable(true);
        }

        recommendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setHistoryBtnEnable(false);
                setRecommendBtnEnable(true);
                ContentViewModel.btnType = ContentViewModel.BTN_RECOMMEND;
                // The list still shows history here, so its position is saved before the tab
                // changes; on an empty list the position is -1, no view is found and the old
                // offset is kept.
                viewModel.historyRvState.firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                View firstVisibleView = linearLayoutManager.findViewByPosition(viewModel.historyRvState.firstItemPosition);
                if (firstVisibleView != null) {
                    viewModel.historyRvState.offset = firstVisibleView.getTop();
                }
                // Loads the newly selected tab; the observer then scrolls to its saved position.
                refresh();
            }


        });
        historyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRecommendBtnEnable(false);
                setHistoryBtnEnable(true);
                ContentViewModel.btnType = ContentViewModel.BTN_HISTORY;
                // Mirrors the recommend button: saves the recommend list's position before showing
                // history.
                viewModel.recommendRvState.firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                View firstVisibleView = linearLayoutManager.findViewByPosition(viewModel.recommendRvState.firstItemPosition);
                if (firstVisibleView != null) {
                    viewModel.recommendRvState.offset = firstVisibleView.getTop();
                }
                refresh();
            }
        });
    }

    private void refresh() {
        // Hides any earlier error before starting the refresh animation and the new request.
        errorView.setVisibility(View.GONE);
        refresh.autoRefresh();
        // If btnType matches neither constant, no request is sent, so no state arrives to end the
        // refresh.
        if (ContentViewModel.btnType == ContentViewModel.BTN_RECOMMEND){
            AnalyticsEvent.getInstance().sendEvent("community_view");
            TdEvent.onEvent("community_view");
            viewModel.request(false);
        }else if (ContentViewModel.btnType == ContentViewModel.BTN_HISTORY){
            AnalyticsEvent.getInstance().sendEvent("papehistory_view");
            TdEvent.onEvent("papehistory_view");
            viewModel.request(true);
        }
    }

    /**
     * Changes only colors and bold text; both buttons stay clickable whichever is highlighted.
     */
    private void setHistoryBtnEnable(boolean enable) {
        if (enable) {
            historyBtn.setBackgroundColor(Color.parseColor("#65A3FF"));
            historyBtn.setTextColor(Color.parseColor("#FFFFFF"));
            historyBtn.getPaint().setFakeBoldText(true);
        } else {
            historyBtn.setBackgroundColor(Color.parseColor("#F6F6F6"));
            historyBtn.setTextColor(Color.parseColor("#DADADA"));
            historyBtn.getPaint().setFakeBoldText(false);
        }
    }

    private void setRecommendBtnEnable(boolean enable) {
        if (enable) {
            recommendBtn.setBackgroundColor(Color.parseColor("#65A3FF"));
            recommendBtn.setTextColor(Color.parseColor("#FFFFFF"));
            recommendBtn.getPaint().setFakeBoldText(true);
        } else {
            recommendBtn.setBackgroundColor(Color.parseColor("#F6F6F6"));
            recommendBtn.setTextColor(Color.parseColor("#DADADA"));
            recommendBtn.getPaint().setFakeBoldText(false);
        }
    }

    /**
     * Rounds to the nearest pixel, for example 15 dp at density 2.75 gives (int)(41.25 + 0.5) = 41
     * px.
     */
    public int dip2px(Context context, float dipValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * density + 0.5f);
    }

    /**
     * Inverse of dip2px with the same rounding, for example 15 px at density 2.0 gives (int)(7.5 +
     * 0.5) = 8.
     */
    public int px2dip(Context context, float pxValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / density + 0.5f);
    }


    @Override
    public void onStop() {
        super.onStop();
        // Removes the observer added in onStart, so each restart registers exactly one observer
        // instead of adding another.
        viewModel.getContentLiveData().removeObservers(getViewLifecycleOwner());
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
