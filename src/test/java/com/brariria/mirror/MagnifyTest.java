/*
 * Robolectric tests of MagnifyActivity, the camera magnifier. They cover the permission dialogs
 * and request, keeping the mode switch, zoom, colour filters, freezing and saving frames, browsing
 * saved photos, the circle preview, switching cameras, the settings path after denial, and
 * focus-area clipping. Before each test a back camera is registered as id 0. startGranted grants
 * camera and storage permissions, builds the activity and fires surfaceCreated on the preview
 * surface, which the camera needs before it is opened. idle advances the main looper by 500 ms,
 * and confirm clicks a dialog's confirm view and then idles.
 */
package com.brariria.mirror;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brariria.R;
import com.brariria.mirror.utils.AutoFocus;
import com.brariria.mirror.utils.TaskUtils;
import com.brariria.mirror.view.LookPhotoActivity;
import com.brariria.mirror.view.MagnifySurfaceView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MagnifyTest {
    /**
     * The request check compares arrays in order, so this order must match the order the activity
     * requests the permissions in.
     */
    private static final String[] PERMS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The Pictures folder on external storage is where frames are saved and where the viewer looks
     * for photos.
     */
    private final File pictures = new File(Environment.getExternalStorageDirectory(), "Pictures");

    @Before
    public void backCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // The back camera is mounted at 90°, so the activity has a rotation to apply to the
        // preview.
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
    }

    private static void surfaceCreated(SurfaceView view) {
        SurfaceHolder holder = view.getHolder();
        // The holder is cast to Robolectric's fake holder to reach its registered callbacks, which
        // are then invoked by hand with the same holder.
        for (SurfaceHolder.Callback cb : ((ShadowSurfaceView.FakeSurfaceHolder) holder).getCallbacks()) cb.surfaceCreated(holder);
    }

    private static void idle() {
        // Any work the activity posts with a delay of up to 500 ms runs before the call returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void confirm(Dialog dialog) {
        dialog.findViewById(R.id.dl_confirm_tv).performClick();
        idle();
    }

    /**
     * Permissions are granted before the activity is built, so the surface callback can open the
     * camera straight away.
     */
    private MagnifyActivity startGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        MagnifyActivity activity = Robolectric.buildActivity(MagnifyActivity.class).setup().get();
        surfaceCreated(activity.mVisorSurfaceView);
        return activity;
    }

    @Test
    public void permissionDialogsThenGrantStartTheCameraPreview() {
        // No permissions are granted, so creating the surface leaves the camera unopened and a
        // permission dialog shows instead.
        MagnifyActivity activity = Robolectric.buildActivity(MagnifyActivity.class).setup().get();
        surfaceCreated(activity.mVisorSurfaceView);
        assertEquals(null, activity.mVisorSurfaceView.mCamera);
        Dialog cameraDialog = ShadowDialog.getLatestDialog();
        confirm(cameraDialog);
        assertFalse(cameraDialog.isShowing());
        // storage is missing too, so the storage dialog follows and asks for both
        Dialog storeDialog = ShadowDialog.getLatestDialog();
        assertTrue(storeDialog != cameraDialog && storeDialog.isShowing());
        confirm(storeDialog);
        // One request carries both permissions under request code 321.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(321, request.requestCode);
        assertArrayEquals(PERMS, request.requestedPermissions);

        // The grant is applied to the application before the result arrives, so any permission
        // check made while handling it passes. A result of 0 is PERMISSION_GRANTED.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        activity.onRequestPermissionsResult(321, PERMS, new int[]{0, 0});
        assertTrue(shadowOf(activity.mVisorSurfaceView.mCamera).isPreviewing());
        assertTrue(shadowOf(activity.mVisorSurfaceView.mCamera).hasRequestedAutoFocus());
    }

    @Test
    public void modeSwitchIsKeptAcrossARestart() {
        MagnifyActivity activity = startGranted();
        assertEquals(View.VISIBLE, activity.mFLPreview.getVisibility());
        // The checkbox switches from the plain preview to the circle preview.
        activity.mCbChangeType.performClick();
        assertEquals(View.GONE, activity.mFLPreview.getVisibility());
        assertEquals(View.VISIBLE, activity.mFLPreviewCircle.getVisibility());

        // A fresh activity starts in circle mode with the circle flash button, so the choice
        // survives into a new instance.
        MagnifyActivity again = Robolectric.buildActivity(MagnifyActivity.class).setup().get();
        assertTrue(again.mCbChangeType.isChecked());
        assertEquals(View.VISIBLE, again.mFLPreviewCircle.getVisibility());
        assertEquals(View.VISIBLE, again.mButtonFlashCircle.getVisibility());
        assertEquals(View.GONE, again.mButtonFlash.getVisibility());
    }

    @Test
    public void zoomBarSetsTheCameraZoom() {
        // Camera 0 is opened and released before the activity starts. The test relies on the
        // max-zoom of 40 set here still holding when the activity opens camera 0 again.
        Camera camera = Camera.open(0);
        Camera.Parameters params = camera.getParameters();
        params.set("zoom-supported", "true");
        params.set("max-zoom", "40");
        camera.release();
        MagnifyActivity activity = startGranted();
        SeekBar bar = activity.findViewById(R.id.sk_bar_magnify);
        bar.setProgress(50);
        // On the default 0–100 bar, zoom = progress × maxZoom / 100: 50 × 40 / 100 = 20, and 100
        // gives 40.
        assertEquals(20, activity.mVisorSurfaceView.mCamera.getParameters().getZoom());
        bar.setProgress(100);
        assertEquals(40, activity.mVisorSurfaceView.mCamera.getParameters().getZoom());
    }

    @Test
    public void colourButtonStepsThroughTheFilters() {
        MagnifyActivity activity = startGranted();
        View color = activity.findViewById(R.id.button_color);
        assertEquals(MagnifySurfaceView.NONE_FILTER, activity.mVisorSurfaceView.getCameraColorFilter());
        // Five clicks walk through the four filters and wrap back to none, so the cycle has
        // exactly five states.
        for (Object expected : Arrays.asList(MagnifySurfaceView.FILTER_BLACK_WHITE_COLOR,
                MagnifySurfaceView.FILTER_WHITE_BLACK_COLOR, MagnifySurfaceView.FILTER_BLUE_YELLOW_COLOR,
                MagnifySurfaceView.FILTER_YELLOW_BLUE_COLOR, MagnifySurfaceView.NONE_FILTER)) {
            color.performClick();
            assertEquals(expected, activity.mVisorSurfaceView.getCameraColorFilter());
        }
        // The blue-yellow filter carries a real ColorFilter object, not null.
        assertNotNull(MagnifySurfaceView.FILTER_BLUE_YELLOW_COLOR.getColorFilter());
    }

    @Test
    public void freezeAndSaveWritesAJpegThatTheViewerLists() throws Exception {
        // mkdirs returns true only when it creates the folder, so the folder must not exist when
        // the test starts.
        assertTrue(pictures.mkdirs());
        MagnifyActivity activity = startGranted();
        Camera camera = activity.mVisorSurfaceView.mCamera;
        // 640 × 480 × 3 / 2 = 460800 bytes is one 640×480 frame in a 12-bit-per-pixel YUV layout.
        // Filling it with 128 gives a flat mid-grey.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        // A frame has to reach the preview callback so there is something to freeze and save.
        shadowOf(camera).invokePreviewCallback(frame);

        // Pausing stops the preview, hides the bottom bar and shows the frozen frame in the photo
        // view.
        activity.findViewById(R.id.button_pause).performClick();
        assertFalse(shadowOf(camera).isPreviewing());
        assertEquals(View.GONE, activity.mRlBottom.getVisibility());
        assertEquals(View.VISIBLE, activity.mPhotoView.getVisibility());
        activity.findViewById(R.id.button_carema).performClick();
        File[] saved = pictures.listFiles();
        assertEquals(1, saved.length);
        // Saved names are Toolbox followed by digits with a .jpg extension.
        assertTrue(saved[0].getName().matches("Toolbox\\d+\\.jpg"));
        try (FileInputStream in = new FileInputStream(saved[0])) {
            // The first two bytes, FF D8, are the JPEG start-of-image marker, which proves the
            // file holds JPEG data.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        assertEquals(activity.getString(R.string.lbl_toast), ShadowToast.getTextOfLatestToast());
        // Going back restarts the preview and shows the bottom bar again.
        activity.findViewById(R.id.button_back).performClick();
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(View.VISIBLE, activity.mRlBottom.getVisibility());

        assertTrue(new File(pictures, "older.png").createNewFile());
        // older.png is dated one minute before the saved JPEG, and the viewer is expected to list
        // it second, after the newer file.
        assertTrue(new File(pictures, "older.png").setLastModified(saved[0].lastModified() - 60_000));
        activity.findViewById(R.id.button_pic).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LookPhotoActivity.class.getName(), intent.getComponent().getClassName());
        LookPhotoActivity viewer = Robolectric.buildActivity(LookPhotoActivity.class, intent).setup().get();
        ViewPager pager = viewer.findViewById(R.id.vp_photo);
        // The pager holds both files, the saved JPEG and the PNG, so both extensions are listed.
        assertEquals(2, pager.getAdapter().getCount());
        RecyclerView strip = viewer.findViewById(R.id.rv_photo);
        // The strip is measured and laid out by hand so its view holders exist before one is
        // looked up by position.
        strip.measure(0, 0);
        strip.layout(0, 0, 800, 200);
        // Tapping the second thumbnail moves the pager to item 1, whose title begins with the file
        // name.
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(((android.widget.TextView) viewer.findViewById(R.id.tv_photo_title)).getText().toString().startsWith("older.png"));
    }

    /**
     * Runs with native graphics so the decoded file has real pixels, on a fixed 360×640 dp xxhdpi
     * screen so the ring geometry is the same on every run. Switching to circle mode needs its own
     * surface creation and frame. The centre pixel of the saved image must be close to the
     * mid-grey frame, about 130 ±8 in red and blue, showing the preview sits inside the ring.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void circleModeSaveShowsThePreviewInsideTheRing() throws Exception {
        assertTrue(pictures.mkdirs());
        MagnifyActivity activity = startGranted();
        activity.mCbChangeType.performClick();
        idle();
        surfaceCreated(activity.mVisorSurfaceViewCircle);
        byte[] frame = new byte[640 * 480 * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        shadowOf(activity.mVisorSurfaceViewCircle.mCamera).invokePreviewCallback(frame);
        activity.findViewById(R.id.button_pause).performClick();
        activity.findViewById(R.id.button_carema).performClick();
        Bitmap saved = BitmapFactory.decodeFile(pictures.listFiles()[0].getPath());
        int centre = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        assertEquals(130, Color.red(centre), 8);
        assertEquals(130, Color.blue(centre), 8);
    }

    @Test
    public void switchCameraInCircleModeSwitchesTheCircleView() {
        // A front camera is registered as id 1 alongside the back camera 0, so there is something
        // to switch to.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
        MagnifyActivity activity = startGranted();
        activity.mCbChangeType.performClick();
        surfaceCreated(activity.mVisorSurfaceViewCircle);
        Camera back = activity.mVisorSurfaceViewCircle.mCamera;
        activity.findViewById(R.id.img_change_camera).performClick();
        // Switching in circle mode gives the circle view a new camera object, and the last camera
        // opened is id 1.
        assertTrue(back != activity.mVisorSurfaceViewCircle.mCamera);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
    }

    @Test
    public void pictureButtonWithNoSavedPhotoShowsItsToast() {
        MagnifyActivity activity = startGranted();
        activity.findViewById(R.id.button_pic).performClick();
        // With no saved photo, the button only shows a toast and starts no activity.
        assertEquals("暂无已保存照片", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void deniedCameraLeadsToTheSettingsPath() {
        MagnifyActivity activity = Robolectric.buildActivity(MagnifyActivity.class).setup().get();
        // Both permissions come back as -1, PERMISSION_DENIED, which shows the permission_desc
        // toast.
        activity.onRequestPermissionsResult(321, PERMS, new int[]{-1, -1});
        assertEquals(activity.getString(R.string.permission_desc), ShadowToast.getTextOfLatestToast());

        // After the denial, the picture button leads to a dialog whose confirm opens this app's
        // details settings with request code 123.
        activity.findViewById(R.id.button_pic).performClick();
        confirm(ShadowDialog.getLatestDialog());
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(123, settings.requestCode);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.intent.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.intent.getDataString());

        // Coming back from settings with RESULT_CANCELED shows an AlertDialog again, and its
        // positive button reopens settings with the same request code.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(again.isShowing());
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(123, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void focusAreaIsClippedAndTaskCodesAreKnown() {
        Camera camera = Camera.open(0);
        // The expected rect fits a 600-unit square centred on the point and clipped to ±1000. x:
        // 900 ± 300 gives 600..1200, clipped to 600..1000. y: -800 ± 300 gives -1100..-500,
        // clipped to -1000..-500.
        assertTrue(AutoFocus.onFocus(new Point(900, -800), (ok, c) -> { }, camera));
        assertEquals(new Rect(600, -1000, 1000, -500), camera.getParameters().getFocusAreas().get(0).rect);
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());
        // With no camera, onFocus answers false.
        assertFalse(AutoFocus.onFocus(new Point(0, 0), (ok, c) -> { }, null));
        // 700001 and 700005 count as new tasks while 700006 does not.
        assertTrue(TaskUtils.isNewTask(700001) && TaskUtils.isNewTask(700005));
        assertFalse(TaskUtils.isNewTask(700006));
    }
}
