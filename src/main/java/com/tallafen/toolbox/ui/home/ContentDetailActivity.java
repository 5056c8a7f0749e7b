/*
 * Downloads the image named by the "content_url" extra to a local file with Glide and shows it in
 * a zoomable subsampling view scaled to the view's width. A progress bar covers the download, and
 * an error view appears on failure; tapping the error view retries with the same url. Once the
 * image is ready, the Room dao is told update(true, title) for the "content_title" extra. The
 * database is built in onCreate before the first load, because onReady uses it, and it is closed
 * in onDestroy.
 */
package com.tallafen.toolbox.ui.home;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.room.Room;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.tallafen.common.base.BaseActivity;
import com.tallafen.toolbox.R;
import com.tallafen.toolbox.ui.home.data.ContentDatabase;
import com.tallafen.toolbox.ui.view.ErrorView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ContentDetailActivity extends BaseActivity {
    public String url;
    public String title;

    public SubsamplingScaleImageView iv;
    public ErrorView errorView;
    public ContentLoadingProgressBar progressBar;

    public static boolean IsNewTask = false;
    public static String TaskKey;
    public static int TaskType = -1;

    public ContentDatabase db;

    private void initDb(){
        // Main-thread queries are allowed because the dao update runs inside the onReady callback
        // on the UI thread.
        db = Room.databaseBuilder(this, ContentDatabase.class, "content_db")
                .allowMainThreadQueries()
                .build();
    }

    private void initView() {
        progressBar = findViewById(R.id.progress_bar);
        iv = findViewById(R.id.iv);
        errorView = findViewById(R.id.error_view);
        // Retry reuses the url field saved in onCreate, so it requests the same image again.
        errorView.setOnClickListener(view -> {
            errorView.setVisibility(View.GONE);
            progressBar.show();
            load(url);
        });
    }

    private void load(String url) {
        // A null or empty url loads nothing and leaves the progress bar and error view as they
        // are.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // downloadOnly yields the cached file rather than a decoded bitmap, so the subsampling
        // view can read tiles from disk itself.
        Glide.with(this)
                .downloadOnly()
                .load(url)
                .into(new SimpleTarget<File>() {

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        progressBar.hide();
                        errorView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        progressBar.show();
                    }

                    @Override
                    public void onResourceReady(@NonNull final File resource, @Nullable Transition<? super File> transition) {
                        progressBar.hide();
                        iv.setImage(ImageSource.uri(resource.getAbsolutePath()));
                        iv.setOnImageEventListener(new SubsamplingScaleImageView.DefaultOnImageEventListener() {
                            @Override
                            public void onReady() {
                                super.onReady();
                                iv.setMaxScale(10.0f); // 最大放大倍数
                                iv.setMinScale(0.1f); // 最小缩小倍数
                                // Fits the image width to the view, for example a 1080 px view and
                                // a 2160 px image give 1080 / 2160 = 0.5.
                                float minScale = getScale(resource, iv.getWidth());
                                iv.setScaleAndCenter(minScale, new PointF(0, 0));
                                if (!TextUtils.isEmpty(title)){
                                    // Runs only after the image has actually displayed, and only
                                    // when a title came with the intent.
                                    db.getContentDao().update(true, title);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Reads only the image bounds from the file, without allocating its pixels, and returns view
     * width divided by image width; 1.0 is returned if the file cannot be opened.
     */
    private float getScale(File resource, int originWidth) {
        float scale = 1.0f;
        FileInputStream fileInputStreamInput = null;
        try {
            fileInputStreamInput = new FileInputStream(resource);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true; //设置,为true
            BitmapFactory.decodeStream(fileInputStreamInput, null, options);
            int pictureWidth = options.outWidth;
            int pictureHeight = options.outHeight;
            scale = originWidth * 1.0f / pictureWidth;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fileInputStreamInput != null) {
                try {
                    fileInputStreamInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return scale;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_detail);
        initDb();
        Intent intent = getIntent();
        url = intent.getStringExtra("content_url");
        title = intent.getStringExtra("content_title");
        initView();
        load(url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The database built in initDb is released here with the activity.
        db.close();
    }

}
