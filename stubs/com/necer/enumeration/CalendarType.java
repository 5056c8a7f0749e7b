// Stands in for NCalendar's com.necer.enumeration.CalendarType (com.necer.ncalendar:ncalendar 4.x, not served by Maven Central).
package com.necer.enumeration;

public enum CalendarType {
    MONTH
}
