/*
 * Binds a list of Content records into rows that show a Glide-loaded preview image and a title,
 * and opens ContentDetailActivity with the item's URL and title when a row is tapped. The owning
 * fragment supplies both the Glide lifecycle and the context for starting the activity. The static
 * ContentViewModel.btnType, shared with the view model, decides which analytics event name a tap
 * reports.
 */
package com.tallafen.toolbox.ui.home;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tallafen.common.event.AnalyticsEvent;
import com.tallafen.common.event.TdEvent;
import com.tallafen.toolbox.R;
import com.tallafen.toolbox.ui.home.data.Content;
import com.tallafen.toolbox.utils.SingleClickListener;

import java.util.ArrayList;
import java.util.List;

public class ContentItemRecyclerViewAdapter extends RecyclerView.Adapter<ContentItemRecyclerViewAdapter.ViewHolder> {

    /**
     * Backing list, kept final; setData replaces its contents in place, so getItemCount and
     * onBindViewHolder always read the same list object.
     */
    public final List<Content> mValues = new ArrayList<>();
    public Fragment mFragment;

    public ContentItemRecyclerViewAdapter(Fragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Copies the elements into mValues instead of keeping the caller's list, so later changes to
     * that list do not reach the adapter.
     */
    public void setData(List<Content> list) {
        mValues.clear();
        mValues.addAll(list);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Content content = mValues.get(position);
        // The same placeholder is used while loading and on failure, so an empty or unreachable
        // previewUrl still shows an image instead of a blank view.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_content_item_preview_placeholder)
                .error(R.drawable.ic_content_item_preview_placeholder);
        // Tying the request to the fragment lets Glide stop loads when the fragment's lifecycle
        // ends.
        Glide.with(mFragment).load(content.previewUrl).apply(options).into(holder.previewIv);
        holder.mTitle.setText(content.title);
        holder.mView.setEnabled(true);
        holder.mView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // The event name follows the globally selected tab: recommend sends paper_click
                // and history sends paperhistory_click, each with the row index as text, so
                // tapping the third row sends "2". Any other btnType sends no event but still
                // opens the detail screen.
                if (ContentViewModel.btnType == ContentViewModel.BTN_RECOMMEND) {
                    AnalyticsEvent.getInstance().sendEvent("paper_click", position + "");
                    TdEvent.onEvent("paper_click", position + "");
                } else if (ContentViewModel.btnType == ContentViewModel.BTN_HISTORY) {
                    AnalyticsEvent.getInstance().sendEvent("paperhistory_click", position + "");
                    TdEvent.onEvent("paperhistory_click", position + "");
                }
                Intent intent = new Intent(mFragment.getActivity(), ContentDetailActivity.class);
                intent.putExtra("content_url", content.contentUrl);
                intent.putExtra("content_title", content.title);
                mFragment.startActivity(intent);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_content_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up the preview image and title views once per inflated row so that rebinding does not
     * search the hierarchy again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final ImageView previewIv;
        public final TextView mTitle;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            previewIv = view.findViewById(R.id.iv_preview);
            mTitle = view.findViewById(R.id.tv_title);
        }
    }
}
