/*
 * Draws the month-view background for a calendar widget: the month number, faded according to
 * scroll progress, and a decoded image. The paint, attributes and calendar are set once in the
 * constructor, and the shared bitmap lives until release is called.
 */
package com.brariria.calendar.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import com.brariria.R;
import com.necer.calendar.ICalendar;
import com.necer.enumeration.CalendarType;
import com.necer.painter.InnerPainter;
import com.necer.utils.Attrs;
import com.necer.view.ICalendarView;

import org.joda.time.LocalDate;

public class InnerPainterChild extends InnerPainter {

    public Attrs mAttrs;
    public ICalendar mCalendar;
    public Paint paint;
    public Context context;

    /**
     * Static, so every instance shares one bitmap; each constructor replaces it.
     */
    public static Bitmap mBitmap;

    public InnerPainterChild(ICalendar calendar, Context context) {
        super(calendar);
        mCalendar = calendar;
        mAttrs = mCalendar.getAttrs();
        paint = getPaint();
        this.context = context;
        mBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.rilibg);
    }

    @Override
    public void onDrawCalendarBackground(ICalendarView calendarView, Canvas canvas, RectF backgroundRect, LocalDate date, int totalDistance, int currentDistance) {

        if (calendarView.getCalendarType() == CalendarType.MONTH) {
            if (mAttrs.isShowNumberBackground) {
                paint.setTextSize(mAttrs.numberBackgroundTextSize);
                paint.setColor(mAttrs.numberBackgroundTextColor);
                // Fades with scroll progress using integer arithmetic; alpha 255, currentDistance
                // 50 and totalDistance 100 give 12750 / 100 = 127.
                paint.setAlpha(mAttrs.numberBackgroundAlphaColor * currentDistance / totalDistance);
                canvas.drawText(date.getMonthOfYear() + "", backgroundRect.centerX(), getBaseLineY(backgroundRect), paint);
                canvas.drawBitmap(mBitmap,0,0,paint);
                Log.d("test-1","onDrawCalendarBackground: ");
            }
        }
    }

    private Paint getPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    /**
     * Example: centerY 100, top -30 and bottom 8 give 100 - 19 + 30 = 111, which puts the glyph
     * box midpoint back at 100.
     */
    private float getBaseLineY(RectF backgroundRect) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();

        //在背景正方形的水平线的y值的基础上，偏移上下边距差值的一半
        return backgroundRect.centerY() - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top;
    }

    /**
     * Recycles the shared bitmap and clears the reference, so a later draw needs a new instance to
     * decode it again.
     */
    public static void release(){
        if(mBitmap != null&& !mBitmap.isRecycled()){
            mBitmap.recycle();
            mBitmap = null;
        }
    }
}
