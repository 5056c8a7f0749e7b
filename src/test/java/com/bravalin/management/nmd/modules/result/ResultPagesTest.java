/*
 * Exercises the cleaner's result flow and two of its views under Robolectric. Tests that reach the
 * result page use nextStarted, which polls the application's started-activity queue while
 * advancing the main looper. They also use resultPageText, which builds ADResultActivity, requires
 * that it hands straight off to BrivetixResultActivity, and then reads that page's finish text.
 * The remaining tests build views directly and inspect their fields: the function card's texts and
 * visibility, the bubble list after its animation time passes, and one pixel of a drawn scan
 * frame.
 */
package com.bravalin.management.nmd.modules.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.bravalin.management.nmd.model.FunctionType;
import com.bravalin.management.nmd.modules.powerBoost.ADResultActivity;
import com.bravalin.management.nmd.modules.result.models.FunctionCardModel;
import com.bravalin.management.nmd.modules.result.view.FunctionCardView;
import com.bravalin.management.nmd.modules.storage.JunkTransActivity;
import com.bravalin.management.nmd.view.animView.ScanBooastAnimView;
import com.bravalin.management.nmd.view.bubble.BubbleView;
import com.bravalin.management.nmd.view.scan.BunblePoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ResultPagesTest {

    /** Waits (in looper time) for the next activity the app starts. */
    public static Intent nextStarted(long maxMillis) {
        // Polls in 50 ms steps of looper time rather than wall-clock time, so delayed posts run
        // without sleeping. With maxMillis 0 the queue is checked once, then the looper idles 50
        // ms and null comes back. With 5000 there are up to 101 checks.
        for (long t = 0; t <= maxMillis; t += 50) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Null means nothing was started within the window; callers decide whether that is a
        // failure.
        return null;
    }

    /** Runs the ad hand-off with the given intent and returns the text the result page shows. */
    public static String resultPageText(Intent adIntent) {
        Robolectric.buildActivity(ADResultActivity.class, adIntent).setup();
        // A zero window: the ad page must have started the result page during setup, and a null
        // here fails on the next line with a NullPointerException.
        Intent result = nextStarted(0);
        assertEquals(BrivetixResultActivity.class.getName(), result.getComponent().getClassName());
        BrivetixResultActivity page = Robolectric.buildActivity(BrivetixResultActivity.class, result).setup().get();
        return page.finish_view.finish_tv.getText().toString();
    }

    @Test
    public void junkTransLeadsToResultPageWithItsSize() {
        // The size arrives as value and unit pieces, and the page text expected below joins them
        // with no space as 12.5MB. The type 2 must come back as resultType on the ad intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JunkTransActivity.class)
                .putExtra("resultSize", new String[]{"12.5", "MB"})
                .putExtra("resultSizeMB", new String[]{"12.5"})
                .putExtra("type", 2);
        Robolectric.buildActivity(JunkTransActivity.class, intent).setup();
        // Allows up to 5000 ms of looper time for the transition activity to start the ad page.
        Intent ad = nextStarted(5000);
        assertNotNull(ad);
        assertEquals(ADResultActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals(2, ad.getIntExtra("resultType", 0));
        assertEquals("12.5MB", resultPageText(ad));
    }

    @Test
    public void resultPageWithoutSizeShowsGoodText() {
        // An intent with no extras at all must fall back to the good-shape text.
        Intent ad = new Intent(RuntimeEnvironment.getApplication(), ADResultActivity.class);
        assertEquals("Your phone is in good shape", resultPageText(ad));
    }

    @Test
    public void functionCardShowsItsTypeTexts() {
        FunctionCardView card = new FunctionCardView(RuntimeEnvironment.getApplication());
        FunctionCardModel model = new FunctionCardModel(FunctionType.PHONE_BOOST, 0);
        // canShow is set before setItem so the card stays visible; the BATTERY model at the end
        // leaves it unset and the card goes GONE.
        model.canShow = true;
        // arg supplies the size the description embeds: 300MB becomes "300MB of memory can be
        // freed".
        model.arg = new String[]{"300MB"};
        card.setItem(model);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("Phone Boost", card.mTitleText.getText().toString());
        assertEquals("Boost now", card.mCleanButtonText.getText().toString());
        assertEquals("300MB of memory can be freed", card.mDescText.getText().toString());

        FunctionCardModel junk = new FunctionCardModel(FunctionType.JUNK, 0);
        junk.canShow = true;
        card.setItem(junk);
        assertEquals("Junk Clean", card.mTitleText.getText().toString());
        assertEquals("Clean junk files to free storage", card.mDescText.getText().toString());

        // A model not marked showable hides the card. mType is expected to keep the previous JUNK
        // value, so a hidden item does not replace the card's type.
        card.setItem(new FunctionCardModel(FunctionType.BATTERY, 0));
        assertEquals(View.GONE, card.getVisibility());
        assertEquals(FunctionType.JUNK, card.mType);
    }

    @Test
    public void bubbleGroupLeavesNoBubbleWhenItEnds() {
        BubbleView view = new BubbleView(RuntimeEnvironment.getApplication());
        // Four seconds of looper time lets the bubble group run to its end, after which the list
        // itself must be empty.
        view.startAnim();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(0, view.bubbles.size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanInnerCircleStaysOpaqueAfterFadedBubbles() {
        ScanBooastAnimView view = new ScanBooastAnimView(RuntimeEnvironment.getApplication());
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 600, 600);
        // One bubble with an 8x8 bitmap is added so the frames include a bubble pass.
        view.bubbles.add(new BunblePoint(RuntimeEnvironment.getApplication(),
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        // The first draw goes to a throwaway canvas and the second to frame, so anything the first
        // bubble pass leaves behind shows up in the checked frame.
        view.draw(new Canvas(Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888)));
        Bitmap frame = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(frame));
        // Samples a point left of centre inside the inner circle: with the 600x600 layout the
        // centre is (300, 300), and an inner radius of 100 would give x = 230.
        int x = (int) (300 - view.innerRadius * 0.7);
        // The expected value has alpha byte FF, so the pixel must be fully opaque there.
        assertEquals(0xFF1565C0, frame.getPixel(x, 300));
    }
}
