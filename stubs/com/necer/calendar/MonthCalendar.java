// Stands in for NCalendar's month view com.necer.calendar.MonthCalendar (com.necer.ncalendar:ncalendar 4.x, not served
// by Maven Central): one month as six weeks from Sunday, painted by an InnerPainter; a tap or jumpDate selects a day.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.necer.enumeration.CalendarType;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.InnerPainter;
import com.necer.utils.Attrs;
import com.necer.view.ICalendarView;

import org.joda.time.LocalDate;

public class MonthCalendar extends View implements ICalendar, ICalendarView {
    private final Attrs attrs = new Attrs();
    private InnerPainter painter = new InnerPainter(this);
    private OnCalendarChangedListener listener;
    private LocalDate selected = LocalDate.now();

    public MonthCalendar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        attrs.numberBackgroundTextSize = 160 * getResources().getDisplayMetrics().density;
    }

    @Override
    public Attrs getAttrs() {
        return attrs;
    }

    @Override
    public CalendarType getCalendarType() {
        return CalendarType.MONTH;
    }

    public void setCalendarPainter(InnerPainter painter) {
        this.painter = painter;
        invalidate();
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
    }

    public void jumpDate(LocalDate date) {
        selected = date;
        invalidate();
        if (listener != null) listener.onCalendarChange(date.getYear(), date.getMonthOfYear(), date);
    }

    public void toLastPager() {
        jumpDate(selected.minusMonths(1));
    }

    public void toNextPager() {
        jumpDate(selected.plusMonths(1));
    }

    private LocalDate firstShown() {
        LocalDate first = selected.withDayOfMonth(1);
        return first.minusDays(first.getDayOfWeek() % 7);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        if (h == 0) return;
        painter.onDrawCalendarBackground(this, canvas, new RectF(0, 0, w, h), selected, h, h);
        LocalDate first = firstShown();
        for (int i = 0; i < 42; i++) {
            LocalDate date = first.plusDays(i);
            RectF cell = new RectF(w * (i % 7) / 7f, h * (i / 7) / 6f, w * (i % 7 + 1) / 7f, h * (i / 7 + 1) / 6f);
            painter.onDrawDay(canvas, cell, date, date.getMonthOfYear() == selected.getMonthOfYear(), date.equals(selected), date.equals(LocalDate.now()));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
            int col = Math.min(6, (int) (event.getX() * 7 / getWidth()));
            int row = Math.min(5, (int) (event.getY() * 6 / getHeight()));
            jumpDate(firstShown().plusDays(row * 7 + col));
            performClick();
        }
        return true;
    }
}
