// Stands in for NCalendar's com.necer.painter.InnerPainter (com.necer.ncalendar:ncalendar 4.x, not served by Maven Central):
// paints the day numbers of a month view; subclasses paint the month background.
package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.necer.calendar.ICalendar;
import com.necer.view.ICalendarView;

import org.joda.time.LocalDate;

public class InnerPainter {
    private final Paint dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public InnerPainter(ICalendar calendar) {
        dayPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void onDrawCalendarBackground(ICalendarView calendarView, Canvas canvas, RectF backgroundRect, LocalDate date, int totalDistance, int currentDistance) {
    }

    public void onDrawDay(Canvas canvas, RectF rect, LocalDate date, boolean inMonth, boolean selected, boolean today) {
        if (selected) {
            dayPaint.setColor(0xFFE53935);
            canvas.drawCircle(rect.centerX(), rect.centerY(), Math.min(rect.width(), rect.height()) * 0.4f, dayPaint);
        }
        dayPaint.setColor(selected ? 0xFFFFFFFF : today ? 0xFFE53935 : inMonth ? 0xFF212121 : 0xFFBDBDBD);
        dayPaint.setTextSize(rect.height() * 0.35f);
        canvas.drawText(String.valueOf(date.getDayOfMonth()), rect.centerX(), rect.centerY() - (dayPaint.ascent() + dayPaint.descent()) / 2, dayPaint);
    }
}
