// Stands in for NCalendar's com.necer.view.ICalendarView (com.necer.ncalendar:ncalendar 4.x, not served by Maven Central).
package com.necer.view;

import com.necer.enumeration.CalendarType;

public interface ICalendarView {
    CalendarType getCalendarType();
}
