/*
 * Tests AdChoicesView against a NativeAdBase whose load result is set directly through onAdLoaded,
 * covering text mode, the hidden case and icon-only mode. show() attaches the view to the
 * activity's content and idles the main looper so layout and posted work finish. tap() sends a
 * single ACTION_DOWN at (1, 1). The application's started-activity queue shows which link a tap
 * opened.
 */
package com.facebook.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.internal.p.g;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdChoicesViewTest {
    /**
     * A field initializer, so each test instance builds its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        // Only a down event is sent, with no up, so the view must react on ACTION_DOWN for the
        // checks below to hold.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    private AdChoicesView show(NativeAdBase ad, boolean iconOnly) {
        AdChoicesView view = new AdChoicesView(activity, ad, iconOnly);
        FrameLayout root = new FrameLayout(activity);
        root.addView(view);
        // Attaching to the window lets layout run and the view's posts execute during the idle.
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    @Test
    public void textModeShowsTextAndOpensLinkOnTap() {
        NativeAdBase ad = new NativeAdBase("p1");
        // true turns the label on, and the URL is what a tap must open as an ACTION_VIEW intent.
        ad.onAdLoaded(true, null, "https://example.invalid/adchoices", null);
        AdChoicesView view = show(ad, false);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("AdChoices", ((TextView) view.getChildAt(0)).getText().toString());
        tap(view);
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.invalid/adchoices", opened.getDataString());
    }

    @Test
    public void loadedAdWithAdChoicesOffIsHidden() {
        NativeAdBase ad = new NativeAdBase("p2");
        // With the flag false the view hides itself and adds no children, even though text and a
        // URL are given.
        ad.onAdLoaded(false, "Ad info", "https://example.invalid/x", null);
        AdChoicesView view = show(ad, false);
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(0, view.getChildCount());
    }

    @Test
    public void iconOnlyWidensOnFirstTapAndOpensOnSecond() throws Exception {
        // Writes a real PNG so the icon loads from a file URI and the ImageView ends up with a
        // drawable.
        File icon = new File(activity.getCacheDir(), "adchoices.png");
        try (FileOutputStream out = new FileOutputStream(icon)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        NativeAdBase ad = new NativeAdBase("p3");
        ad.onAdLoaded(true, "Ad info", "https://example.invalid/y", new g(Uri.fromFile(icon).toString(), 16, 16));
        AdChoicesView view = show(ad, true);
        TextView text = view.textView;
        assertTrue(view.getChildAt(1) instanceof ImageView);
        assertNotNull(((ImageView) view.getChildAt(1)).getDrawable());
        assertEquals("Ad info", text.getText().toString());
        // In icon-only mode the text starts collapsed at width 0 next to the icon.
        assertEquals(0, text.getLayoutParams().width);

        tap(view);
        // Gives the widening 500 ms of looper time; the first tap must open nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
        assertTrue(text.getLayoutParams().width > 0);

        // Once the text is widened, a second tap opens the ad's link.
        tap(view);
        assertEquals("https://example.invalid/y",
                shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
    }
}
