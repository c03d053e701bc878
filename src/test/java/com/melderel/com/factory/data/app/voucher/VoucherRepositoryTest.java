/*
 * Stores five vouchers through the app dispatcher, then loads them with a VoucherRepository of
 * each type (0, 1 and 2). This checks which vouchers each type shows and in what order. The
 * results reach the load callback only once the main looper is idled.
 */
package com.melderel.com.factory.data.app.voucher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melderel.com.factory.Factory;
import com.melderel.com.factory.model.db.VoucherInfo;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VoucherRepositoryTest {
    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    @Test
    public void allNewestEndFirstReceivedWhileValidAndReceivedOnceEnded() throws InterruptedException {
        long now = System.currentTimeMillis();
        // The vouchers differ in qualification, coupon code and end time, which are the fields
        // that separate the three lists.
        Factory.getAppCenter().dispatch(voucher("claimable", true, null, now + DAY),
                voucher("received", false, "CODE1", now + 2 * DAY),
                voucher("receivedEnded", false, "CODE2", now - DAY),
                voucher("claimableEnded", true, null, now - 2 * DAY),
                voucher("noCode", false, null, now + 3 * DAY));
        // The dispatcher writes the rows on its own, so the test waits up to about 5 s for all
        // five.
        for (int i = 0; i < 250 && SQLite.select().from(VoucherInfo.class).queryList().size() < 5; i++) Thread.sleep(20);

        // Type 0 lists all five by end time, latest first: +3, +2, +1, −1 and −2 days.
        assertEquals(Arrays.asList("noCode", "received", "claimable", "receivedEnded", "claimableEnded"), skus(0));
        // Type 1 keeps only the voucher that has a code and has not ended. "claimable" (no code)
        // and "noCode" are left out.
        assertEquals(Arrays.asList("received"), skus(1));
        // Type 2 keeps the voucher that has a code and has ended; "claimableEnded" has no code and
        // is left out.
        assertEquals(Arrays.asList("receivedEnded"), skus(2));
    }

    private static VoucherInfo voucher(String sku, boolean qualifications, String code, long end) {
        VoucherInfo info = new VoucherInfo();
        info.setProtuctSku(sku);
        info.setQualifications(qualifications);
        info.setCouponCode(code);
        info.setEndTime(end);
        return info;
    }

    /** The SKUs that a repository of this type loads. */
    private static List<String> skus(int type) throws InterruptedException {
        List<String> skus = new ArrayList<>();
        // A one-element array, so the callback lambda can set the flag.
        boolean[] loaded = {false};
        VoucherRepository repository = new VoucherRepository(type);
        repository.load(list -> {
            list.forEach(v -> skus.add(v.getProtuctSku()));
            loaded[0] = true;
        });
        // Each round sleeps and then idles the main looper, so that a callback posted there can
        // run. The loop gives up after about 5 s.
        for (int i = 0; i < 250 && !loaded[0]; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The repository is disposed so that it stops listening once its list has been read.
        repository.dispose();
        return skus;
    }
}
