/*
 * Tests the home content list end to end: ContentFragment inside MainActivity, its view model, the
 * Room table and a content server on loopback. setUp starts the server on a free port, points
 * content.base.url at it, selects the recommend tab and opens content_db through Room. tearDown
 * stops the server, clears the property and tears down Glide. Loading happens off the main thread,
 * so waitUntil alternates idling the main looper with short real sleeps until a condition holds.
 * Tests drive the UI, then check the adapter's items, the view-model state type and how rows split
 * between history and recommend.
 */
package com.tallafen.toolbox.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.bumptech.glide.Glide;
import com.tallafen.toolbox.MainActivity;
import com.tallafen.toolbox.R;
import com.tallafen.toolbox.ui.home.data.Content;
import com.tallafen.toolbox.ui.home.data.ContentDao;
import com.tallafen.toolbox.ui.home.data.ContentDatabase;
import com.tallafen.toolbox.ui.home.data.ContentState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {
    /**
     * Kept so a test can restart the server on the same port, keeping the base URL from setUp
     * valid.
     */
    private int port;
    private ContentDao dao;

    @Before
    public void setUp() throws Exception {
        port = ContentServer.start(0);
        System.setProperty("content.base.url", "http://127.0.0.1:" + port + "/");
        // btnType is static, so without this reset a test that ended on history would leave the
        // next one on that tab.
        ContentViewModel.btnType = ContentViewModel.BTN_RECOMMEND;
        // the factory keeps the first Application it saw; each test has its own
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        // Main-thread queries let the test insert and read rows directly.
        dao = Room.databaseBuilder(RuntimeEnvironment.getApplication(), ContentDatabase.class, "content_db")
                .allowMainThreadQueries().build().getContentDao();
    }

    @After
    public void tearDown() {
        ContentServer.stop();
        System.clearProperty("content.base.url");
        // Glide keeps a process-wide instance; tearing it down keeps one test's loads out of the
        // next.
        Glide.tearDown();
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 20 ms, about 10 s of real time, before failing. The sleep lets
        // background threads progress, and the idle delivers what they posted.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    private static List<String> titles(List<Content> list) {
        List<String> titles = new ArrayList<>();
        for (Content c : list) {
            titles.add(c.title);
        }
        return titles;
    }

    private static ContentFragment startHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (ContentFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    private static int stateType(ContentFragment f) {
        ContentState state = f.viewModel.getContentLiveData().getValue();
        // -1 stands for no state posted yet and matches none of the ContentState types.
        return state == null ? -1 : state.type;
    }

    private static Content content(String title, String url) {
        Content c = new Content();
        c.title = title;
        c.previewUrl = url;
        c.contentUrl = url;
        return c;
    }

    @Test
    public void recommendShowsCacheThenPullMergesServerItemsWithoutDuplicates() throws Exception {
        // Both cached rows point at port 1. The server is then stopped, so the first load can only
        // end as cache plus network error.
        dao.insert(content("Still lake", "http://127.0.0.1:1/old.png"));
        dao.insert(content("Saved note", "http://127.0.0.1:1/note.png"));
        ContentServer.stop();
        ContentFragment f = startHome();
        waitUntil(() -> stateType(f) == ContentState.CACHE_AND_NETWORK_ERROR);
        // Cached items still show, and the error view stays hidden while there is something to
        // show.
        assertEquals(List.of("Still lake", "Saved note"), titles(f.adapter.mValues));
        assertEquals(View.GONE, f.errorView.getVisibility());

        // Restarts on the same port so the URL set in setUp is reachable again.
        ContentServer.start(port);
        long t = SystemClock.uptimeMillis();
        // A hand-built drag of 300 px, from y 50 down to 350, then a release, triggers the
        // pull-to-refresh.
        f.refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        f.refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        f.refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 350, 0));
        f.refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 350, 0));
        // The server lists three items, and one of them matches Still lake and is merged into that
        // cached row: 2 + 3 - 1 = 4.
        waitUntil(() -> f.adapter.getItemCount() == 4);
        assertEquals(List.of("Still lake", "Saved note", "Morning sun", "Pine forest"), titles(f.adapter.mValues));
        // The merged row now carries the server's preview URL instead of the cached one on port 1.
        assertEquals("http://127.0.0.1:" + port + "/pictures/lake_preview.png", f.adapter.mValues.get(0).previewUrl);

        // Captured so the wait below requires a newly posted state, not the one already there.
        ContentState before = f.viewModel.getContentLiveData().getValue();
        f.recommendBtn.performClick();
        waitUntil(() -> f.viewModel.getContentLiveData().getValue() != before
                && stateType(f) == ContentState.CACHE_AREADY_UPDATE_FORM_NETWORK);
        // Adds non-history and history rows, so the total holds however the rows are split.
        assertEquals(4, dao.queryAll(false).size() + dao.queryAll(true).size());
    }

    @Test
    public void unreachableServerGivesNetworkErrorThenTapRetries() throws Exception {
        ContentServer.stop();
        ContentFragment f = startHome();
        // With nothing cached and no server, the error view shows the no-network text.
        waitUntil(() -> stateType(f) == ContentState.CACHE_AND_NETWORK_ERROR);
        assertEquals(View.VISIBLE, f.errorView.getVisibility());
        assertEquals(f.getString(R.string.error_no_network), f.errorView.getText().toString());

        ContentServer.start(port);
        f.errorView.performClick();
        // The retry hides the error view at once, before any result arrives.
        assertEquals(View.GONE, f.errorView.getVisibility());
        // Three is the full server list with an empty cache.
        waitUntil(() -> f.adapter.getItemCount() == 3);
        assertEquals(View.GONE, f.errorView.getVisibility());
    }

    @Test
    public void emptyHistoryShowsEmptyView() throws Exception {
        ContentFragment f = startHome();
        // Waits for the first network load so it does not race the history tap.
        waitUntil(() -> stateType(f) == ContentState.CACHE_AREADY_UPDATE_FORM_NETWORK);
        f.historyBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ContentViewModel.BTN_HISTORY, ContentViewModel.btnType);
        assertEquals(View.VISIBLE, f.errorView.getVisibility());
        assertEquals(f.getString(R.string.error_content_empty), f.errorView.getText().toString());
    }

    @Test
    public void openingItemShowsPictureAndMovesItToHistory() throws Exception {
        ContentFragment f = startHome();
        waitUntil(() -> f.adapter.getItemCount() == 3);
        RecyclerView list = f.rootView.findViewById(R.id.list);
        // Waits until the first row is laid out before clicking it.
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent open = shadowOf(f.getActivity()).getNextStartedActivity();
        ContentDetailActivity detail = Robolectric.buildActivity(ContentDetailActivity.class, open).setup().get();
        Canvas frame = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        // The frame is redrawn each round because decoding starts only on draw, until the image is
        // ready and the opened item is stored as history.
        waitUntil(() -> {
            detail.iv.draw(frame); // SSIV starts decoding tiles when drawn
            return detail.iv.isReady() && dao.queryAll(true).size() == 1;
        });
        // The decoded source width must be 480 px.
        assertEquals(480, detail.iv.getSWidth());
        assertEquals("Morning sun", dao.queryAll(true).get(0).title);

        f.historyBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // History holds only the opened item.
        assertEquals(List.of("Morning sun"), titles(f.adapter.mValues));
        f.recommendBtn.performClick();
        // Back on recommend, the opened item has left the list: the three server items minus
        // Morning sun leave two.
        waitUntil(() -> stateType(f) == ContentState.CACHE_AREADY_UPDATE_FORM_NETWORK && f.adapter.getItemCount() == 2);
        assertEquals(List.of("Still lake", "Pine forest"), titles(f.adapter.mValues));
    }
}
