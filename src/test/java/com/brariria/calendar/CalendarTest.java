/*
 * Robolectric tests of CalendarActivity, with the Joda clock fixed at noon on 10 March 2027 and
 * restored after each test. settle blocks until the activity's database executor has run a no-op
 * task, then drains the main looper, and each test calls it after an action before reading any
 * text view. The first test checks today's almanac, taps a day cell and steps back to a month with
 * no data. The second opens the screen twice and checks the stored rows.
 */
package com.brariria.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brariria.R;
import com.brariria.calendar.utils.InnerPainterChild;
import com.necer.calendar.MonthCalendar;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    @Before
    public void fixToday() {
        // Every asserted date, lunar text and month header depends on this fixed "today".
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2027, 3, 10, 12, 0).getMillis());
    }

    @After
    public void releaseToday() {
        // Restores the system clock so the fixed time cannot leak into later tests.
        DateTimeUtils.setCurrentMillisSystem();
    }

    private static void settle(CalendarActivity a) throws Exception {
        // Waiting on an empty task only proves that earlier loads have finished if the executor
        // runs tasks in submission order.
        a.dbExecutor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(CalendarActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString().trim();
    }

    private static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point 50 ms apart, so the view treats the pair as a tap.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void opensOnTodaysAlmanacAndShowsTheChosenDayOrTheEmptyState() throws Exception {
        CalendarActivity a = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        settle(a);
        assertEquals("2027年3月", text(a, R.id.tv_month));
        assertEquals("2027-03-10 农历二月初三", text(a, R.id.tv_date));
        assertEquals("丁未年 癸卯月 戊子日 【属羊】", text(a, R.id.tv_ganzhi));
        assertEquals("宜：理发 冠笄 嫁娶 进人口", text(a, R.id.tv_fitness));

        // March 2027 starts on a Monday, so the grid opens on Sunday 28 February: the 20th is row 2, column 6
        MonthCalendar month = a.monthCalendar;
        // The month view is drawn once onto an offscreen bitmap, so it has been through a draw
        // pass before the tap is hit-tested.
        month.draw(new Canvas(Bitmap.createBitmap(month.getWidth(), month.getHeight(), Bitmap.Config.ARGB_8888)));
        // x = width*6.5/7 is the middle of column index 6 and y = height*2.5/6 the middle of row
        // index 2. With the grid starting on 28 February, row 0 is 28 Feb–6 Mar, row 1 is 7–13 and
        // row 2 is 14–20, so column 6 is 20 March.
        tap(month, month.getWidth() * 6.5f / 7, month.getHeight() * 2.5f / 6);
        settle(a);
        assertEquals("2027-03-20 农历二月十三", text(a, R.id.tv_date));
        assertEquals("忌：嫁娶 开光 作灶", text(a, R.id.tv_taboo));
        assertEquals(View.GONE, a.findViewById(R.id.tv_empty).getVisibility());

        // Four steps back from March 2027 give February, January, December and then November 2026.
        // The selected day of month, 20, is carried over.
        for (int i = 0; i < 4; i++) a.findViewById(R.id.tv_last_month).performClick();
        settle(a);
        assertEquals("2026年11月", text(a, R.id.tv_month));
        assertEquals(View.GONE, a.findViewById(R.id.ll_almanac).getVisibility());
        // The loaded data has no entry for this date, so the almanac block is hidden and the empty
        // text names the date.
        assertEquals("2026-11-20 暂无黄历数据", text(a, R.id.tv_empty));
    }

    @Test
    public void theDataIsLoadedOnceOverTwoOpenings() throws Exception {
        ActivityController<CalendarActivity> first = Robolectric.buildActivity(CalendarActivity.class).setup();
        settle(first.get());
        // The first screen is fully destroyed before the second opening.
        first.pause().stop().destroy();
        // The static painter bitmap must be released when the screen is destroyed, so nothing is
        // held across openings.
        assertNull(InnerPainterChild.mBitmap);
        CalendarActivity a = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        settle(a);
        // Both counts at 396 show the second opening did not insert the data again. A second load
        // would double COUNT(*) to 792 while the distinct dates stayed at 396.
        try (Cursor c = a.database.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*), COUNT(DISTINCT gregoriandate) FROM HuangLi")) {
            c.moveToFirst();
            assertEquals(396, c.getInt(0));
            assertEquals(396, c.getInt(1));
        }
        assertEquals("2027-03-10 农历二月初三", text(a, R.id.tv_date));
    }
}
