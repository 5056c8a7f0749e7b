/*
 * Runs a full-screen camera magnifier that shows either a full-frame view or a centred circle. The
 * mode comes from the saved "cb_type" flag and can be switched live with a checkbox. Startup runs
 * initView, initClick and applyPermission in that order. Once camera permission is granted,
 * callback() builds the chosen mode and the brightness bar; permission results (code 321) and
 * returns from the settings screen (code 123) also lead back to callback(). Each button goes
 * through onClick to a handler that checks the checkbox and drives the circle or plain surface
 * view. The handlers cover flash, colour filter, camera switch, pause and resume, saving a JPEG
 * under Pictures, and opening the saved-photo gallery.
 */
package com.brariria.mirror;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import com.brariria.R;
import com.brariria.mirror.bean.PhotoBean;
import com.brariria.mirror.utils.ComonUtil;
import com.brariria.mirror.utils.PermissDialog;
import com.brariria.mirror.utils.PrefMgr;
import com.brariria.mirror.utils.SensorControler;
import com.brariria.mirror.utils.SensorControlerClone;
import com.brariria.mirror.utils.TimeUtil;
import com.brariria.mirror.view.CircleMagnifySurfaceView;
import com.brariria.mirror.view.LookPhotoActivity;
import com.brariria.mirror.view.MagnifySurfaceView;
import com.brariria.mirror.view.filter.IColorFilter;
import com.tallafen.common.base.BaseActivity;
import com.tallafen.common.event.AnalyticsEvent;
import com.tallafen.common.event.TdEvent;
import com.fxc.roundcornerlayout.RoundCornerRelativeLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

// 镜子 主要代码
public class MagnifyActivity extends BaseActivity implements View.OnClickListener {

    public ImageView mImgChangeCamera;
    public ImageView mImgSave, mImgBack;
    public ImageView button_pic;
    public ImageView mButtonFlash, mButtonFlashCircle;
    public ImageView mButtonPause;
    /**
     * Holds the dialog that sends the user to app settings, so later code can dismiss it once the
     * permission is present.
     */
    public AlertDialog dialog = null;
    public CircleMagnifySurfaceView mVisorSurfaceViewCircle;
    public MagnifySurfaceView mVisorSurfaceView;
    public PhotoView mPhotoViewCircle;
    public PhotoView mPhotoView;
    public SeekBar mSkBarMagnify;//放大倍数条
    public SeekBar mSkBarLight;//亮暗滑动条
    public FrameLayout mFLPreview;
    public FrameLayout mFLPreviewCircle;
    public CheckBox mCbChangeType;
    public RelativeLayout mRlHead;
    public RelativeLayout mRlBottom;

    /**
     * liangTv and anTv are the end labels recoloured by the brightness bar; jiaTv and jianTv are
     * the end labels recoloured by the zoom bar.
     */
    public TextView liangTv;
    public TextView anTv;
    public TextView jiaTv;
    public TextView jianTv;


    public RoundCornerRelativeLayout mRRL;
    /**
     * The code relies on this order: index 0 is the camera permission and index 1 is storage.
     */
    public String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * On API 23 and above, only the camera result decides the path. If camera is granted,
     * callback() runs at once even when storage is missing. Otherwise a custom dialog explains the
     * request first, and cancelling it finishes the activity. Below API 23 there is no runtime
     * request, so the magnifier is built straight away.
     */
    private void applyPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkCameraPermission = PermissionChecker.checkSelfPermission(this, permissions[0]);
            final int checkSDPermission = PermissionChecker.checkSelfPermission(this, permissions[1]);
            if (checkCameraPermission != PackageManager.PERMISSION_GRANTED) {
                //没有权限，自定义弹出授权对话框
                PermissDialog permissDialog = new PermissDialog(this);
                permissDialog.setDialogType(PermissDialog.CAMERA_TYPE);
                permissDialog.setlistener(new PermissDialog.DialogListener() {
                    @Override
                    public boolean confirmClick(int flag) {
                        //点击确定，已有存储权限时只请求相机权限
                        if (checkSDPermission == PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(MagnifyActivity.this, new String[]{permissions[0]}, 321);
                        }
                        return true;
                    }

                    @Override
                    public void cancelClick() {
                        finish();
                    }
                });
                // Runs when this dialog closes. If storage is still missing, requestStore shows a
                // second explanation and then asks for the permissions together.
                permissDialog.setOnDismissListener(dialog -> {
                    //先请求摄像机权限之后，然后弹出存储权限
                    if (checkSDPermission != PackageManager.PERMISSION_GRANTED) {
                        //没有存储权限，弹出对话框，拼接动态权限请求数组。同时请求两个权限
                        requestStore();
                    }
                });
                permissDialog.showDialog();
            } else {
                callback();
            }
        } else {
            callback();//注册监听
        }
    }

    /**
     * Confirming asks for both permissions; cancelling still asks for camera alone, so turning
     * down storage never leaves camera unrequested. Both requests use code 321. Camera is index 0
     * in each array, so permissionsResult can read grantResults[0] as the camera outcome.
     */
    private void requestStore() {
        PermissDialog permissDialog = new PermissDialog(this);
        permissDialog.setDialogType(PermissDialog.SDCRAD_TYPE);
        permissDialog.setlistener(new PermissDialog.DialogListener() {
            @Override
            public boolean confirmClick(int flag) {
                ActivityCompat.requestPermissions(MagnifyActivity.this, permissions, 321);
                return true;
            }

            @Override
            public void cancelClick() {
                ActivityCompat.requestPermissions(MagnifyActivity.this, new String[]{permissions[0]}, 321);
            }
        });
        permissDialog.showDialog();
    }

    /**
     * Can run more than once: at start, after a permission grant, or after returning from
     * settings. Each run rebuilds the mode from the saved flag and replaces the seek bar
     * listeners, since a SeekBar keeps only one listener. It then syncs the brightness bar with
     * the window. If getActivityBrightness returns -1, the bar is set to 50 and the window to 0.5.
     * A value such as 0.7 gives progress 70. Values of exactly 0 or 1 leave the bar where it was.
     */
    private void callback() {
        boolean circleMode = PrefMgr.getBpf(this,"cb_type");
        if (circleMode){
            initCenterMagnify();
        }else {
            initWithoutCenterMagnify();
        }

        //根据当前窗口亮度初始化亮度滑动条
        float activityBrightness= ComonUtil.getActivityBrightness(this);
        if (activityBrightness == -1.00f){
            mSkBarLight.setProgress(50);
            ComonUtil.setActivityBrightness(0.50f,this);
        }else if (activityBrightness<1 && activityBrightness>0){
            mSkBarLight.setProgress((int) (activityBrightness*100));
        }

        // Progress is divided by 100 to get the window brightness, so 35 becomes 0.35.
        mSkBarLight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //设置亮暗
                ComonUtil.setActivityBrightness(progress/100f,MagnifyActivity.this);
                Log.d("SeekBar", "onProgressChanged: "+progress);
                // Progress 12 or below highlights the dark label through lightSetTextBg(false); 87
                // or above highlights the bright label. Anything between restores both, so 10
                // marks anTv, 90 marks liangTv and 50 resets both.
                if (progress<=12){
                    lightSetTextBg(false);
                }else if (progress>=87){
                    lightSetTextBg(true);
                }else {
                    lightNomalTextBg();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // All three permission requests in this class use code 321, so one check covers them.
        if (requestCode == 321) {
            permissionsResult(grantResults);
        }
    }

    /**
     * On API 23 and above, only the first entry is read; it is the camera permission in every
     * request made here. On a grant, the plain view's mState is reset to 0 and its camera is
     * enabled before callback() rebuilds the chosen mode. On a refusal, only a toast is shown and
     * no magnifier is set up.
     */
    private void permissionsResult(@NonNull int[] grantResults) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //授权后手动触发一次surfaceView的更新
                mVisorSurfaceView.mState = 0;
                mVisorSurfaceView.enableCamera();
                //注册监听
                callback();
            } else {
                //拒绝授权
                Toast.makeText(this, R.string.permission_desc, Toast.LENGTH_SHORT).show();
            }
        } else {
            //小于23弹出一次消息
            callback();//注册监听
            Toast.makeText(this, R.string.permission_succ, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The order matters. initView fills the fields that every later step reads. initClick sets the
     * zoom bar to 30 before either mode reads its progress. applyPermission may call callback() at
     * once, which needs both earlier steps to have run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magnify);
        AnalyticsEvent.getInstance().sendEvent("mag_view");
        TdEvent.onEvent("mag_view");
        initView();//布局初始化
        initClick();//监听初始化
        applyPermission();//从安卓6.0以上需要向用户申请手机权限，低版本不申请
        showDelayInterAd();

        try {
            String dataString = getIntent().getStringExtra("from");
            if (dataString == null)
                return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void showDelayInterAd() {
    }

    /**
     * 初始化布局
     */
    private void initView() {
        liangTv = findViewById(R.id.liang_tv);
        anTv = findViewById(R.id.an_tv);
        jiaTv = findViewById(R.id.jia_tv);
        jianTv = findViewById(R.id.jian_tv);


        mImgChangeCamera = findViewById(R.id.img_change_camera);
        mImgSave = findViewById(R.id.button_carema);
        mButtonFlash = findViewById(R.id.button_flash);
        mButtonFlashCircle = findViewById(R.id.button_flash_circle);
        // The circle flash button starts hidden; the two mode initialisers swap which flash button
        // is shown.
        mButtonFlashCircle.setVisibility(View.GONE);
        mButtonPause = findViewById(R.id.button_pause);
        mVisorSurfaceView = findViewById(R.id.visor_surface_view);
        mVisorSurfaceViewCircle = findViewById(R.id.visor_surface_view_circle);
        mPhotoView = findViewById(R.id.photo_view);
        mPhotoViewCircle = findViewById(R.id.photo_view_circle);
        mSkBarMagnify = findViewById(R.id.sk_bar_magnify);
        mSkBarLight = findViewById(R.id.sk_bar_bright);
        mFLPreview = findViewById(R.id.camera_preview);
        mFLPreviewCircle = findViewById(R.id.camera_preview_circle);

        mCbChangeType = findViewById(R.id.cb_change_magnify);
        mRlHead = findViewById(R.id.rl_head);
        mRlBottom = findViewById(R.id.rl_bottom);
        mImgBack = findViewById(R.id.button_back);

        // A single scale animation is shared by every button that plays one on tap.
        animScale = AnimationUtils.loadAnimation(this, R.anim.magnify_scale);
    }

    /*
    * 加载中间圆形放大镜
    * */
    private void initCenterMagnify() {

        // Gives the circle view its five colour filters, with NONE_FILTER first; clickColor later
        // switches between them through toggleColorMode.
        List<IColorFilter> centerCameras = new ArrayList<>();
        centerCameras.add(CircleMagnifySurfaceView.NONE_FILTER);
        centerCameras.add(CircleMagnifySurfaceView.FILTER_BLACK_WHITE_COLOR);
        centerCameras.add(CircleMagnifySurfaceView.FILTER_WHITE_BLACK_COLOR);
        centerCameras.add(CircleMagnifySurfaceView.FILTER_BLUE_YELLOW_COLOR);
        centerCameras.add(CircleMagnifySurfaceView.FILTER_YELLOW_BLUE_COLOR);

        // Shows the circle view and its preview container and hides the plain ones. The flash
        // buttons are swapped so only this mode's flash control can be tapped.
        mVisorSurfaceView.setVisibility(View.GONE);
        mVisorSurfaceViewCircle.setVisibility(View.VISIBLE);
        mFLPreviewCircle.setVisibility(View.VISIBLE);
        mFLPreview.setVisibility(View.GONE);
        mButtonFlash.setVisibility(View.GONE);
        mButtonFlashCircle.setVisibility(View.VISIBLE);
        mVisorSurfaceViewCircle.setCameraColorFilters(centerCameras);
        mPhotoViewCircle.setAlpha(0);
        mVisorSurfaceViewCircle.setFlashButton(mButtonFlashCircle);
        // Applies the current bar level now, because the listener only reacts to later changes.
        // After initClick this is 30.
        mVisorSurfaceViewCircle.setCameraZoomLevel(mSkBarMagnify.getProgress());

        // Replacing the listener detaches the plain view, so the bar now zooms only the circle
        // view.
        mSkBarMagnify.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //设置放大倍数
                mVisorSurfaceViewCircle.setCameraZoomLevel(progress);
                // Uses the same 12 and 87 thresholds as the brightness bar, applied to the zoom
                // labels.
                if (progress<=12){
                    zoomSetTextBg(false);
                }else if (progress>=87){
                    zoomSetTextBg(true);
                }else {
                    zoomNormalTextBg();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /*
     * 显示无中间的普通放大镜
     * */
    private void initWithoutCenterMagnify() {

        // The plain view gets the same five filters in the same order as the circle mode, taken
        // from MagnifySurfaceView.
        List<IColorFilter> cameras = new ArrayList<>();
        cameras.add(MagnifySurfaceView.NONE_FILTER);
        cameras.add(MagnifySurfaceView.FILTER_BLACK_WHITE_COLOR);
        cameras.add(MagnifySurfaceView.FILTER_WHITE_BLACK_COLOR);
        cameras.add(MagnifySurfaceView.FILTER_BLUE_YELLOW_COLOR);
        cameras.add(MagnifySurfaceView.FILTER_YELLOW_BLUE_COLOR);
        mVisorSurfaceViewCircle.setVisibility(View.GONE);
        mVisorSurfaceView.setVisibility(View.VISIBLE);
        mFLPreviewCircle.setVisibility(View.GONE);

        // Both snapshot PhotoViews have their image alpha set to 0, so a frozen frame from either
        // mode does not show over the live preview.
        mPhotoViewCircle.setAlpha(0);
        mFLPreview.setVisibility(View.VISIBLE);
        mButtonFlashCircle.setVisibility(View.GONE);
        mButtonFlash.setVisibility(View.VISIBLE);

        mVisorSurfaceView.setCameraColorFilters(cameras);
        mPhotoView.setAlpha(0);
        mVisorSurfaceView.setFlashButton(mButtonFlash);
        // Applies the current zoom at once, as the circle mode does, because the new listener only
        // sees later changes.
        mVisorSurfaceView.setCameraZoomLevel(mSkBarMagnify.getProgress());
        //放大倍数滚动条
        mSkBarMagnify.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // 更改 放大
                mVisorSurfaceView.setCameraZoomLevel(progress);

                Log.d("SeekBar", "onProgressChanged: "+progress);
                if (progress<=12){
                    zoomSetTextBg(false);
                }else if (progress>=87){
                    zoomSetTextBg(true);
                }else {
                    zoomNormalTextBg();
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    public Animation animScale;
    /**
     * The only use shown is in onDestroy, where its queue is cleared.
     */
    public Handler taskHandler=new Handler();

    /*初始化事件*/
    private void initClick() {

        // Every control goes to onClick, which tells them apart by view id.
        findViewById(R.id.button_flash).setOnClickListener(this);
        findViewById(R.id.button_flash_circle).setOnClickListener(this);
        findViewById(R.id.button_pause).setOnClickListener(this);
        findViewById(R.id.button_carema).setOnClickListener(this);
        findViewById(R.id.button_color).setOnClickListener(this);
        findViewById(R.id.visor_surface_view).setOnClickListener(this);
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.img_change_camera).setOnClickListener(this);
        findViewById(R.id.cb_change_magnify).setOnClickListener(this);
        findViewById(R.id.button_back).setOnClickListener(this);
        findViewById(R.id.button_pic).setOnClickListener(this);

        //获取上次用户选择的放大镜类型
        boolean circleMode = PrefMgr.getBpf(this,"cb_type");
        // The saved choice is applied before a change listener is attached, so this setChecked
        // does not rebuild the mode a second time.
        mCbChangeType.setChecked(circleMode);
        //UI切换中间放大镜跟普通放大镜
        mCbChangeType.setOnCheckedChangeListener((buttonView, isChecked) -> {
            PrefMgr.setBpf(this,"cb_type",isChecked);
            if (isChecked){
                initCenterMagnify();
            }else {
                initWithoutCenterMagnify();
            }
        });

        // No magnify listener exists yet at this point, because callback() sets it later. Each mode
        // applies the bar's level to its view when it sets its listener.
        mSkBarMagnify.setProgress(30);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.button_flash:
                clickFlash(v);
                break;
            case R.id.button_flash_circle:
                // The circle flash button is handled here directly; the plain one goes through
                // clickFlash.
                v.startAnimation(animScale);
                mVisorSurfaceViewCircle.nextFlashlightMode(this);
                break;
            case R.id.button_pause:
                clickPause(v);
                break;
            case R.id.button_back:
                clickCaremaBack(v);
                break;
            case R.id.button_carema:
                clickCarema(v);
                break;
            case R.id.button_color:
                clickColor(v);
                break;
            // Only the plain surface is registered for taps, so tap-to-focus works only in plain
            // mode.
            case R.id.visor_surface_view:
                mVisorSurfaceView.autoFocusCamera();
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.img_change_camera:
                clickChangeCamera(v);
                break;
            case R.id.button_pic:
                // On API 23 and above, the gallery needs storage permission. If it is missing, the
                // dialog sends the user to the app details settings with code 123. That result
                // goes to activityResult, which rechecks the camera permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //判断存储权限
                    int checkSDPermission = PermissionChecker.checkSelfPermission(this, permissions[1]);
                    if (checkSDPermission != PackageManager.PERMISSION_GRANTED) {
                        //没有存储权限，自定义弹出授权对话框
                        PermissDialog permissDialog = new PermissDialog(this);
                        permissDialog.setDialogType(PermissDialog.SDCRAD_TYPE);
                        permissDialog.setlistener(new PermissDialog.DialogListener() {
                            @Override
                            public boolean confirmClick(int flag) {
                                //跳转到设置界面
                                Intent localIntent = new Intent();
                                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivityForResult(localIntent, 123);
                                return true;
                            }

                            @Override
                            public void cancelClick() {

                            }
                        });
                        permissDialog.showDialog();
                    } else {
                        //有权限，直接请求
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        List<PhotoBean> photoBeans = getData();
                        // LookPhotoActivity opens only when at least one image file is found; an
                        // empty or unreadable folder shows a toast instead.
                        if (photoBeans != null && photoBeans.size() > 0) {
                            Intent intent = new Intent(this, LookPhotoActivity.class);
                            startActivity(intent);
                        } else {
                            Toast.makeText(this, "暂无已保存照片", Toast.LENGTH_SHORT).show();
                        }

                    }
                } else {
                    List<PhotoBean> photoBeans = getData();
                    if (photoBeans != null && photoBeans.size() > 0) {
                        Intent intent = new Intent(this, LookPhotoActivity.class);
                        startActivity(intent);
                    } else {
                        Toast.makeText(this, "暂无已保存照片", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }


    }

    /**
     * 获取图册
     */
    private List<PhotoBean> getData() {
        List<PhotoBean> photoBeans = new ArrayList<>();
        //取得相机相册的路径
        List<String> paths = new ArrayList<>();
        String path = Environment.getExternalStorageDirectory().toString() + "/Pictures/";
        File pathFile = new File(path);
        File[] files = pathFile.listFiles();
        // 目录不存在或无法读取时返回空列表
        if (files == null) {
            return photoBeans;
        }


        for (int i = 0; i < files.length; i++) {
            File file = files[i];

            // Subfolders are not entered, so images in subfolders are not listed.
            if (checkIsImageFile(file.getPath())) {
                paths.add(file.getPath());

                photoBeans.add(new PhotoBean(file.getPath(), TimeUtil.getSystemDate(file.lastModified()), file.getName()));

            }
        }


        return photoBeans;
    }

    /**
     * 判断是否是照片
     */
    @SuppressLint("DefaultLocale")
    private boolean checkIsImageFile(String fileName)  {
        boolean isImageFile = false;
        // 获取扩展名
        String fileEnd = fileName.substring(fileName.lastIndexOf(".") + 1,
                fileName.length()).toLowerCase();
        if (fileEnd.equals("jpg") || fileEnd.equals("png") || fileEnd.equals("gif")
                || fileEnd.equals("jpeg") || fileEnd.equals("bmp")) {
            isImageFile = true;
        } else {
            isImageFile = false;
        }
        return isImageFile;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 123, the return from app settings, is handled.
        switch (requestCode) {
            case 123:
                activityResult();
                break;
        }
    }

    /**
     * Runs on return from settings and checks the camera permission. While it is still missing, a
     * non-cancellable dialog either sends the user back to settings with code 123, repeating this
     * check, or finishes the activity. Once it is granted, any earlier dialog is closed and
     * callback() builds the magnifier. Below API 23 nothing happens.
     */
    private void activityResult() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionChecker.checkSelfPermission(this, permissions[0])
                    != PackageManager.PERMISSION_GRANTED) {
                dialog = new AlertDialog.Builder(this)
                        .setTitle(R.string.permission_title)
                        .setMessage(R.string.permission_desc)
                        .setPositiveButton(R.string.open, (dialog, which) -> {
                            //跳转到设置界面
                            Intent localIntent = new Intent();
                            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivityForResult(localIntent, 123);
                        })
                        .setNegativeButton(R.string.cancel, (dialog, which) -> {
                            finish();
                        }).setCancelable(false).show();
            } else {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                callback();
            }

        }
    }

    /**
     * 切换滤镜颜色模式
     */
    private void clickColor(View view) {
        // The filter change goes to whichever view the checkbox marks as active.
        view.startAnimation(animScale);
        //切换滤镜
        if (mCbChangeType.isChecked()){
            this.mVisorSurfaceViewCircle.toggleColorMode();
        }else {
            this.mVisorSurfaceView.toggleColorMode();
        }
    }

    /**
     * 保存照片
     */
    private void clickCarema(View view) {

        view.startAnimation(animScale);
        try {
            String photoPath = Environment.getExternalStorageDirectory().toString() + "/Pictures/" + getString(R.string.app_name) + System.currentTimeMillis() + ".jpg";
            Bitmap bitmap = null;
            if (mCbChangeType.isChecked()){
                Bitmap bitmapFromView = getBitmapFromView(this.mVisorSurfaceViewCircle);
                Bitmap ring = BitmapFactory.decodeResource(getResources(), R.drawable.bg_magnify_circle);
                Matrix matrix = new Matrix();
                matrix.postScale(((float) bitmapFromView.getHeight()) / ((float) ring.getHeight()), ((float) bitmapFromView.getHeight()) / ((float) ring.getHeight()));
                Bitmap scaledRing = Bitmap.createBitmap(ring, 0, 0, ring.getWidth(), ring.getHeight(), matrix, true);
                bitmap = Bitmap.createBitmap(bitmapFromView);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                int width = bitmapFromView.getWidth();
                int height = bitmapFromView.getHeight();
                int ringWidth = scaledRing.getWidth();
                int ringHeight = scaledRing.getHeight();
                paint.setColor(Color.GRAY);
                paint.setAlpha(0);
                canvas.drawRect(0.0f, 0.0f, (float) bitmapFromView.getWidth(), (float) bitmapFromView.getHeight(), paint);
                canvas.drawBitmap(scaledRing, (float) (Math.abs(width - ringWidth) / 2), (float) (Math.abs(height - ringHeight) / 2), new Paint());
                canvas.save();
                canvas.restore();
            }else {
                // Plain mode captures the whole preview container rather than the surface view
                // alone.
                bitmap = getBitmapFromView(mFLPreview);
            }

            File file = new File(photoPath);
            // The frame is saved as JPEG at quality 90. The toast and the state change run only if
            // writing and closing succeed. Any exception is logged and a failure toast shown instead.
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                fileOutputStream.flush();
            }
            Toast.makeText(this, getString(R.string.lbl_toast), Toast.LENGTH_LONG).show();
            if (mCbChangeType.isChecked()){
                this.mVisorSurfaceViewCircle.mState =  3;
            }else {
                this.mVisorSurfaceView.mState =  0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("***:", e.getMessage());
            Toast.makeText(this, getString(R.string.save_failed), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 暂停按钮
     */
    private void clickPause(View view) {
        view.startAnimation(animScale);
        mRlHead.setVisibility(View.GONE);
        mRlBottom.setVisibility(View.GONE);
        mImgSave.setVisibility(View.VISIBLE);
        mImgBack.setVisibility(View.VISIBLE);
        if (mCbChangeType.isChecked()){
            this.mVisorSurfaceViewCircle.toggleCameraPreview();
            this.mPhotoViewCircle.setImageBitmap(getBitmapFromView(mFLPreviewCircle));
            this.mVisorSurfaceViewCircle.setAlpha(0.0f);
            this.mPhotoViewCircle.setVisibility(View.VISIBLE);
            // The int setAlpha here is the image alpha on a 0-255 scale, so 255 is opaque and 0
            // hides the image. The surface uses the float view alpha, where 0.0 is transparent.
            this.mPhotoViewCircle.setAlpha(255);
        }else {
            this.mVisorSurfaceView.toggleCameraPreview();
            this.mPhotoView.setImageBitmap(getBitmapFromView(this.mVisorSurfaceView));
            this.mVisorSurfaceView.setAlpha(0.0f);
            this.mPhotoView.setVisibility(View.VISIBLE);
            this.mPhotoView.setAlpha(255);
        }

    }

    /**
     * Makes an RGB_565 bitmap the size of the view, so width or height 0 makes createBitmap throw.
     * The view is laid out again at its current bounds. Its background, or plain white if it has
     * none, is painted first, then the view draws on top. RGB_565 has no alpha, so transparent
     * areas come out as that backdrop.
     */
    public static Bitmap getBitmapFromView(View view) {
        Bitmap snapshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(snapshot);
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        Drawable background = view.getBackground();
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return snapshot;
    }

    /**
     * 更换摄像头
     */
    private void clickChangeCamera(View view) {

        view.startAnimation(animScale);
        try {
            if (mCbChangeType.isChecked()){
                this.mVisorSurfaceViewCircle.changeCamera();
            }else {
                this.mVisorSurfaceView.changeCamera();
            }
        } catch (IOException e) {
            Log.d("-----> ", "clickChangeCamera: "+e.toString());
            e.printStackTrace();
        }
    }


    /**
     * 继续按钮
     */
    private void clickCaremaBack(View view) {
        mRlHead.setVisibility(View.VISIBLE);
        mRlBottom.setVisibility(View.VISIBLE);
        mImgSave.setVisibility(View.GONE);
        mImgBack.setVisibility(View.GONE);
        if (mCbChangeType.isChecked()){
            this.mVisorSurfaceViewCircle.toggleCameraPreview();
            this.mVisorSurfaceViewCircle.setAlpha(1.0f);
            this.mPhotoViewCircle.setVisibility(View.GONE);
            this.mPhotoViewCircle.setAlpha(0);
        }else {
            this.mVisorSurfaceView.toggleCameraPreview();
            this.mVisorSurfaceView.setAlpha(1.0f);
            this.mPhotoView.setVisibility(View.GONE);
            this.mPhotoView.setAlpha(0);
        }

    }

    /* 闪关灯按钮*/
    private void clickFlash(View view) {
        view.startAnimation(animScale);
        this.mVisorSurfaceView.nextFlashlightMode(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("MagnifyActivity", "onDestroy: ");
        // Passing null removes every pending callback and message from this handler.
        taskHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Both sensor controller singletons are unregistered each time the screen stops.
        SensorControler.getInstance().unregister();
        SensorControlerClone.getInstance().unregister();

    }
    /**
     * 放大倍数到达两端时高亮对应文字
     */
    private void zoomSetTextBg(boolean isJia) {

        if (isJia){
            jiaTv.setBackground(ContextCompat.getDrawable(this, R.drawable.top_sknomal));
            jiaTv.setTextColor(ContextCompat.getColor(this,R.color.seekbar_progress_start));
        }else {
            jianTv.setBackground(ContextCompat.getDrawable(this,R.drawable.bom_cknomal));
            jianTv.setTextColor(ContextCompat.getColor(this,R.color.seekbar_progress_start));
        }

    }
    /**
     * 恢复放大倍数文字的默认背景
     */
    private void zoomNormalTextBg() {
        jiaTv.setBackground(ContextCompat.getDrawable(this,R.drawable.seekbar_gray));
        jiaTv.setTextColor(ContextCompat.getColor(this,R.color.white));
        jianTv.setBackground(ContextCompat.getDrawable(this, R.drawable.seekbar_blue));
        jianTv.setTextColor(ContextCompat.getColor(this,R.color.white));
    }
    /**
     * 亮度到达两端时高亮对应文字
     */
    private void lightSetTextBg(boolean isLiang) {
        // As with the zoom labels, only one label changes; lightNomalTextBg restores both.
        if (isLiang){
            liangTv.setBackground(ContextCompat.getDrawable(this, R.drawable.top_sknomal));
            liangTv.setTextColor(ContextCompat.getColor(this,R.color.seekbar_progress_start));
        }else {
            anTv.setBackground(ContextCompat.getDrawable(this, R.drawable.bom_cknomal));
            anTv.setTextColor(ContextCompat.getColor(this,R.color.seekbar_progress_start));
        }

    }
    /**
     * Restores the brightness labels' default gray and blue backgrounds with white text.
     */
    private void lightNomalTextBg() {
        liangTv.setBackground(ContextCompat.getDrawable(this,R.drawable.seekbar_gray));
        liangTv.setTextColor(ContextCompat.getColor(this,R.color.white));
        anTv.setBackground(ContextCompat.getDrawable(this, R.drawable.seekbar_blue));
        anTv.setTextColor(ContextCompat.getColor(this,R.color.white));
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // 全屏沉浸模式，隐藏导航栏和状态栏
        if (hasFocus) {
            // The bits are only ever added, so on API 19 and above all six flags are set. It is
            // set again each time the window regains focus.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
                uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            }
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            }
            // Sticky immersive mode lets the system bars show briefly on a swipe and then hide
            // again; regaining focus applies the flags again.
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

}
