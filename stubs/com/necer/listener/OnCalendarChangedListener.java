// Stands in for NCalendar's com.necer.listener.OnCalendarChangedListener (com.necer.ncalendar:ncalendar 4.x, not served by Maven Central).
package com.necer.listener;

import org.joda.time.LocalDate;

public interface OnCalendarChangedListener {
    void onCalendarChange(int year, int month, LocalDate localDate);
}
