/*
 * Checks that LampDispatcher drops a whole batch when any state in it belongs to a user other than
 * the signed-in one. The first batch mixes "me" and "other", the second holds only "me". Only the
 * second batch is saved.
 */
package com.melderel.factory_lamp.data;

import static org.junit.Assert.assertEquals;

import com.melderel.com.factory.model.db.AccountInfo;
import com.melderel.com.factory.persistence.Account;
import com.melderel.factory_lamp.model.db.LampStateInfo;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class LampDispatcherTest {

    @Test
    public void aBatchHoldingAStateOfAnotherUserIsDroppedWhole() throws InterruptedException {
        AccountInfo me = new AccountInfo();
        me.setUserId("me");
        Account.setAccountInfo(me);

        LampDispatcher.instance().dispatch(state("me", "aa:00:00:00:00:01"), state("other", "aa:00:00:00:00:02"));
        LampDispatcher.instance().dispatch(state("me", "aa:00:00:00:00:03"));
        // Batches are saved in order: once the second is there, the first has been handled.
        for (int i = 0; i < 250 && macs().isEmpty(); i++) Thread.sleep(20);

        // The "me" state of the first batch is gone as well, not just the "other" one.
        assertEquals(Collections.singletonList("aa:00:00:00:00:03"), macs());
    }

    private static LampStateInfo state(String userId, String mac) {
        LampStateInfo info = new LampStateInfo();
        info.setUserId(userId);
        info.setDeviceMac(mac);
        return info;
    }

    private static List<String> macs() {
        return SQLite.select().from(LampStateInfo.class).queryList()
                .stream().map(LampStateInfo::getDeviceMac).collect(Collectors.toList());
    }
}
