// Stands in for NCalendar's com.necer.calendar.ICalendar (com.necer.ncalendar:ncalendar 4.x, not served by Maven Central).
package com.necer.calendar;

import com.necer.utils.Attrs;

public interface ICalendar {
    Attrs getAttrs();
}
