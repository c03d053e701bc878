package com.melderel.factory_band.data.helper.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.melderel.com.aipower.AppDriver;
import com.melderel.com.factory.data.helper.BluetoothHelper;
import com.melderel.com.factory.model.db.AccountInfo;
import com.melderel.com.factory.persistence.Account;
import com.melderel.factory_band.data.helper.BandHelper;
import com.melderel.factory_band.model.db.RecordIndex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

import standin.backend.Backend;
import standin.band.WearbudsBand;

/**
 * BluetoothHelper and ZhiFeiHelper against the band stand-in: scan, connect, the upkeep on
 * connect (auth, battery), and a day's walk records synced from the band.
 */
@RunWith(RobolectricTestRunner.class)
public class ZhiFeiHelperBandTest {

    @Test
    public void connectsAuthorisesAndSyncsADay() {
        Backend.start();
        AccountInfo me = new AccountInfo();
        me.setId(4711);
        me.setUserId("u4711");
        Account.setAccountInfo(me);
        AppDriver driver = new AppDriver();
        WearbudsBand band = driver.nearby(new WearbudsBand("C0:FF:EE:00:00:01"));

        BluetoothHelper.getInstance().scanAndConnect(band.getMac());
        driver.run(Duration.ofSeconds(1));
        assertEquals(4711, band.boundId());
        assertEquals(band.battery(), ZhiFeiHelper.getElectricity(band.getMac()));

        String yesterday = new SimpleDateFormat("yy-MM-dd").format(new Date(System.currentTimeMillis() - 86_400_000L));
        List<int[]> walks = band.records(1, yesterday);
        ZhiFeiHelper.getDataDetailFromBand(yesterday, 1);
        RecordIndex index = null;
        for (int i = 0; i < 50 && (index == null || ZhiFeiHelper.isSyncNow()); i++) {
            driver.run(Duration.ofMillis(100));
            index = BandHelper.getRecordIndex("u4711", band.getMac(), yesterday);
        }
        assertEquals(walks.get(walks.size() - 1)[1], (int) index.getWalk());
        assertFalse(ZhiFeiHelper.isSyncNow());
    }
}
