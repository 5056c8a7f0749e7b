/*
 * Shows the result of a memory scan and lets the user start a boost. The header shows either the
 * total size of the selected entries or the free-memory percent, and a used/total memory label. A
 * list of MemoryCache entries appears after a collapsing intro animation. initView reads the list
 * that setMemoryCaches stored, so it has to be set before the view is created. At the end of the
 * intro, the first ten entries are added one by one and the rest in a single batch, and then the
 * boost button is enabled. A boost tap plays exit animations and calls the state listener 800 ms
 * later.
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
import com.bravalin.management.nmd.junkclean.data.MemoryCache;
import com.bravalin.management.nmd.common.util.DipToPx;
import com.bravalin.management.nmd.common.util.FontsUtil;
import com.bravalin.management.nmd.view.ProportionTextView;
import com.bravalin.management.nmd.view.bubble.BubbleView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInRightAnimator;

public class ScanResultFragment extends BaseFragment {
    /**
     * Starts empty, and setMemoryCaches replaces the reference. It is read for the header text,
     * for the reveal at the end of the intro, and by the adapter for its header count and last-row
     * margin.
     */
    List<MemoryCache> mMemoryCaches = new ArrayList<>();
    FrameLayout mTopLayout;
     TextView mRamSizeTextView;
     TextView mRamSizeUnitTextView;
     TextView mFreeableTextView;
     ProportionTextView mUsableSize;
    RecyclerView mAppListView;
    TextView mBoostButton;
     BubbleView mBubbleView;
    View mAnimView;
    /**
     * The boost callback calls this directly, so it must be set before the boost button can be
     * tapped.
     */
    private PhoneBoostActivity.OnStateChangeListener mListener;
    private ScanResultAppAdapter mAdapter;
    private Iterator<MemoryCache> mCacheIterator;
    private boolean mIsUpdating = false;
    /**
     * Runs the delayed enabling of the boost button; onDestroyView removes its pending callbacks.
     */
    private Handler handler = new Handler();
    private int mShownCount = 0;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "-----> onCreate: ");
        findViews(view);
        initView();
    }

    private void findViews(View view) {
        mTopLayout = view.findViewById(R.id.topLayout);
        mRamSizeTextView = view.findViewById(R.id.ramSizeTextView);
        mRamSizeUnitTextView = view.findViewById(R.id.ramSizeUnitTextView);
        mFreeableTextView = view.findViewById(R.id.freeableTextView);
        mUsableSize = view.findViewById(R.id.usableSize);
        mAppListView = view.findViewById(R.id.appListView);
        mBoostButton = view.findViewById(R.id.boostButton);
        mBubbleView = view.findViewById(R.id.bbv);
        mBubbleView.setCenterView(mRamSizeTextView);
        mAnimView = view.findViewById(R.id.animView);
    }

    @Override
    public void onResume() {
        super.onResume();
            }

    private void initView() {
        if (getView() == null) {
            return;
        }
        mRamSizeTextView.setTypeface(FontsUtil.getThinFont());
        mFreeableTextView.setTypeface(FontsUtil.getLightFont());
        setBoostButtonText();

        // Stays disabled until the list reveal finishes, or until the intro ends with an empty
        // list.
        mBoostButton.setEnabled(false);
        mBoostButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling first keeps a second tap from replaying the exit animations and
                // calling the listener again.
                mBoostButton.setEnabled(false);

                LinearLayoutManager layoutManager = (LinearLayoutManager) mAppListView.getLayoutManager();
                // Only rows that are on screen have views, so only those are slid off. Each row
                // waits 100 ms more than the one before it: with rows 0 to 5 visible, the last row
                // starts at 500 ms.
                int firstItem = layoutManager.findFirstVisibleItemPosition();
                int lastItem = layoutManager.findLastVisibleItemPosition();
                for (int i = firstItem; i <= lastItem; ++i) {
                    View v = layoutManager.findViewByPosition(i);
                    if (v != null) {
                        ViewCompat.animate(v).translationX(-v.getWidth() * 4).alpha(0f).setDuration(900)
                                .setStartDelay((i - firstItem) * 100).start();
                    }
                }

                // Grows the top area from its current height to the full fragment height. With a
                // 400 ms delay and a 400 ms run, it ends at 800 ms.
                ValueAnimator animator = ValueAnimator.ofInt(mTopLayout.getHeight(), getView().getHeight());
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        int animatedValue = (int) valueAnimator.getAnimatedValue();
                        ViewGroup.LayoutParams layoutParams = mTopLayout.getLayoutParams();
                        layoutParams.height = animatedValue;
                        mTopLayout.setLayoutParams(layoutParams);
                        mTopLayout.invalidate();
                    }
                });
                animator.setDuration(400);
                animator.setStartDelay(400);
                animator.start();
                // The 800 ms matches the end of the top-area expansion (400 ms delay plus 400 ms
                // duration), so the state changes once the header fills the screen.
                mTopLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListener.onStateChange();
                    }
                }, 800);
            }
        });

        long sumMem = BoosterUtil.getTotalMemory();
        long availMem = BoosterUtil.getAvailMemory(App.get());
        // Used memory is total minus available: for example, 8 GB total and 3 GB available give 5
        // GB used, shown before the slash with the total after it.
        long usedMem = sumMem - availMem;
        String usedMemLabel = FileSizeUtil.formatFileSize(usedMem) + "/" + FileSizeUtil.formatFileSize(sumMem);
        mUsableSize.setText(usedMemLabel);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        ((LinearLayoutManager) layoutManager).setItemPrefetchEnabled(false);
        mAppListView.setLayoutManager(layoutManager);
        mAppListView.setHasFixedSize(true);
        mAdapter = new ScanResultAppAdapter();
        // getItemId returns the position, so each id is tied to a row slot rather than to an
        // entry.
        mAdapter.setHasStableIds(true);
        // Inserted rows slide in from the right. This is used for the staggered first rows, and
        // its durations are later set to zero by closeDefaultAnimator.
        SlideInRightAnimator itemAnimator = new SlideInRightAnimator();
        mAppListView.setItemAnimator(itemAnimator);
        mAppListView.setAdapter(mAdapter);



        // Posting waits for a layout pass, so getHeight returns the measured height instead of 0.
        mAnimView.post(new Runnable() {
            @Override
            public void run() {
                // Collapses the intro view from its measured height to 0 over 600 ms, then hides
                // it when the animation ends.
                ValueAnimator animator = ValueAnimator.ofInt(mAnimView.getHeight(), 0);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {

                        int animatedValue = (int) valueAnimator.getAnimatedValue();

                        ViewGroup.LayoutParams layoutParams = mAnimView.getLayoutParams();
                        layoutParams.height = animatedValue;
                        mAnimView.setLayoutParams(layoutParams);


                    }
                });
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Passes the entry count divided by five, using integer division: 23
                        // entries give 4. The null check skips this once onDestroyView has cleared
                        // the bubble view.
                        if (mBubbleView != null)
                            mBubbleView.anima(mMemoryCaches.size() / 5);

                        mAnimView.setVisibility(View.GONE);
                        // Animate at most the first ten items in one by one, the rest are added at once
                        int position = 9;
                        // position = min(9, size - 1). With an empty list it is -1 and nothing is
                        // posted, so the boost button is enabled at once below.
                        if (mMemoryCaches.size() - 1 < 9) {
                            position = mMemoryCaches.size() - 1;
                        }
                        for (int i = 0; i < mMemoryCaches.size(); i++) {
                            final MemoryCache memoryCache = mMemoryCaches.get(i);

                            if (i <= position) {
                                // Entry i is added 130 ms after entry i-1. With ten or more
                                // entries, entry 9 arrives at 1170 ms.
                                long delayMillis = i * 130L;
                                mAppListView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Activity activity = getActivity();
                                        if (activity != null && !activity.isFinishing()) {
                                            mAdapter.add(memoryCache);
                                        }
                                    }
                                }, delayMillis);

                                // The batch runs 130 ms after the last staggered add. With 25
                                // entries, entry 9 arrives at 1170 ms, entries 10 to 24 at 1300
                                // ms, and the button is enabled at 1430 ms. With 4 entries, entry
                                // 3 arrives at 390 ms, the batch adds nothing, and the button is
                                // enabled at 650 ms.
                                if (i == position) {
                                    final int startIndex = position;
                                    mAppListView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Zero durations make the batch refresh, and later
                                            // selector refreshes, appear at once.
                                            closeDefaultAnimator(mAppListView.getItemAnimator());
                                            Activity activity = getActivity();
                                            if (activity != null && !activity.isFinishing()) {
                                                for (int i = startIndex + 1; i < mMemoryCaches.size(); i++) {
                                                    MemoryCache memoryCache = mMemoryCaches.get(i);
                                                    // Writes straight into the adapter's list, skipping
                                                    // add's per-item insert notice. A single
                                                    // notifyDataSetChanged then covers all of them.
                                                    mAdapter.getMemoryCaches().add(memoryCache);
                                                }
                                                mAdapter.notifyDataSetChanged();

                                            }
                                            // Posted on the handler so that onDestroyView can
                                            // remove it.
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mBoostButton.setEnabled(true);
                                                }
                                            },130);


                                        }
                                    }, delayMillis + 130);
                                }
                            }
                        }
                        // With an empty list no runnable was posted above, so the button has to be
                        // enabled here.
                        if (mMemoryCaches.isEmpty()) {
                            mBoostButton.setEnabled(true);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                animator.setDuration(600);
                animator.start();


            }
        });


    }


    /**
     * Sets the add, change, move and remove durations to zero. The animator must be non-null.
     */
    public void closeDefaultAnimator(RecyclerView.ItemAnimator animator) {
        animator.setAddDuration(0);
        animator.setChangeDuration(0);
        animator.setMoveDuration(0);
        animator.setRemoveDuration(0);
    }


    public List<MemoryCache> getMemoryCaches() {
        return mMemoryCaches;
    }

    /**
     * Stores the given list itself, not a copy. Later changes to selection flags inside it show up
     * here.
     */
    public void setMemoryCaches(List<MemoryCache> memoryCaches) {
        mMemoryCaches = memoryCaches;
    }

    public void setOnStateChangeListener(PhoneBoostActivity.OnStateChangeListener listener) {
        mListener = listener;
    }

    /**
     * Adds up the sizes of the selected entries and formats them into a number part and a unit
     * part. When the number part is "0", the header shows the free-memory percent instead. For
     * example, 2 GB free of 8 GB gives 25.0, shown as "25%", and 37.9 is truncated to 37.
     */
    private void setBoostButtonText() {

        long willfreeSize = 0;

        for (int i = 0; i < mMemoryCaches.size(); i++) {
            if (mMemoryCaches.get(i).isJunkChoosed()) {
                willfreeSize = willfreeSize + mMemoryCaches.get(i).getFileSize();
            }
        }
        String[] sizeParts = FileSizeUtil.formatFileSizeString(willfreeSize);
        if (sizeParts[0].equals("0")) {
            long availMem = BoosterUtil.getAvailMemory(App.get());
            long sumMem = BoosterUtil.getTotalMemory();
            float percent = availMem * 100.0F / sumMem;
            int best_percent = (int) percent;
            mRamSizeTextView.setText(best_percent + "%");
            mRamSizeUnitTextView.setText("");
            mFreeableTextView.setText(R.string.usable);
            mBoostButton.setText(getString(R.string.boost_now));
        } else {
            mRamSizeTextView.setText(sizeParts[0]);
            mRamSizeUnitTextView.setText(sizeParts[1]);
            mFreeableTextView.setText(R.string.freeable);
        }
        FileSizeUtil.formatFileSizeStringMB(willfreeSize);


    }

    private void updateListShow() {
        Activity activity = getActivity();
        if (mCacheIterator.hasNext() || mShownCount < 9) {

            final MemoryCache memoryCache = mCacheIterator.next();

            Log.d("onAnimationFinished", "onAnimationFinished1");
            if (activity != null && !activity.isFinishing()) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mAppListView.isComputingLayout()) {

                        } else {
                            Log.d("onAnimationFinished", "onAnimationFinished2");
                            mAdapter.add(memoryCache);
                        }
                    }
                }, 32);
            }
            mShownCount++;

        } else {
            while (mIsUpdating) {
                if (mCacheIterator.hasNext()) {
                    final MemoryCache memoryCache = mCacheIterator.next();
                    mAdapter.getMemoryCaches().add(memoryCache);
                } else {
                    if (activity != null && !activity.isFinishing()) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mAppListView.isComputingLayout()) {

                                } else {
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }, 300);

                    }
                    mIsUpdating = false;
                    break;
                }
            }
        }


    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_phone_boost_scan_result, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            // A null token removes every callback and message pending on this handler.
            handler.removeCallbacksAndMessages(null);
        }

        if (mBubbleView != null) {
            mBubbleView.cancelAnim();
            // Clearing the reference lets the intro animation's end callback skip the bubble if it
            // fires after the view is gone.
            mBubbleView = null;
        }
    }

    /**
     * Position 0 is a header row, and positions 1 to n show memoryCaches at index position-1. The
     * list grows through add, with an animated insert, or through direct writes followed by a full
     * refresh.
     */
    class ScanResultAppAdapter extends RecyclerView.Adapter<ScanResultAppAdapter.AppViewHolder> {

        public static final int DEFAULT_ITEM = 1;
        public static final int HEAD_ITEM = 2;
        List<MemoryCache> memoryCaches = new ArrayList<>();

        public void add(MemoryCache memoryCache) {
            // The count includes the header, so the count before adding is the new row's position.
            // With 3 entries the count is 4, and the new entry, at index 3, appears at position 4.
            int position = getItemCount();
            memoryCaches.add(memoryCache);
            notifyItemInserted(position);
        }


        @Override
        public int getItemCount() {
            // The extra one is the header, so an empty list still shows one row.
            return memoryCaches.size() + 1;
        }

        public List<MemoryCache> getMemoryCaches() {
            return memoryCaches;
        }

        public void setMemoryCaches(List<MemoryCache> memoryCaches) {
            this.memoryCaches = memoryCaches;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public void onBindViewHolder(final AppViewHolder holder, int position) {
            int viewType = getItemViewType(position);

            if (viewType != HEAD_ITEM) {
                // Subtracting one skips the header row.
                final MemoryCache memoryCache = memoryCaches.get(position - 1);

                // A recycled bitmap cannot be drawn, so the row then shows no icon.
                if (memoryCache.getImage() != null && !memoryCache.getImage().isRecycled())
                    holder.mJunkicon.setImageBitmap(memoryCache.getImage());
                else
                    holder.mJunkicon.setImageDrawable(null);
                holder.mCacheName.setText(memoryCache.getJunkName());
                holder.mFileSize.setText(FileSizeUtil.formatFileSize(memoryCache.getFileSize()));
                holder.mSelector.setBackgroundResource(memoryCache.isJunkChoosed() ? R.drawable.cl_cache_selected : R.drawable.cl_cache_unselected);
                holder.mSelector.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Flips the selection, rebinds every row so the selector icons refresh,
                        // and recomputes the header size from the fragment's list.
                        memoryCache.setChoosed(!memoryCache.isJunkChoosed());
                        notifyDataSetChanged();
                        setBoostButtonText();
                    }
                });

                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                // Adapter position n is the last row once all n entries of the fragment's list are
                // shown, and it gets a 10 dp bottom margin. Other rows reset the margin to 0
                // because holders are reused.
                if (position == mMemoryCaches.size()) {

                    layoutParams.bottomMargin = DipToPx.dipToPx(getContext(), 10);
                } else {


                    layoutParams.bottomMargin = 0;
                }


            } else {
                holder.tv_count.setTypeface(FontsUtil.getLightFont());
                // Shows the size of the fragment's full list rather than the adapter's current
                // count, so the final number appears while rows are still being revealed.
                holder.tv_count.setText(mMemoryCaches.size() + "");

            }

        }

        @Override
        public int getItemViewType(int position) {
            // Only position 0 is the header; every other position is an entry row.
            if (position == 0) {
                return HEAD_ITEM;
            }
            return DEFAULT_ITEM;
        }

        @Override
        public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == HEAD_ITEM) {
                return new AppViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_booast_header, parent, false), viewType);

            } else {
                return new AppViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_app_booast, parent, false), viewType);
            }
        }

        class AppViewHolder extends RecyclerView.ViewHolder {


            ImageView mJunkicon;
            ImageView mSelector;
            TextView mFileSize;
            TextView mCacheName;

            TextView tv_count;

            /**
             * Only the fields for the given view type are looked up; the others stay null.
             */
            AppViewHolder(View itemView, int viewType) {
                super(itemView);
                if (viewType == DEFAULT_ITEM) {
                    findDEfaultViews(itemView);

                } else if (viewType == HEAD_ITEM) {
                    findHeadViews(itemView);

                }
            }


            private void findDEfaultViews(View view) {
                mJunkicon = view.findViewById(R.id.junkicon);
                mSelector = view.findViewById(R.id.selector);
                mFileSize = view.findViewById(R.id.fileSize);
                mCacheName = view.findViewById(R.id.cacheName);
            }

            private void findHeadViews(View view) {
                tv_count = view.findViewById(R.id.runningAppsTextView);
            }

        }
    }
}
