/*
 * Shows a month calendar and, for the day it lands on, that day's almanac from a Room database.
 * onCreate opens the database and queues a one-time import of the bundled tab-separated asset on a
 * single background thread. Every later day lookup is queued on that same thread, so it runs only
 * after the import has finished. Results are posted back to the UI thread and dropped when the
 * screen is gone or the user has moved to another day. onDestroy queues the database close behind
 * any pending work before it shuts the thread down.
 */
package com.brariria.calendar;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;

import com.brariria.R;
import com.brariria.calendar.db.HuangLi;
import com.brariria.calendar.db.HuangLiDao;
import com.brariria.calendar.db.HuangLiDatabase;
import com.brariria.calendar.utils.InnerPainterChild;
import com.necer.calendar.MonthCalendar;

import org.joda.time.LocalDate;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Almanac calendar: a month view; the chosen day's almanac is read from the HuangLi database, which
 * is filled once from the asset huangli.tsv (a header of HuangLi field names, then one day a line).
 */
public class CalendarActivity extends AppCompatActivity {
    public static final String DB_NAME = "huangli.db";
    public static final String DATA_ASSET = "huangli.tsv";

    public HuangLiDatabase database;
    /**
     * One worker thread, so the import, the queries and the close run strictly in the order they
     * were queued.
     */
    public final ExecutorService dbExecutor = Executors.newSingleThreadExecutor();
    public MonthCalendar monthCalendar;
    private TextView tvMonth, tvDate, tvGanZhi, tvFitness, tvTaboo, tvChongSha, tvPengZu, tvEmpty;
    private View llAlmanac;
    private LocalDate shownDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        monthCalendar = findViewById(R.id.month_calendar);
        tvMonth = findViewById(R.id.tv_month);
        tvDate = findViewById(R.id.tv_date);
        tvGanZhi = findViewById(R.id.tv_ganzhi);
        tvFitness = findViewById(R.id.tv_fitness);
        tvTaboo = findViewById(R.id.tv_taboo);
        tvChongSha = findViewById(R.id.tv_chongsha);
        tvPengZu = findViewById(R.id.tv_pengzu);
        tvEmpty = findViewById(R.id.tv_empty);
        llAlmanac = findViewById(R.id.ll_almanac);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_last_month).setOnClickListener(v -> monthCalendar.toLastPager());
        findViewById(R.id.tv_next_month).setOnClickListener(v -> monthCalendar.toNextPager());

        database = Room.databaseBuilder(getApplicationContext(), HuangLiDatabase.class, DB_NAME).build();
        // Queued before the listener and jumpDate below, so any day lookup queued afterwards waits
        // behind the import on the same thread.
        dbExecutor.execute(this::loadDataOnce);
        monthCalendar.setCalendarPainter(new InnerPainterChild(monthCalendar, this));
        monthCalendar.setOnCalendarChangedListener((year, month, date) -> showDay(date));
        monthCalendar.jumpDate(LocalDate.now());
    }

    private void loadDataOnce() {
        HuangLiDao dao = database.huangLiDao();
        // Returns early when queryHuangLi(1) finds a row, so the asset is read only while that
        // lookup comes back null.
        if (dao.queryHuangLi(1) != null) return;
        List<HuangLi> rows = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(getAssets().open(DATA_ASSET), StandardCharsets.UTF_8))) {
            // Header names must match public HuangLi fields exactly, because each one is looked up
            // with getField.
            String[] columns = in.readLine().split("\t");
            for (String line; (line = in.readLine()) != null; ) {
                // The -1 limit keeps trailing empty fields so the columns stay aligned. A line
                // with fewer values leaves its later fields null.
                String[] values = line.split("\t", -1);
                HuangLi row = new HuangLi();
                for (int i = 0; i < columns.length && i < values.length; i++) {
                    HuangLi.class.getField(columns[i]).set(row, values[i]);
                }
                rows.add(row);
            }
            // Rows are inserted in one call, only after the whole file has parsed. Any exception
            // skips the insert, so the next start tries again; causes include a missing or empty
            // asset and a column name with no matching field.
            dao.insertHuangLi(rows);
        } catch (Exception e) {
            Log.e("CalendarActivity", "almanac data not loaded", e);
        }
    }

    private void showDay(LocalDate date) {
        shownDate = date;
        tvMonth.setText(getString(R.string.calendar_month, date.getYear(), date.getMonthOfYear()));
        // Joda's LocalDate.toString gives the ISO yyyy-MM-dd form, which is the form stored in
        // gregoriandate.
        String key = date.toString();
        dbExecutor.execute(() -> {
            HuangLi day = database.huangLiDao().queryHuangLi(key);
            runOnUiThread(() -> {
                // A lookup that finishes after the user picked another day, or after the screen
                // closed, is discarded so it cannot overwrite newer content.
                if (!isDestroyed() && date.equals(shownDate)) showAlmanac(key, day);
            });
        });
    }

    private void showAlmanac(String key, HuangLi day) {
        llAlmanac.setVisibility(day == null ? View.GONE : View.VISIBLE);
        tvEmpty.setVisibility(day == null ? View.VISIBLE : View.GONE);
        if (day == null) {
            tvEmpty.setText(getString(R.string.calendar_empty, key));
            return;
        }
        tvDate.setText(getString(R.string.calendar_date, day.gregoriandate, day.lunardate, day.jieqi));
        tvGanZhi.setText(getString(R.string.calendar_ganzhi, day.tiangandizhiyear, day.tiangandizhimonth, day.tiangandizhiday, day.shengxiao));
        tvFitness.setText(getString(R.string.calendar_fitness, day.fitness));
        tvTaboo.setText(getString(R.string.calendar_taboo, day.taboo));
        tvChongSha.setText(day.chongsha);
        tvPengZu.setText(getString(R.string.calendar_pengzu, day.pengzu));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        InnerPainterChild.release();
        // The close is queued rather than run here, so a query already queued finishes first.
        // execute must come before shutdown, because shutdown rejects new tasks.
        dbExecutor.execute(database::close);
        dbExecutor.shutdown();
    }
}
