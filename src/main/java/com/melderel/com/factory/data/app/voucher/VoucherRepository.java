/*
 * Reads stored vouchers for one of three listing modes fixed at construction and returns the
 * matching rows asynchronously to this repository's list-result callback.
 */
package com.melderel.com.factory.data.app.voucher;

import com.melderel.com.factory.data.BaseDbRepository;
import com.melderel.com.factory.model.db.VoucherInfo;
import com.melderel.com.factory.model.db.VoucherInfo_Table;
import com.melderel.util.util.TimeUtils;
import com.raizlabs.android.dbflow.sql.language.SQLite;

/**
 * 优惠券数据存储仓储
 */
public class VoucherRepository extends BaseDbRepository<VoucherInfo> implements VoucherDataSource {
    /**
     * 活动类型 0全部 1进行中 2已过期
     */
    private final int type;

    /**
     * Only 0, 1 and 2 start a query; any other value makes loadDBData do nothing, so no result
     * ever arrives.
     */
    public VoucherRepository(int type) {
        this.type = type;
    }

    @Override
    protected void loadDBData() {
        // Lists every voucher that has a SKU, with the latest end time first.
        if (type == 0) {
            SQLite.select()
                    .from(VoucherInfo.class)
                    .where(VoucherInfo_Table.protuctSku.isNotNull())
                    .orderBy(VoucherInfo_Table.endTime, false)
                    .async()
                    .queryListResultCallback(this)
                    .execute();
        }
        // A voucher counts as active when its end time is still after now, it has a coupon code
        // and a SKU, and isQualifications is false; with now at 1,000, an end time of 1,500
        // qualifies.
        if (type == 1) {
            SQLite.select()
                    .from(VoucherInfo.class)
                    .where(VoucherInfo_Table.isQualifications.eq(false))
                    .and(VoucherInfo_Table.couponCode.isNotNull())
                    .and(VoucherInfo_Table.protuctSku.isNotNull())
                    .and(VoucherInfo_Table.endTime.greaterThan(TimeUtils.getNowMills()))
                    .async()
                    .queryListResultCallback(this)
                    .execute();
        }
        // The time test is reversed here, so an end time exactly equal to now matches neither mode
        // 1 nor mode 2, and unlike mode 0 neither mode sets an order.
        if (type == 2) {
            SQLite.select()
                    .from(VoucherInfo.class)
                    .where(VoucherInfo_Table.endTime.lessThan(TimeUtils.getNowMills()))
                    .and(VoucherInfo_Table.isQualifications.eq(false))
                    .and(VoucherInfo_Table.protuctSku.isNotNull())
                    .and(VoucherInfo_Table.couponCode.isNotNull())
                    .async()
                    .queryListResultCallback(this)
                    .execute();
        }

    }
}
