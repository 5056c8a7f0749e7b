/*
 * Runs a camera preview and redraws each frame itself. Frames arrive as NV21 bytes in
 * onPreviewFrame and are converted to an ARGB bitmap. onDraw then paints that bitmap rotated,
 * mirrored for the front camera, scaled to cover the view, zoomed and colour-filtered. The camera
 * opens only when the surface exists and the camera permission is granted, and it closes when the
 * surface goes away. Zoom level, torch choice, filter index and the paused flag live in fields, so
 * they are reapplied whenever the camera reopens. An accelerometer rest detector, chosen by
 * sensor(), triggers autofocus after the phone stops moving.
 */
package com.brariria.mirror.view;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.brariria.R;
import com.brariria.mirror.utils.AutoFocus;
import com.brariria.mirror.utils.SensorControler;
import com.brariria.mirror.view.filter.IColorFilter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen camera preview. Each preview frame is turned into a bitmap and drawn in onDraw
 * through the current colour filter and zoom, so View.draw (a snapshot) holds the frame.
 */
public class MagnifySurfaceView extends SurfaceView implements SurfaceHolder.Callback,
        Camera.PreviewCallback, Camera.AutoFocusCallback {
    private static final String TAG = "MagnifySurfaceView";

    /**
     * A filter that returns null, which clears the paint's colour filter so the frame keeps its
     * camera colours.
     */
    public static final IColorFilter NONE_FILTER = () -> null;
    public static final IColorFilter FILTER_BLACK_WHITE_COLOR = IColorFilter.twoTone(Color.BLACK, Color.WHITE);
    public static final IColorFilter FILTER_WHITE_BLACK_COLOR = IColorFilter.twoTone(Color.WHITE, Color.BLACK);
    public static final IColorFilter FILTER_BLUE_YELLOW_COLOR = IColorFilter.twoTone(Color.BLUE, Color.YELLOW);
    public static final IColorFilter FILTER_YELLOW_BLUE_COLOR = IColorFilter.twoTone(Color.YELLOW, Color.BLUE);

    /** Preview frames still to skip before one is shown (a restarted camera's first ones are often dark). */
    public int mState;
    public Camera mCamera;
    private int mCameraId;
    private boolean mFront;
    private int mOrientation;
    private int mPreviewW, mPreviewH;
    private boolean mSurfaceReady, mPreviewing, mPaused, mFocusing, mTorch;
    private List<IColorFilter> mFilters = new ArrayList<>();
    /**
     * Index into mFilters, kept below its size by setCameraColorFilters and toggleColorMode.
     */
    private int mFilterIndex;
    private ImageView mFlashButton;
    private int mZoomLevel;
    /**
     * Extra scale used in onDraw only when the camera has no zoom of its own; 1 means no extra
     * scale.
     */
    private float mDigitalZoom = 1f;
    /**
     * Reused between frames and reallocated only when the preview size changes. It also keeps the
     * last frame visible while paused.
     */
    private Bitmap mFrame;
    private int[] mPixels;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix mMatrix = new Matrix();

    public MagnifySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
        // A SurfaceView skips onDraw by default; this enables it so the converted frames get
        // painted.
        setWillNotDraw(false);
    }

    /**
     * Subclasses return a different detector, so two views do not share one callback.
     */
    protected SensorControler sensor() {
        return SensorControler.getInstance();
    }

    /** Opens the camera once the surface exists and the camera permission is granted. */
    public void enableCamera() {
        // Returns silently when the camera is already open, the surface is not ready, or
        // permission is missing. The surface and window-focus callbacks call it again later.
        if (mCamera != null || !mSurfaceReady || ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) return;
        try {
            openCamera();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "enableCamera", e);
            // Undoes a half-finished open, so mCamera is either fully set up or null.
            releaseCamera();
        }
    }

    private void openCamera() throws IOException {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraId, info);
        mFront = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        mOrientation = info.orientation;
        mCamera = Camera.open(mCameraId);
        Camera.Parameters p = mCamera.getParameters();
        Camera.Size best = p.getPreviewSize();
        for (Camera.Size s : p.getSupportedPreviewSizes()) {
            // Picks the supported size whose pixel count is nearest to 640×480 = 307200. For
            // example, 800×600 is 172800 off and 1280×720 is 614400 off, so 800×600 wins when
            // 640×480 itself is absent.
            if (Math.abs(s.width * s.height - 640 * 480) < Math.abs(best.width * best.height - 640 * 480)) best = s;
        }
        mPreviewW = best.width;
        mPreviewH = best.height;
        p.setPreviewSize(mPreviewW, mPreviewH);
        List<String> focusModes = p.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            p.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        mCamera.setParameters(p);
        // The front camera's image is mirrored, so its angle is taken the other way round:
        // orientation 270 gives (360 − 270) % 360 = 90.
        mCamera.setDisplayOrientation(mFront ? (360 - mOrientation) % 360 : mOrientation);
        mCamera.setPreviewDisplay(getHolder());
        // Reapplies the saved zoom level and torch choice to the newly opened camera.
        setCameraZoomLevel(mZoomLevel);
        applyFlash();
        sensor().register(getContext(), this::focus);
        // A camera opened while paused stays stopped until toggleCameraPreview resumes it.
        if (!mPaused) startPreview();
    }

    private void startPreview() {
        // The callback is set before starting, so the first frame reaches onPreviewFrame.
        mCamera.setPreviewCallback(this);
        mCamera.startPreview();
        mPreviewing = true;
        focus();
    }

    private void releaseCamera() {
        sensor().unregister();
        if (mCamera != null) {
            // The callback is removed before release, so no frame arrives for a released camera.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
        mPreviewing = false;
        mFocusing = false;
    }

    private void focus() {
        // Only one autofocus runs at a time; mFocusing stays set until onAutoFocus clears it.
        if (mPreviewing && !mFocusing) mFocusing = AutoFocus.focus(this, mCamera);
    }

    public void autoFocusCamera() {
        if (mPreviewing && !mFocusing) mFocusing = AutoFocus.onFocus(new Point(0, 0), this, mCamera);
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        mFocusing = false;
    }

    /** Freezes the preview on its last frame, or resumes it. */
    public void toggleCameraPreview() {
        // Flipped even when there is no camera, so a camera opened later honours the paused state.
        mPaused = !mPaused;
        if (mCamera == null) return;
        if (mPaused) {
            mCamera.stopPreview();
            mPreviewing = false;
            mFocusing = false;
        } else {
            startPreview();
        }
    }

    public void changeCamera() throws IOException {
        int count = Camera.getNumberOfCameras();
        // Needs an open camera and a second camera to switch to.
        if (mCamera == null || count < 2) return;
        releaseCamera();
        // Cycles through camera ids: with 2 cameras the id goes 0 → 1 → 0.
        mCameraId = (mCameraId + 1) % count;
        try {
            openCamera();
        } catch (IOException | RuntimeException e) {
            releaseCamera();
            // The camera stays closed after a failed switch, and the cause is wrapped for the
            // caller.
            throw new IOException(e);
        }
    }

    public void setCameraColorFilters(List<IColorFilter> filters) {
        // Copied so later changes to the caller's list do not change the cycle. The index resets
        // to 0 if it falls outside the new list.
        mFilters = new ArrayList<>(filters);
        if (mFilterIndex >= mFilters.size()) mFilterIndex = 0;
        invalidate();
    }

    public void toggleColorMode() {
        if (mFilters.isEmpty()) return;
        mFilterIndex = (mFilterIndex + 1) % mFilters.size();
        invalidate();
    }

    public IColorFilter getCameraColorFilter() {
        return mFilters.isEmpty() ? NONE_FILTER : mFilters.get(mFilterIndex);
    }

    /** level 0..100: the camera's optical/digital zoom where it has one, else the frame is scaled up to 4x. */
    public void setCameraZoomLevel(int level) {
        mZoomLevel = level;
        // Level 50 gives a digital scale of 1 + 150/100 = 2.5. If the camera supports zoom with a
        // maximum of 30, setZoom gets 50 × 30 / 100 = 15 and the digital scale returns to 1.
        mDigitalZoom = 1f + level * 3f / 100f;
        // With no camera open, only the level and digital scale are stored; openCamera applies the
        // level again.
        if (mCamera != null) {
            Camera.Parameters p = mCamera.getParameters();
            if (p.isZoomSupported()) {
                p.setZoom(level * p.getMaxZoom() / 100);
                mCamera.setParameters(p);
                mDigitalZoom = 1f;
            }
        }
        invalidate();
    }

    public void setFlashButton(ImageView button) {
        mFlashButton = button;
        applyFlash();
    }

    /** Switches the torch on or off. */
    public void nextFlashlightMode(Context context) {
        if (mCamera == null) return;
        if (!hasTorch()) {
            Toast.makeText(context, R.string.flash_unsupported, Toast.LENGTH_SHORT).show();
            return;
        }
        // Toggled only after the torch check, so the flag never claims a torch the camera lacks.
        mTorch = !mTorch;
        applyFlash();
    }

    private boolean hasTorch() {
        List<String> modes = mCamera.getParameters().getSupportedFlashModes();
        return modes != null && modes.contains(Camera.Parameters.FLASH_MODE_TORCH);
    }

    private void applyFlash() {
        if (mCamera != null && hasTorch()) {
            Camera.Parameters p = mCamera.getParameters();
            p.setFlashMode(mTorch ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(p);
        } else if (mCamera != null) {
            // A camera without a torch clears the flag. With no camera open, the choice is kept
            // for the next open.
            mTorch = false;
        }
        if (mFlashButton != null) mFlashButton.setImageResource(mTorch ? R.drawable.flash_on : R.drawable.flash_off);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        int w = mPreviewW, h = mPreviewH;
        // An NV21 frame holds w×h luma bytes plus half as many chroma bytes; 640×480 needs 460800.
        // Shorter buffers and frames that arrive while paused are ignored.
        if (mPaused || data == null || data.length < w * h * 3 / 2) return;
        // Frames counted down in mState are dropped before any is converted.
        if (mState > 0) {
            mState--;
            return;
        }
        if (mFrame == null || mFrame.getWidth() != w || mFrame.getHeight() != h) {
            mFrame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mPixels = new int[w * h];
        }
        // NV21: a full-size Y plane, then interleaved V and U for each 2x2 block
        for (int y = 0; y < h; y++) {
            // Each chroma row serves two image rows and has w bytes, holding V then U for every
            // pair of columns. x & ~1 therefore points at the pair's V byte.
            int uv = w * h + (y >> 1) * w;
            for (int x = 0; x < w; x++) {
                // Fixed-point BT.601 conversion scaled by 1024, where 1192 ≈ 1.164 × 1024; luma
                // below 16 counts as black.
                int lum = Math.max((data[y * w + x] & 0xff) - 16, 0) * 1192;
                int v = (data[uv + (x & ~1)] & 0xff) - 128;
                int u = (data[uv + (x & ~1) + 1] & 0xff) - 128;
                mPixels[y * w + x] = 0xff000000 | (clamp(lum + 1634 * v) << 16)
                        | (clamp(lum - 833 * v - 400 * u) << 8) | clamp(lum + 2066 * u);
            }
        }
        mFrame.setPixels(mPixels, 0, w, 0, 0, w, h);
        invalidate();
    }

    private static int clamp(int c) {
        // Limits the value to 0..262143 (2^18 − 1) and drops the 1024 scale, giving 0..255. For
        // example, Y 235 with neutral chroma gives 219 × 1192 = 261048, which becomes 254.
        return Math.min(Math.max(c, 0), 262143) >> 10;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mFrame == null) return;
        int fw = mFrame.getWidth(), fh = mFrame.getHeight();
        boolean turned = mOrientation % 180 != 0;
        // Cover-fit: the larger of the two ratios fills the view and crops the overflow. With a
        // 1080×1920 view, a 640×480 frame and orientation 90, the ratios are 1080/480 = 2.25 and
        // 1920/640 = 3, so the scale is 3 before zoom.
        float scale = mDigitalZoom * Math.max(getWidth() / (float) (turned ? fh : fw),
                getHeight() / (float) (turned ? fw : fh));
        // The order matters: centre the frame on the origin, then rotate and scale it about that
        // centre (mirrored horizontally for the front camera), then move it to the view's centre.
        mMatrix.setTranslate(-fw / 2f, -fh / 2f);
        mMatrix.postRotate(mOrientation);
        mMatrix.postScale(mFront ? -scale : scale, scale);
        mMatrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
        // Read on every draw, so a filter change shows on the next invalidate.
        mPaint.setColorFilter(getCameraColorFilter().getColorFilter());
        canvas.drawBitmap(mFrame, mMatrix, mPaint);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // back from the permission prompt or the settings screen
        if (hasWindowFocus) enableCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        enableCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        // The camera cannot outlive its preview surface, so it is closed here and reopened by
        // surfaceCreated.
        releaseCamera();
    }
}
