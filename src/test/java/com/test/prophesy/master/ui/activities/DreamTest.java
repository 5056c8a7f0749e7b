/*
 * Robolectric tests that walk the dream-interpretation screens, from the category menu to a
 * category's entries, an entry's meaning and the title search. The menu fills its list and writes
 * five category rows to the LitePal database off the main thread, so openMenu waits through await
 * until both the adapter and those rows exist. Each later screen is built from the Intent the
 * previous one started, taken from its shadow, so extras such as the category index reach it as
 * they would on a device.
 */
package com.test.prophesy.master.ui.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.test.prophesy.master.R;
import com.test.prophesy.master.beans.DreamInterpretationBeans;
import com.test.prophesy.master.dao.DreamEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class DreamTest {

    /** Lets the screen's worker thread finish and the main looper deliver its result. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 250 times with 20 ms sleeps, about five seconds in all, and idles the main
        // looper each round so that results posted back by the worker run. It stops as soon as
        // done holds, and the final assert fails the test on timeout.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static View row(RecyclerView rv, int position, int id) {
        // A RecyclerView under Robolectric creates no view holders until it is measured and laid
        // out, so this forces a 1080 by 1920 pass first. A position outside that area still has no
        // holder, and the lookup then throws a NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static DreamInterpretationMenuActivity openMenu() throws InterruptedException {
        DreamInterpretationMenuActivity menu = Robolectric.buildActivity(DreamInterpretationMenuActivity.class).setup().get();
        // Both checks are needed because the adapter can be set before the background thread has
        // stored all five rows.
        await(() -> menu.mRecyclerView.getAdapter() != null && LitePal.findAll(DreamEntity.class).size() == 5);
        return menu;
    }

    @Test
    public void menuListsCategoriesAndStoresThemOnce() throws InterruptedException {
        DreamInterpretationMenuActivity menu = openMenu();
        assertEquals("周公解梦", menu.title.getText().toString());
        assertEquals(5, menu.mRecyclerView.getAdapter().getItemCount());
        assertEquals("动物", text(row(menu.mRecyclerView, 1, R.id.tv_menu_desc)));
        List<DreamEntity> rows = LitePal.findAll(DreamEntity.class);
        assertEquals(1, rows.get(1).getTypeIndex());
        assertTrue(rows.get(1).getTypeJson().contains("大蛇"));

        // The second menu finds five rows already stored, so its await passes at once. The sleep
        // gives its own background work time to run, and a count still at five shows that no
        // category is stored twice.
        openMenu();
        Thread.sleep(200);
        assertEquals(5, LitePal.findAll(DreamEntity.class).size());
    }

    @Test
    public void categoryOpensItsListAndEntryItsMeaning() throws InterruptedException {
        DreamInterpretationMenuActivity menu = openMenu();
        // Position 1 is the category shown as 动物 in the first test. Its click is expected to start
        // DreamSelectActivity, whose Intent is only recorded by the shadow and read back here.
        row(menu.mRecyclerView, 1, R.id.img_menu).performClick();
        Intent toSelect = shadowOf(menu).getNextStartedActivity();
        assertEquals(DreamSelectActivity.class.getName(), toSelect.getComponent().getClassName());

        DreamSelectActivity select = Robolectric.buildActivity(DreamSelectActivity.class, toSelect).setup().get();
        assertEquals("动物篇", select.title.getText().toString());
        assertEquals(4, select.mRecyclerView.getAdapter().getItemCount());
        select.search.performClick();
        Intent toSearch = shadowOf(select).getNextStartedActivity();
        assertEquals(DreamSearchActivity.class.getName(), toSearch.getComponent().getClassName());
        assertEquals(1, toSearch.getIntExtra("index", -1));

        View entry = row(select.mRecyclerView, 2, R.id.tv_title);
        assertEquals("梦见大蛇", text(entry));
        entry.performClick();
        Intent toResult = shadowOf(select).getNextStartedActivity();
        DreamResultActivity result = Robolectric.buildActivity(DreamResultActivity.class, toResult).setup().get();
        assertEquals("动物篇", result.title.getText().toString());
        assertEquals("梦见大蛇", result.tvTitle.getText().toString());
        assertTrue(result.tvResult.getText().toString().startsWith("梦见大蛇，"));

        result.imgBack.performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void searchFiltersByTitleOpensFirstMatchAndHandlesNoMatchOrEmptyInput() throws InterruptedException {
        openMenu();
        DreamSearchActivity search = Robolectric.buildActivity(DreamSearchActivity.class,
                new Intent().putExtra("index", 1)).setup().get();
        View button = search.findViewById(R.id.btn_search);

        search.input.setText("蛇");
        await(() -> search.mRecyclerView.getAdapter() != null && search.mRecyclerView.getAdapter().getItemCount() == 2);
        assertEquals("梦见大蛇", text(row(search.mRecyclerView, 1, R.id.tv_search_result)));
        assertEquals(View.GONE, search.emptyHintTv.getVisibility());

        button.performClick();
        // The first match is looked up off the main thread, so the test waits with peek, which
        // leaves the Intent in place for getNextStartedActivity below.
        await(() -> shadowOf(search).peekNextStartedActivity() != null);
        DreamInterpretationBeans.DataBean.DreamDataBean first = (DreamInterpretationBeans.DataBean.DreamDataBean)
                shadowOf(search).getNextStartedActivity().getSerializableExtra("data");
        assertEquals("蛇", first.getTitle());

        search.input.setText("龙");
        await(() -> search.emptyHintTv.getVisibility() == View.VISIBLE);
        assertEquals(0, search.mRecyclerView.getAdapter().getItemCount());
        button.performClick();
        await(() -> "没有找到内容".equals(ShadowToast.getTextOfLatestToast()));

        search.input.setText("  ");
        // Idling lets the text change be handled before the click, so the button sees the blank
        // input. Blank text is expected to give a toast at once and start nothing.
        shadowOf(getMainLooper()).idle();
        button.performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
    }
}
