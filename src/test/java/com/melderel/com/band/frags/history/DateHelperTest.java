/*
 * Checks the date lists that DateHelper builds for the history screens, each as "yy"-formatted
 * strings ending at today: the days back as far as this month's length, twenty Sunday-to-Saturday
 * weeks, and twelve months.
 */
package com.melderel.com.band.frags.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DateHelperTest {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yy-MM-dd");

    @Test
    public void daysRunAMonthBackToTodayWeeksSundayToSaturdayMonthsAYearBack() {
        LocalDate today = LocalDate.now();
        List<String> days = DateHelper.get30DaysAgo();
        // As many days back as this month has, both ends counted.
        assertEquals(today.lengthOfMonth() + 1, days.size());
        for (int i = 0; i < days.size(); i++) {
            // Index i is today minus (size − 1 − i) days, so the list runs oldest first and ends
            // with today.
            assertEquals(today.minusDays(days.size() - 1 - i).format(DAY), days.get(i));
        }

        List<String> weeks = DateHelper.get20WeeksAgo();
        assertEquals(20, weeks.size());
        assertTrue(weeks.get(19).contains(today.format(DAY)));
        // The day-of-week value mod 7 counts the days since Sunday; for a Wednesday (3), it goes
        // back 3 days, then back 19 more weeks to the first week's Sunday.
        LocalDate sunday = today.minusDays(today.getDayOfWeek().getValue() % 7).minusWeeks(19);
        for (String week : weeks) {
            String[] dates = week.split(",");
            // Each week is seven comma-joined dates, running on from the previous week without a
            // gap.
            assertEquals(7, dates.length);
            for (String date : dates) {
                assertEquals(sunday.format(DAY), date);
                sunday = sunday.plusDays(1);
            }
        }
        // The first 8 characters hold exactly one "yy-MM-dd" date.
        assertEquals(DayOfWeek.SUNDAY, LocalDate.parse(weeks.get(0).substring(0, 8), DAY).getDayOfWeek());

        List<String> months = DateHelper.get12MonthsAgo();
        assertEquals(12, months.size());
        for (int i = 0; i < 12; i++) {
            // The months run oldest first; the twelfth is the current month.
            assertEquals(today.minusMonths(11 - i).format(DateTimeFormatter.ofPattern("yy-MM")), months.get(i));
        }
    }
}
