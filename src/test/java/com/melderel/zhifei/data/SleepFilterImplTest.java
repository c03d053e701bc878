/*
 * Builds a night from 23:00 to 06:00 as SleepInfo slots of six minutes, one sleep status per
 * minute. Slots before midnight carry the first date, later ones the next date with the slot index
 * starting again at 0. Both SleepFilterImpl and ZhiFeiHelper.filterSleepData must give the same
 * regions. ZhiFeiHelper dates every region with 25-01-02.
 */
package com.melderel.zhifei.data;

import static org.junit.Assert.assertEquals;

import com.melderel.factory_band.data.helper.device.ZhiFeiHelper;
import com.melderel.factory_band.model.db.W20SleepInfo;
import com.melderel.zhifei.entities.SleepFilterInfo;
import com.melderel.zhifei.entities.SleepInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntUnaryOperator;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SleepFilterImplTest {

    /**
     * 23:00-06:00 (minutes counted from midnight before, past midnight + 1440): light, an hour of
     * deep, a 2-minute waking (light), light, 8 minutes awake, light, 10 minutes of deep (light),
     * light, half an hour of deep, light, and an hour awake at the end (cut).
     */
    @Test
    public void aNightKeepsItsRegionsSmoothsShortOnesAndCutsTheWakingAtItsEnd() {
        // Status per minute counted from the midnight before: 1 light, 2 deep, 0 awake, in the
        // order the method's comment lists them.
        IntUnaryOperator status = m -> m >= 1740 ? 0 : m >= 1710 ? 1 : m >= 1680 ? 2 : m >= 1630 ? 1 : m >= 1620 ? 2
                : m >= 1568 ? 1 : m >= 1560 ? 0 : m >= 1472 ? 1 : m >= 1470 ? 0 : m >= 1410 ? 2 : 1;
        List<SleepInfo> night = new ArrayList<>();
        // 1440 / 6 + 60 is 300, so slots 230 to 299 run from minute 1380 (23:00) to 1800 (06:00).
        for (int slot = 230; slot < 1440 / 6 + 60; slot++) {
            SleepInfo info = new SleepInfo();
            info.setDate(slot < 240 ? "25-01-01" : "25-01-02");
            // 240 slots of six minutes fill a day, so slot 245 becomes index 5 of 25-01-02, while
            // its minutes keep counting past 1440.
            info.setTimeIndex(slot % 240);
            info.setSleep1(status.applyAsInt(slot * 6));
            info.setSleep2(status.applyAsInt(slot * 6 + 1));
            info.setSleep3(status.applyAsInt(slot * 6 + 2));
            info.setSleep4(status.applyAsInt(slot * 6 + 3));
            info.setSleep5(status.applyAsInt(slot * 6 + 4));
            info.setSleep6(status.applyAsInt(slot * 6 + 5));
            night.add(info);
        }
        // The 2 awake minutes at 1470 and the 10 deep minutes at 1620 merge into the light around
        // them, the 8 awake minutes at 1560 stay, and the hour awake from 1740 is cut, so the last
        // region ends at 1739.
        String regions = "[1:1380-1409, 2:1410-1469, 1:1470-1559, 0:1560-1567, 1:1568-1679, 2:1680-1709, 1:1710-1739]";
        List<SleepFilterInfo> filtered = SleepFilterImpl.Companion.getInstance(RuntimeEnvironment.getApplication()).getFilterSleepData(night);
        assertEquals(regions, filtered.stream().map(r -> r.getSleepStatus() + ":" + r.getTimeStart() + "-" + r.getTimeEnd())
                .collect(Collectors.toList()).toString());

        // The app keeps the night under the day it ends on.
        List<W20SleepInfo> kept = ZhiFeiHelper.filterSleepData(night);
        assertEquals(regions, kept.stream().map(r -> r.getSleepStatus() + ":" + r.getTimeStart() + "-" + r.getTimeEnd())
                .collect(Collectors.toList()).toString());
        assertEquals("[25-01-02]", kept.stream().map(W20SleepInfo::getDate).distinct().collect(Collectors.toList()).toString());
    }
}
