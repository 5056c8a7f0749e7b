/*
 * A generic RecyclerView adapter that inflates the same layout for every row and leaves binding to
 * subclasses through bindItem. onCreateViewHolder builds a BaseViewHolder from mLayoutId.
 * onBindViewHolder is final and only forwards to bindItem. The holder caches child views by id, so
 * each id is searched with findViewById only the first time per holder.
 */
package com.test.prophesy.master.adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 通用适配器
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.BaseViewHolder> {

    public List<T> mData;
    public Context mContext;
    public int mLayoutId;
    public LayoutInflater mLayoutInflate;

    public BaseAdapter(Context context, int layoutId, List<T> data) {
        mContext = context;
        mLayoutId = layoutId;
        mData = data;
        mLayoutInflate = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data arrives.
        return (mData == null) ? 0 : mData.size();
    }

    /**
     * Only the list reference is replaced, and no notify call is made here, so the rows on screen
     * change only after a notify or a rebind.
     */
    public void setmData(List<T> mData) {
        this.mData = mData;
    }

    public abstract void bindItem(BaseViewHolder holder, int position);

    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return BaseViewHolder.create(mContext, parent, mLayoutId);
    }


    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        public Context mContext;
        public View mConvertView;
        public SparseArray<View> mViews;

        public BaseViewHolder(Context context, @NonNull View itemView, ViewGroup parent) {
            super(itemView);
            mContext = context;
            mConvertView = itemView;
            mViews = new SparseArray<View>();
        }

        public static BaseViewHolder create(Context context, ViewGroup parent, int layoutId) {
            // The view is inflated against the parent so its layout params apply, but it is not
            // attached; RecyclerView adds it itself.
            View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
            return new BaseViewHolder(context, view, parent);
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T getView(int viewId) {
            // If the id is missing, null is stored, so the lookup runs again on the next call.
            View view = mViews.get(viewId);
            if (view == null) {
                view = mConvertView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            // The cast is unchecked, so a wrong expected type fails with ClassCastException where
            // the caller assigns it.
            return (T) view;
        }
    }
}
