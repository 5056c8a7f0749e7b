/*
 * Shows the result of a memory scan as a list of cache entries under a header row, lets the user
 * tick entries, and starts the boost sequence. The caller supplies the list through
 * setMemoryCaches, then onViewCreated runs findViews and initView. initView shrinks mAnimView to
 * zero height and then feeds the list into the adapter: up to ten rows one by one with a slide-in
 * animation, and the rest in one batch with animations switched off, after which the boost button
 * is enabled. Ticking a row recomputes the header numbers. Pressing boost animates the rows out,
 * grows the top area and then notifies mListener.
 */
package com.bravalin.management.nmd.modules.phoneBoost;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetix.common.App;
import com.brivetix.common.base.BaseFragment;
import com.brivetix.common.util.FileSizeUtil;
import com.bravalin.management.nmd.R;
import com.bravalin.management.nmd.common.util.BoosterUtil;
import com.bravalin.management.nmd.common.util.DipToPx;
import com.bravalin.management.nmd.common.util.FontsUtil;
import com.bravalin.management.nmd.junkclean.data.MemoryCache;
import com.bravalin.management.nmd.view.ProportionTextView;
import com.bravalin.management.nmd.view.bubble.BubbleView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInRightAnimator;

public class WXScanResultFragment extends BaseFragment{
    public RecyclerView mAppListView;

    public ScanResultAppAdapter mAdapter;
    /**
     * Full list supplied by the caller. The adapter keeps its own list, which is filled from this
     * one while the entry animation runs, and the header count and last-row margin read this
     * list's size.
     */
    public List<MemoryCache> mMemoryCaches = new ArrayList<>();
    public FrameLayout mTopLayout;

    public ProportionTextView mUsableSize;
    public TextView mRamSizeTextView;
    public TextView mRamSizeUnitTextView;
    public TextView mFreeableTextView;
    public TextView mBoostButton;
    public BubbleView bubbleView;
    public View mAnimView;
    /**
     * The delayed boost runnable calls this directly, so it has to be set before the boost button
     * can be pressed.
     */
    public PhoneBoostActivity.OnStateChangeListener mListener;

    /**
     * updateListShow clears this when it finds the iterator exhausted and schedules the final
     * refresh.
     */
    public boolean isAddingCaches = false;
    public Iterator<MemoryCache> cacheIterator;

    /**
     * Runs the button-enable and refresh callbacks; all of its pending callbacks are dropped in
     * onDestroyView.
     */
    public Handler handler = new Handler();

    /**
     * Must run before initView, which uses every field assigned here; the bubble view is anchored
     * on the RAM size text.
     */
    private void findViews(View view) {
        mTopLayout = view.findViewById(R.id.topLayout);
        mRamSizeTextView = view.findViewById(R.id.ramSizeTextView);
        mRamSizeUnitTextView = view.findViewById(R.id.ramSizeUnitTextView);
        mFreeableTextView = view.findViewById(R.id.freeableTextView);
        mUsableSize = view.findViewById(R.id.usableSize);
        mAppListView = view.findViewById(R.id.appListView);
        mBoostButton = view.findViewById(R.id.boostButton);
        bubbleView = view.findViewById(R.id.bbv);
        bubbleView.setCenterView(mRamSizeTextView);
        mAnimView = view.findViewById(R.id.animView);
    }

    private void initView() {
        // Returns early without a root view, because the boost click handler reads
        // getView().getHeight().
        if (getView() == null) {
            return;
        }
        mRamSizeTextView.setTypeface(FontsUtil.getThinFont());
        mFreeableTextView.setTypeface(FontsUtil.getLightFont());

        setBoostButtonText();
        // The button stays disabled until all rows have been handed to the adapter.
        mBoostButton.setEnabled(false);
        mBoostButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once so a second tap cannot start the sequence again.
                mBoostButton.setEnabled(false);

                LinearLayoutManager layoutManager = (LinearLayoutManager) mAppListView.getLayoutManager();
                // Only rows currently on screen are animated; off-screen rows are left as they
                // are.
                int first = layoutManager.findFirstVisibleItemPosition();
                int last = layoutManager.findLastVisibleItemPosition();

                // slide the visible rows out one after another
                for (int i = first; i <= last; i++) {
                    View view = layoutManager.findViewByPosition(i);
                    if (null != view) {
                        // Each row slides four widths to the left while fading out over 900 ms,
                        // with a start delay of 100 ms per row after the first visible one; for
                        // rows 3 to 7 the delays are 0, 100, 200, 300 and 400 ms.
                        ViewCompat.animate(view).translationX(-view.getWidth() * 4)
                                .alpha(0).setDuration(900).setStartDelay((i - first) * 100).start();
                    }
                }

                // grow the top layout to fill the whole fragment
                final ValueAnimator valueAnimator = ValueAnimator.ofInt(mTopLayout.getHeight(), getView().getHeight());
                // The top layout's height is stepped through its layout params from its current
                // height up to the fragment's height.
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int h = (int) animation.getAnimatedValue();
                        ViewGroup.LayoutParams lp = mTopLayout.getLayoutParams();
                        lp.height = h;
                        mTopLayout.setLayoutParams(lp);
                        mTopLayout.invalidate();
                    }
                });
                // A 400 ms delay plus 400 ms duration makes the growth end at 800 ms, the same
                // moment the listener is notified below.
                valueAnimator.setDuration(400);
                valueAnimator.setStartDelay(400);
                valueAnimator.start();

                // Fires at 800 ms, after the row slide-outs have started and the top layout has
                // reached full height.
                mTopLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListener.onStateChange();
                    }
                }, 800);
            }
        });

        long total = BoosterUtil.getTotalMemory();
        // Used memory is total minus available, shown as "used/total" with both values run through
        // formatFileSize.
        long used = total - BoosterUtil.getAvailMemory(App.get());
        String temp = FileSizeUtil.formatFileSize(used) + "/" + FileSizeUtil.formatFileSize(total);
        mUsableSize.setText(temp);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setItemPrefetchEnabled(false);
        mAppListView.setLayoutManager(manager);

        mAppListView.setHasFixedSize(true);
        mAdapter = new ScanResultAppAdapter();
        // Item ids are the positions themselves (see getItemId).
        mAdapter.setHasStableIds(true);
        // Animates the inserts made by the adapter's add; its durations are set to zero later by
        // closeDefaultAnimator.
        mAppListView.setItemAnimator(new SlideInRightAnimator());
        mAppListView.setAdapter(mAdapter);
        // Posted so that mAnimView has been laid out; before layout getHeight would return 0 and
        // there would be nothing to shrink.
        mAnimView.post(new Runnable() {
            @Override
            public void run() {
                // Shrinks mAnimView from its measured height to 0 over 600 ms; all list loading
                // starts only when this ends.
                final ValueAnimator valueAnimator = ValueAnimator.ofInt(mAnimView.getHeight(), 0);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int h = (int) animation.getAnimatedValue();
                        ViewGroup.LayoutParams lp = mAnimView.getLayoutParams();
                        lp.height = h;
                        mAnimView.setLayoutParams(lp);
                    }
                });
                valueAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (null != bubbleView) {
                            // Integer division: 23 caches give 4, and fewer than 5 give 0.
                            bubbleView.anima(mMemoryCaches.size() / 5);
                        }
                        mAnimView.setVisibility(View.GONE);
                        // the first ten items are added one by one, the rest all at once
                        final int endItem = Math.min(mMemoryCaches.size() - 1, 9);
                        // Examples of endItem: 15 caches give 9, 4 caches give 3, and an empty
                        // list gives -1, so this loop does not run.
                        for (int x = 0; x < mMemoryCaches.size(); x++) {
                            final MemoryCache memoryCache = mMemoryCaches.get(x);
                            if (x <= endItem) {
                                // Staggers the inserts by 130 ms, so items 0 to 9 are added at 0,
                                // 130, … 1170 ms.
                                final long delay = 130 * x;
                                mAppListView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The runnable can fire after the screen has gone, so
                                        // nothing is added once the activity is gone or finishing.
                                        if (null != getActivity() && !getActivity().isFinishing()) {
                                            mAdapter.add(memoryCache);
                                        }
                                    }
                                }, delay);

                                // Only the last staggered item schedules the batch step, 130 ms
                                // after its own insert.
                                if (x == endItem) {
                                    final int finalEndItem = endItem;
                                    mAppListView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // With every duration at zero, the batch below and
                                            // later selection refreshes show without animation.
                                            closeDefaultAnimator(mAppListView.getItemAnimator());
                                            if (null != getActivity() && !getActivity().isFinishing()) {
                                                // Copies indices finalEndItem+1 up to the end; with
                                                // 15 caches x runs 9 to 13, so items 10 to 14 are
                                                // added.
                                                for (int x = finalEndItem; x < mMemoryCaches.size() - 1; x++) {
                                                    final MemoryCache memoryCache = mMemoryCaches.get(x + 1);
                                                    mAdapter.getMemoryCaches().add(memoryCache);
                                                }
                                                // One full refresh for the whole batch instead of
                                                // one insert notification per item.
                                                mAdapter.notifyDataSetChanged();
                                            }
                                            // Posted through handler, so onDestroyView cancels it
                                            // if the view goes away first.
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mBoostButton.setEnabled(true);
                                                }
                                            }, 130);
                                        }
                                    }, delay + 130);
                                }
                            }
                        }
                        // with no caches nothing is posted above, so the button is enabled at once
                        if (mMemoryCaches.isEmpty()) {
                            mBoostButton.setEnabled(true);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                valueAnimator.setDuration(600);
                valueAnimator.start();
            }
        });
    }


    /**
     * Sets the add, change, move and remove durations of the given animator to 0.
     */
    public void closeDefaultAnimator(RecyclerView.ItemAnimator itemAnimator) {
        itemAnimator.setAddDuration(0);
        itemAnimator.setChangeDuration(0);
        itemAnimator.setMoveDuration(0);
        itemAnimator.setRemoveDuration(0);
    }

    // Shows the selected size, or the usable memory percentage when nothing is selected
    private void setBoostButtonText() {
        // Sums the sizes of the selected caches only.
        long size = 0;
        for (int i = 0; i < mMemoryCaches.size(); i++) {
            MemoryCache memoryCache = mMemoryCaches.get(i);
            if (memoryCache.isJunkChoosed()) {
                size += memoryCache.getFileSize();
            }
        }
        String[] ramStr = FileSizeUtil.formatFileSizeString(size);
        // Compares the formatted number, not the raw byte count, to "0".
        if (ramStr[0].equals("0")) {
            long avail = BoosterUtil.getAvailMemory(App.get());
            long total = BoosterUtil.getTotalMemory();
            // Float division, then truncation: 1536 MB free of 4096 MB gives 37.5, shown as 37%.
            int percent = (int) ((float) avail * 100 / total);
            mRamSizeTextView.setText(percent + "%");
            mRamSizeUnitTextView.setText("");
            mFreeableTextView.setText(R.string.usable);
            mBoostButton.setText(getString(R.string.boost_now));
        } else {
            mRamSizeTextView.setText(ramStr[0]);
            mRamSizeUnitTextView.setText(ramStr[1]);
            mFreeableTextView.setText(R.string.freeable);
        }

        FileSizeUtil.formatFileSizeStringMB(size);
    }

    /**
     * Returns the list reference itself, so changes by the caller are seen by the fragment.
     */
    public List<MemoryCache> getMemoryCaches() {
        return mMemoryCaches;
    }

    public void setMemoryCaches(List<MemoryCache> memoryCaches) {
        // Stores the reference as given; it is read when the entry animation ends and during
        // binding.
        mMemoryCaches = memoryCaches;
    }

    public void setOnStateChangeListener(PhoneBoostActivity.OnStateChangeListener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_phone_boost_scan_result,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // findViews must come before initView, which uses the fields it sets.
        Log.d(tag,"-----> onCreate: ");
        findViews(view);

        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops only callbacks posted through handler.
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }
        if (null != bubbleView) {
            // Nulled after cancelling so the null check in the entry animation's end callback
            // skips it.
            bubbleView.cancelAnim();
            bubbleView = null;
        }
    }

    // Adds the next cache from the iterator; once the list is long enough the rest are added at once
    private void updateListShow() {
        // Either posts the next iterator item to the adapter 32 ms later and counts it, or, once
        // the iterator is exhausted, at least nine have been counted and isAddingCaches is set,
        // schedules one refresh 300 ms later and clears the flag. When fewer than nine have been
        // counted, the caller must make sure the iterator still has an item.
        Activity activity = getActivity();
        if (!cacheIterator.hasNext() && addedCount >= 9) {
            while (isAddingCaches) {
                if (cacheIterator.hasNext()) {
                    final MemoryCache memoryCache = cacheIterator.next();
                    mAdapter.getMemoryCaches().add(memoryCache);
                } else {
                    if (null != activity && !activity.isFinishing()) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // RecyclerView does not accept change notifications while it
                                // computes a layout; in that case this refresh is skipped.
                                if (!mAppListView.isComputingLayout()) {
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }, 300);
                    }
                    isAddingCaches = false;
                    break;
                }
            }
            return;
        }
        final MemoryCache memoryCache = cacheIterator.next();
        Log.d("onAnimationFinished","onAnimationFinished1");
        if (null != activity && !activity.isFinishing()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!mAppListView.isComputingLayout()) {
                        Log.d("onAnimationFinished","onAnimationFinished2");
                        mAdapter.add(memoryCache);
                    }
                }
            }, 32);
        }
        addedCount++;
    }

    /**
     * Counts the items updateListShow has scheduled for adding.
     */
    public int addedCount = 0;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Row 0 is a header, and rows 1 to n show memoryCaches[position - 1], so an empty list still
     * shows the header.
     */
    public class ScanResultAppAdapter extends
            RecyclerView.Adapter<ScanResultAppAdapter.AppViewHolder> {

        public static final int DEFAULT_ITEM = 1;
        public static final int HEAD_ITEM = 2;
        public List<MemoryCache> memoryCaches = new ArrayList<>();

        public void add(MemoryCache memoryCache) {
            // The new item's position equals the old count: with two items the count is 3, and the
            // third item is inserted at position 3.
            int position = getItemCount();
            memoryCaches.add(memoryCache);
            notifyItemInserted(position);
        }

        @Override
        public int getItemViewType(final int position) {
            switch (position) {
                case 0:
                    return HEAD_ITEM;

                default:
                    return DEFAULT_ITEM;
            }
        }

        @Override
        public void onBindViewHolder(final AppViewHolder holder, int position) {
            if (getItemViewType(position) == HEAD_ITEM) {
                holder.tv_count.setTypeface(FontsUtil.getLightFont());
                // Shows the size of the fragment's full list, not of the rows added so far.
                holder.tv_count.setText(mMemoryCaches.size() + "");
            } else {
                // position 0 is the header, so items are shifted by one
                final MemoryCache memoryCache = memoryCaches.get(position - 1);
                // A recycled bitmap cannot be drawn. In that case the row shows no icon.
                if (null != memoryCache.getImage() && !memoryCache.getImage().isRecycled()) {
                    holder.mJunkicon.setImageBitmap(memoryCache.getImage());
                } else {
                    holder.mJunkicon.setImageDrawable(null);
                }
                holder.mCacheName.setText(memoryCache.getJunkName());
                holder.mFileSize.setText(FileSizeUtil.formatFileSize(memoryCache.getFileSize()));

                holder.mSelector.setBackgroundResource(memoryCache.isJunkChoosed() ? R.drawable.cl_cache_selected : R.drawable.cl_cache_unselected);

                holder.mSelector.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles the selection, then refreshes every row and recomputes the
                        // header size and button text.
                        memoryCache.setChoosed(!memoryCache.isJunkChoosed());
                        notifyDataSetChanged();
                        setBoostButtonText();
                    }
                });

                final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                // Position n is the last row once all n caches are shown; with 15 caches the
                // margin goes on position 15. The margin is reset otherwise because holders are
                // reused.
                if (position == mMemoryCaches.size()) {
                    layoutParams.bottomMargin = DipToPx.dipToPx(getContext(), 10);
                } else {
                    layoutParams.bottomMargin = 0;
                }
            }
        }

        @Override
        public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            switch (viewType) {
                // Unknown view types fall through to the normal row layout.
                default:
                case DEFAULT_ITEM:
                    return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_booast, parent, false), viewType);

                case HEAD_ITEM:
                    return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_booast_header, parent, false), viewType);

            }

        }

        @Override
        public long getItemId(int position) {
            // Ids match positions, which stay the same because rows are only ever appended.
            return position;
        }

        @Override
        public int getItemCount() {
            return memoryCaches.size() + 1;
        }

        public List<MemoryCache> getMemoryCaches() {
            return memoryCaches;
        }

        public void setMemoryCaches(List<MemoryCache> memoryCaches) {
            this.memoryCaches = memoryCaches;
        }

        public class AppViewHolder extends RecyclerView.ViewHolder {

            public ImageView mSelector;
            public TextView mFileSize;
            public TextView mCacheName;
            public ImageView mJunkicon;

            public TextView tv_count;

            /**
             * Only the fields for the given view type are looked up; the fields of the other type
             * stay null.
             */
            public AppViewHolder(View itemView, int viewType) {
                super(itemView);

                switch (viewType) {
                    case DEFAULT_ITEM:
                        findDEfaultViews(itemView);
                        break;

                    case HEAD_ITEM:
                        findHeadViews(itemView);
                        break;
                }

            }

            private void findDEfaultViews(View itemView) {
                mJunkicon = itemView.findViewById(R.id.junkicon);
                mSelector = itemView.findViewById(R.id.selector);
                mFileSize = itemView.findViewById(R.id.fileSize);
                mCacheName = itemView.findViewById(R.id.cacheName);
            }

            private void findHeadViews(View itemView) {
                tv_count = itemView.findViewById(R.id.runningAppsTextView);
            }
        }
    }

}
