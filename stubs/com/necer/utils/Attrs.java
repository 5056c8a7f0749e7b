// Stands in for NCalendar's com.necer.utils.Attrs (com.necer.ncalendar:ncalendar 4.x, not served by Maven Central):
// how the month number is drawn behind the days.
package com.necer.utils;

public class Attrs {
    public boolean isShowNumberBackground = true;
    public float numberBackgroundTextSize;
    public int numberBackgroundTextColor = 0xFF90A4AE;
    public int numberBackgroundAlphaColor = 60;
}
