/*
 * One almanac day as a Room entity. The calendar import fills its public String fields by
 * reflection from asset columns of the same name, so renaming a field makes a matching column fail
 * the whole import.
 */
package com.brariria.calendar.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One day of the almanac; gregoriandate is "yyyy-MM-dd".
 */
@Entity
public class HuangLi {
    /**
     * The import leaves it at 0, so Room assigns the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String gregoriandate;
    public String lunardate;
    public String lunar_festival;
    public String festival;
    public String fitness;
    public String taboo;
    public String shenwei;
    public String taishen;
    public String chongsha;
    public String suisha;
    public String wuxingjiazi;
    public String wuxingnayear;
    public String wuxingnamonth;
    public String xingsu;
    public String pengzu;
    public String jianshen;
    public String tiangandizhiyear;
    public String tiangandizhimonth;
    public String tiangandizhiday;
    public String lmonthname;
    public String shengxiao;
    public String lubarmonth;
    public String lunarday;
    public String jieqi;
}
