/*
 * Builds the label lists for the calorie history pager: daily "yy-MM-dd" strings, monthly "yy-MM"
 * strings, and weeks as seven comma-joined day strings. Each list runs from oldest to newest, so
 * the last entry is the current day, month or week.
 */
package com.melderel.com.band.frags.history;

import com.melderel.util.util.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateHelper {

    /**
     * Returns maxDay + 1 daily labels, where maxDay is the length of the current month; in a
     * 30-day month that is 31 labels, from 30 days ago through today.
     */
    public static List<String> get30DaysAgo() {
        List<String> listDate = new ArrayList<>();
        Calendar instance = Calendar.getInstance();
        int maxDay = instance.getActualMaximum(Calendar.DAY_OF_MONTH);
        //select last month
        instance.add(Calendar.DAY_OF_MONTH, -maxDay);
        for (int i = 0; i < maxDay + 1; i++) {
            listDate.add(TimeUtils.millis2String(instance.getTimeInMillis(), "yy-MM-dd"));
            instance.add(Calendar.DAY_OF_MONTH, 1);
        }
        return listDate;
    }

    public static List<String> get12MonthsAgo() {
        List<String> listDate = new ArrayList<>();
        Calendar instance = Calendar.getInstance();
        // Steps back 11 months so that the 12 labels end at the current month.
        instance.add(Calendar.MONTH, -11);
        for (int i = 0; i < 12; i++) {
            listDate.add(TimeUtils.millis2String(instance.getTimeInMillis(), "yy-MM"));
            instance.add(Calendar.MONTH, 1);
        }
        return listDate;
    }

    public static List<String> get20WeeksAgo() {
        List<String> listDate = new ArrayList<>();
        Calendar instance = Calendar.getInstance();
        //set first day of week
        instance.set(Calendar.DAY_OF_WEEK, 1);
        for (int i = 0; i < 20; i++) {
            StringBuilder dates = new StringBuilder();
            Calendar week = (Calendar) instance.clone();
            for (int j = 0; j < 7; j++) {
                dates.append(TimeUtils.millis2String(week.getTimeInMillis(), "yy-MM-dd")).append(",");
                week.add(Calendar.DAY_OF_MONTH, 1);
            }
            // Drops the trailing comma left by the loop.
            dates.deleteCharAt(dates.length() - 1);
            // Stepping back a week each time while inserting at index 0 puts the current week
            // last.
            listDate.add(0, dates.toString());
            instance.add(Calendar.WEEK_OF_YEAR, -1);
            instance.clear(Calendar.DAY_OF_WEEK);
        }
        return listDate;
    }
}
