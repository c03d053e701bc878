/*
 * Checks that AppDispatcher's device list replaces the stored BindDeviceInfo rows, so that an
 * empty list from the server leaves none.
 */
package com.melderel.com.factory.data.app;

import static org.junit.Assert.assertEquals;

import com.melderel.com.factory.model.db.BindDeviceInfo;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppDispatcherTest {

    @Test
    public void anEmptyDeviceListFromTheServerDropsTheStoredDevices() throws InterruptedException {
        AppDispatcher.instance().dispatch(device("EE:00:00:00:00:01"), device("EE:00:00:00:00:02"));
        waitForRows(2);
        // An empty array still counts as a dispatch and clears both of the stored rows.
        AppDispatcher.instance().dispatch(new BindDeviceInfo[0]);
        waitForRows(0);
    }

    private static void waitForRows(int rows) throws InterruptedException {
        // The rows are written away from this thread, so the check polls every 20 ms, up to 250
        // times (about 5 s), before asserting.
        for (int i = 0; i < 250 && SQLite.select().from(BindDeviceInfo.class).queryList().size() != rows; i++) Thread.sleep(20);
        assertEquals(rows, SQLite.select().from(BindDeviceInfo.class).queryList().size());
    }

    private static BindDeviceInfo device(String mac) {
        BindDeviceInfo info = new BindDeviceInfo();
        info.setUserId("u1");
        info.setDeviceMac(mac);
        info.setDeviceName("Band " + mac);
        return info;
    }
}
