/*
 * Lists image files from the Pictures folder of external storage, newest modified first, and shows
 * them in a pager and in a horizontal thumbnail strip kept in step with each other. A thumbnail
 * click moves the pager. A page change marks and scrolls to the matching thumbnail and updates the
 * title with the file name and date. Both adapters share the one photo list, built once in
 * onCreate.
 */
package com.brariria.mirror.view;

import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brariria.R;
import com.brariria.mirror.adapter.Adapter;
import com.brariria.mirror.adapter.PhotoVpAdapter;
import com.brariria.mirror.bean.PhotoBean;
import com.brariria.mirror.utils.TimeUtil;
import com.tallafen.common.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** The magnifier's saved photos (Pictures), newest first: a pager and a thumbnail strip. */
public class LookPhotoActivity extends BaseActivity {
    private final List<PhotoBean> mPhotos = new ArrayList<>();
    private TextView mTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_photo);
        // listFiles returns null when the folder is missing or cannot be read, which leaves the
        // list empty.
        File[] files = new File(Environment.getExternalStorageDirectory(), "Pictures").listFiles();
        if (files != null) {
            // Sorted by last-modified time, largest first, before filtering, so the photos that
            // are kept stay newest first.
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File f : files) {
                // matches requires the whole lower-cased name to fit, so "a.JPG" passes but
                // "a.jpg.txt" does not.
                if (f.isFile() && f.getName().toLowerCase(Locale.ROOT).matches(".*\\.(jpg|png|gif|jpeg|bmp)")) {
                    mPhotos.add(new PhotoBean(f.getPath(), TimeUtil.getSystemDate(f.lastModified()), f.getName()));
                }
            }
        }
        mTitle = findViewById(R.id.tv_photo_title);
        ViewPager pager = findViewById(R.id.vp_photo);
        RecyclerView strip = findViewById(R.id.rv_photo);
        Adapter adapter = new Adapter(mPhotos);
        adapter.setOnItemClick(pager::setCurrentItem);
        strip.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        strip.setAdapter(adapter);
        pager.setAdapter(new PhotoVpAdapter(mPhotos));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                adapter.changeSelected(position);
                strip.scrollToPosition(position);
                showTitle(position);
            }
        });
        // The first page's title is set here, because the listener only reacts to page changes.
        showTitle(0);
        findViewById(R.id.tv_photo_back).setOnClickListener(v -> finish());
    }

    private void showTitle(int position) {
        // Guards the empty list, where showTitle(0) would otherwise index past the end.
        if (position < mPhotos.size()) {
            PhotoBean photo = mPhotos.get(position);
            mTitle.setText(getString(R.string.look_photo_title, photo.getName(), photo.getDate()));
        }
    }
}
