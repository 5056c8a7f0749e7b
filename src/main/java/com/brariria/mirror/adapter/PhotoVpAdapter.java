/*
 * Supplies a ViewPager with one full-page image per PhotoBean, creating a new ImageView in
 * instantiateItem and removing it in destroyItem. The view itself is returned as the page key,
 * which is why isViewFromObject compares by identity.
 */
package com.brariria.mirror.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.brariria.mirror.bean.PhotoBean;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class PhotoVpAdapter extends PagerAdapter {

    public List<PhotoBean> photos = new ArrayList<>();

    public PhotoVpAdapter(List<PhotoBean> photos) {
        this.photos = photos;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return photos == null ? 0 : photos.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view==object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Pages are built in code with no layout; FIT_XY stretches each picture to fill the page
        // and does not keep its aspect ratio.
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(container.getContext()).load(photos.get(position).getPath()).into(imageView);
        container.addView(imageView);
        return imageView;
    }
}
