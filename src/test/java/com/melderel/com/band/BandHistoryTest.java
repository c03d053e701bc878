package com.melderel.com.band;


import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melderel.com.aipower.AppDriver;
import com.melderel.com.band.activities.BandBaseActivity;
import com.melderel.com.band.frags.history.DateHelper;
import com.melderel.com.band.frags.history.calories.BandCaloriesHistoryTabFragment;
import com.melderel.com.band.frags.history.distance.BandDistanceHistoryTabFragment;
import com.melderel.com.band.frags.history.stairs.BandStairsHistoryTabFragment;
import com.melderel.com.band.frags.history.time.BandTimeHistoryTabFragment;
import com.melderel.com.band.frags.history.walk.BandWalkHistoryTabFragment;
import com.melderel.factory_band.data.helper.device.ZhiFeiHelper;
import com.melderel.factory_band.model.db.W20SleepInfo;
import com.melderel.util.util.TimeUtils;
import com.melderel.zhifei.entities.SleepInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;
import java.util.function.IntPredicate;
import java.util.function.Supplier;
import java.util.function.ToIntFunction;

import standin.backend.Backend;
import standin.backend.BandRecords;
import standin.band.WearbudsBand;

/**
 * The band's history charts, each from the app's start as a new user whose band was bound on
 * another phone: the charts' data against what the band's records and the server imply. Each
 * history opens on today, whose records the app syncs from the band; yesterday's page then syncs
 * that whole day.
 */
@RunWith(RobolectricTestRunner.class)
public class BandHistoryTest {
    @Rule
    public final AppDriver driver = new AppDriver();

    private WearbudsBand band;
    private final List<String> days = DateHelper.get30DaysAgo();
    private final String yesterday = days.get(days.size() - 2);

    private void openBand(String mac) throws Exception {
        band = BandUser.boundBefore(driver, "W20", mac, false);
        BandUser.open(driver);
    }

    @Test
    public void stepHistoryShowsYesterdaysHoursAndTheDaysOfItsWeekAndMonth() throws Exception {
        openBand("C0:FF:EE:00:06:01");
        yesterdayFrom(R.id.view_step_circle);
        shows(R.id.sport_history_chart, () -> hourly(band.records(1, yesterday), r -> r[2], 1));

        driver.click(R.id.radio_week);
        page(DateHelper.get20WeeksAgo(), yesterday);
        shows(R.id.sport_history_chart, () -> {
            Map<Float, Float> week = new TreeMap<>();
            String[] dates = date().split(",");
            for (int i = 0; i < 7; i++) week.put(100f + i, (float) server("walk", dates[i], "walkStep"));
            return week;
        });

        driver.click(R.id.radio_month);
        page(DateHelper.get12MonthsAgo(), yesterday.substring(0, 5));
        shows(R.id.sport_history_chart, () -> {
            Map<Float, Float> month = new TreeMap<>();
            for (int d = 1; d <= 31; d++) {
                String day = String.format("%s-%02d", date(), d);
                if (!rows("walk", day).isEmpty()) month.put((float) d, (float) server("walk", day, "walkStep"));
            }
            return month;
        });
    }

    @Test
    public void caloriesDistanceActiveTimeAndFloorsEachShowTheirOwnValues() throws Exception {
        openBand("C0:FF:EE:00:06:02");
        List<int[]> walks = band.records(1, yesterday), runs = band.records(2, yesterday);
        // Walk records: {slot, index, steps, kcal x10, m, active s / 2}; run records end with floors.
        yesterdayFrom(R.id.lay_calories);
        shows(R.id.sport_history_chart, () -> hourly(walks, r -> r[3], 10));
        driver.finishTop(BandUser.WAIT);
        yesterdayFrom(R.id.lay_distance);
        shows(R.id.sport_history_chart, () -> hourly(walks, r -> r[4], 1000));
        driver.finishTop(BandUser.WAIT);
        yesterdayFrom(R.id.lay_time);
        shows(R.id.sport_history_chart, () -> hourly(walks, r -> r[5] * 2, 60));
        driver.finishTop(BandUser.WAIT);
        yesterdayFrom(R.id.lay_floors);
        shows(R.id.sport_history_chart, () -> hourly(runs, r -> r[7], 1));
        // Each of these histories' day, week and month tabs also opens on its own.
        for (Consumer<Context> show : Arrays.<Consumer<Context>>asList(BandCaloriesHistoryTabFragment::show,
                BandDistanceHistoryTabFragment::show, BandTimeHistoryTabFragment::show,
                BandStairsHistoryTabFragment::show, BandWalkHistoryTabFragment::show)) {
            driver.finishTop(BandUser.WAIT);
            show.accept(driver.top());
            driver.runUntil(BandBaseActivity.class, BandUser.WAIT);
            synced();
            driver.view(R.id.radio_month);
            driver.view(R.id.sport_history_chart);
        }
    }

    @Test
    public void sleepHistoryShowsTheFilteredNightsByDayWeekAndMonth() throws Exception {
        openBand("C0:FF:EE:00:06:03");
        // The other phone synced the band's sleep of the two days before yesterday.
        String before = days.get(days.size() - 3);
        for (String day : Arrays.asList(days.get(days.size() - 4), before)) {
            Backend.get().area(BandRecords.class).add("sleep", BandUser.userId(),
                    new Gson().toJsonTree(sleep(day, slot -> true)).getAsJsonArray(), "date", "timeIndex");
        }
        // Each minute of the night that ends yesterday a bar whose height tells its stage: awake
        // 20, light 30, deep 40. Week and month show the night before it in hours.
        Map<Float, Float> minutes = new TreeMap<>();
        for (W20SleepInfo region : ZhiFeiHelper.filterSleepData(night(yesterday))) {
            for (int m = region.getTimeStart(); m <= region.getTimeEnd(); m++) minutes.put((float) m, 20f + 10 * region.getSleepStatus());
        }
        float hours = ZhiFeiHelper.filterSleepData(night(before)).stream().mapToInt(r -> r.getTimeEnd() - r.getTimeStart()).sum() / 60f;
        yesterdayFrom(R.id.lay_sleep);
        shows(R.id.chart_sleep, () -> minutes);

        driver.click(R.id.radio_week);
        page(DateHelper.get20WeeksAgo(), before);
        int weekday = Arrays.asList(date().split(",")).indexOf(before) + 1;
        shows(R.id.chart_sleep, () -> hours, () -> chart(R.id.chart_sleep).get((float) weekday));
        driver.click(R.id.radio_month);
        page(DateHelper.get12MonthsAgo(), before.substring(0, 5));
        shows(R.id.chart_sleep, () -> hours, () -> chart(R.id.chart_sleep).get(Float.valueOf(before.substring(6))));
    }

    /** The band's sleep records of the night that ends on this day: from 22:00 (slot 220) the day before. */
    private List<SleepInfo> night(String day) {
        List<SleepInfo> night = sleep(days.get(days.indexOf(day) - 1), slot -> slot >= 220);
        night.addAll(sleep(day, slot -> slot < 220));
        return night;
    }

    /** The band's sleep records of a day in these slots, as the server keeps them. */
    private List<SleepInfo> sleep(String day, IntPredicate slots) {
        List<SleepInfo> out = new ArrayList<>();
        for (int[] r : band.records(3, day)) {
            if (!slots.test(r[0])) continue;
            SleepInfo info = new SleepInfo();
            info.setUserId(BandUser.userId());
            info.setDeviceMac(band.getMac());
            info.setDate(day);
            info.setTimeIndex(r[0]);
            info.setRecordIndex(r[1]);
            info.setSleep1(r[2]);
            info.setSleep2(r[3]);
            info.setSleep3(r[4]);
            info.setSleep4(r[5]);
            info.setSleep5(r[6]);
            info.setSleep6(r[7]);
            out.add(info);
        }
        return out;
    }

    @Test
    public void heartRateHistoryShowsTheLatestRateAndTheDaysMinutesAndZones() throws Exception {
        openBand("C0:FF:EE:00:06:04");
        driver.click(R.id.lay_heart_rate).runUntil(BandBaseActivity.class, BandUser.WAIT);
        // The band's hourly samples, synced to the server; the newest on top.
        Supplier<String> latest = () -> Backend.get().area(BandRecords.class).of("heartHistory", BandUser.userId(), band.getMac()).stream()
                .max(Comparator.comparingLong(r -> r.get("timeIndex").getAsLong()))
                .map(r -> r.get("hrValue").getAsInt() + " " + TimeUtils.millis2String(r.get("timeIndex").getAsLong(), "MM-dd HH:mm")).orElse("none");
        shows(R.id.tv_heart_rate, latest, () -> driver.text(R.id.tv_heart_rate) + " " + driver.text(R.id.tv_heart_time));

        // Yesterday's records, twelve rates each, 30 s apart: a line through the day's minutes.
        List<int[]> hearts = band.records(4, yesterday);
        Map<Float, Float> line = new TreeMap<>();
        int[] zones = new int[5];
        int[] bounds = {40, 86, 106, 149, 180, 221};
        for (int[] r : hearts) {
            for (int k = 0; k < 12; k++) {
                line.put(r[0] * 360_000f + k * 30_000, (float) r[2 + k]);
                for (int z = 0; z < 5; z++) if (r[2 + k] >= bounds[z] && r[2 + k] < bounds[z + 1]) zones[z] += 30;
            }
        }
        synced();
        page(days, yesterday);
        shows(R.id.chart_heart, () -> line);

        // Week and month: a bar a day, the minutes in each zone stacked.
        String zoneMinutes = Arrays.toString(Arrays.stream(zones).mapToObj(s -> (float) (s / 60)).toArray());
        Supplier<String> yesterdays = () -> bar(R.id.chart_heart, Float.valueOf(yesterday.substring(6)));
        driver.click(R.id.radio_week);
        page(DateHelper.get20WeeksAgo(), yesterday);
        shows(R.id.chart_heart, () -> zoneMinutes, yesterdays);
        driver.click(R.id.radio_month);
        page(DateHelper.get12MonthsAgo(), yesterday.substring(0, 5));
        shows(R.id.chart_heart, () -> zoneMinutes, yesterdays);
    }

    /** Opens a history from its tile, lets the app sync today from the band, then shows yesterday. */
    private void yesterdayFrom(int tile) {
        driver.click(tile).runUntil(BandBaseActivity.class, BandUser.WAIT);
        synced();
        page(days, yesterday);
    }

    /**
     * Runs until the band has been idle for two seconds: the app makes one history request of it
     * at a time and drops any other.
     */
    private void synced() {
        int[] idle = {0};
        driver.runUntil(() -> (idle[0] = ZhiFeiHelper.isSyncNow() ? 0 : idle[0] + 1) > 20, BandUser.WAIT, () -> "still syncing");
    }

    /** Taps the tab of the pager's page whose date (one of these, in the pager's order) holds this text. */
    private void page(List<String> dates, String text) {
        int i = 0;
        while (!dates.get(i).contains(text)) i++;
        driver.<TabLayout>view(R.id.lay_tab).getTabAt(i).select();
        driver.run(java.time.Duration.ofMillis(300));
    }

    /** The page shown. */
    private Fragment current() {
        ViewPager pager = driver.view(R.id.pager_container);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /** The date the page shown stands for: a day, a week's days joined by ",", or a month. */
    private String date() {
        return current().getArguments().getString("date");
    }

    /** The entries the page's chart was given: x to y (a stacked bar's y is its total). */
    private Map<Float, Float> chart(int id) {
        Map<Float, Float> shown = new TreeMap<>();
        for (Entry e : entries(id)) shown.put(e.getX(), e.getY());
        return shown;
    }

    /** A stacked bar's segments. */
    private String bar(int id, float x) {
        for (Entry e : entries(id)) {
            if (e.getX() == x) return Arrays.toString(((BarEntry) e).getYVals());
        }
        return "none";
    }

    private List<? extends Entry> entries(int id) {
        Chart<?> chart = current().getView().findViewById(id);
        return chart.getData() == null ? new ArrayList<>() : chart.getData().getDataSets().get(0).getEntries();
    }

    private void shows(int chartId, Supplier<?> expected) {
        shows(chartId, expected, () -> chart(chartId));
    }

    private void shows(int id, Supplier<?> expected, Supplier<?> shown) {
        driver.runUntil(() -> expected.get().equals(shown.get()), BandUser.WAIT, () -> driver.top().getResources().getResourceEntryName(id)
                + ": expected " + cut(expected.get()) + ", shown " + cut(shown.get()));
    }

    private static String cut(Object value) {
        String text = String.valueOf(value);
        return text.length() > 300 ? text.substring(0, 300) + "…" : text;
    }

    /** Records summed per hour (slots 0…9 are hour 1), in the chart's unit. */
    private static Map<Float, Float> hourly(List<int[]> records, ToIntFunction<int[]> value, float unit) {
        Map<Float, Integer> sums = new TreeMap<>();
        for (int[] r : records) sums.merge(r[0] / 10 + 1f, value.applyAsInt(r), Integer::sum);
        Map<Float, Float> hours = new TreeMap<>();
        sums.forEach((hour, sum) -> hours.put(hour, sum / unit));
        return hours;
    }

    private List<JsonObject> rows(String kind, String day) {
        return Backend.get().area(BandRecords.class).rows(kind, BandUser.userId(), band.getMac(), day);
    }

    /** A value summed over the day's records the server keeps. */
    private int server(String kind, String day, String field) {
        return rows(kind, day).stream().mapToInt(r -> r.get(field).getAsInt()).sum();
    }
}
