/*
 * Feeds a RecyclerView with photo thumbnails from a list of PhotoBean paths and marks one position
 * as selected with a colored border. Glide loads each path into the row's RadiusImageView. A tap
 * reports the row's position to the OnItemClick listener, and the caller moves the highlight by
 * calling changeSelected, which rebinds every row.
 */
package com.brariria.mirror.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brariria.R;
import com.brariria.mirror.bean.PhotoBean;
import com.brariria.mirror.view.RadiusImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class Adapter extends RecyclerView.Adapter<Adapter.MyPhotoViewHolde> {

    public List<PhotoBean> photos = new ArrayList<>();
    /**
     * Index of the highlighted row; it starts at 0, so the first photo is bordered before any
     * selection is made.
     */
    public int mSelect = 0;
    public OnItemClick onItemClick;

    public Adapter(List<PhotoBean> list) {
        this.photos = list;
    }

    /**
     * A repeat of the current index does nothing; otherwise every row is redrawn so the old row
     * loses the gold border and the new one gains it.
     */
    public void changeSelected(int index) {
        if (index != mSelect) {
            mSelect = index;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return photos == null ? 0 : photos.size();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyPhotoViewHolde holder, int position) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.white)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(holder.itemView.getContext()).load(photos.get(position).getPath()).apply(options)
                .into(holder.photoImage);
        // The border is set on every bind because a recycled holder still carries the color from
        // the position it showed last.
        if (mSelect != position) {
            holder.photoImage.setBorderColor(Color.parseColor("#ffffff"));
        } else {
            holder.photoImage.setBorderColor(Color.parseColor("#FFBA8432"));
        }
        // Captures the position at bind time; the listener is called without a null check, so
        // setOnItemClick has to run before a photo can be tapped.
        holder.photoImage.setOnClickListener(v->{
            onItemClick.onItemClick(position);
        });
    }

    @NonNull
    @Override
    public MyPhotoViewHolde onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_look_photo, parent, false);
        return new MyPhotoViewHolde(itemView);
    }

    public class MyPhotoViewHolde extends RecyclerView.ViewHolder {
        public RadiusImageView photoImage;

        public MyPhotoViewHolde(@NonNull View itemView) {
            super(itemView);
            photoImage = itemView.findViewById(R.id.riv_photo);
        }
    }

    public interface OnItemClick{
        void onItemClick(int index);
    }
}
