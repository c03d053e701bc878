/*
 * Queues writes of vouchers, update records, accounts and bound devices onto one background thread
 * and stores them through DbHelper. Each public method checks its input, wraps it in one of the
 * inner Runnable handlers and submits that to the shared single-thread executor, so jobs run one
 * at a time in the order they were submitted. Every handler filters its models before making one
 * save or delete call. The voucher and update handlers stop at the first model that lacks its key,
 * while the account and device handlers skip such models and keep the rest.
 */
package com.melderel.com.factory.data.app;

import android.text.TextUtils;

import com.melderel.com.factory.data.helper.DbHelper;
import com.melderel.com.factory.model.db.AccountInfo;
import com.melderel.com.factory.model.db.AppDatabase;
import com.melderel.com.factory.model.db.BindDeviceInfo;
import com.melderel.com.factory.model.db.UpdateInfo;
import com.melderel.com.factory.model.db.VoucherInfo;
import com.melderel.util.util.CollectionUtils;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 实现数据分发接口 分发数据到多个存储仓储列表里面去
 */
public class AppDispatcher implements AppCenter {
    /**
     * Created lazily in instance(); every caller shares this one dispatcher and so shares one
     * worker thread.
     */
    private static AppCenter instance;
    /**
     * With a single worker thread, a delete queued after a save starts only after that save's job
     * has returned.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building a dispatcher.
     */
    public static AppCenter instance() {
        if (instance == null) {
            synchronized (AppDispatcher.class) {
                if (instance == null) {
                    instance = new AppDispatcher();
                }
            }
        }
        return instance;
    }

    @Override
    public void dispatch(VoucherInfo... models) {
        if (models == null) {
            return;
        }
        // Only a null array is rejected here; an empty array is still queued and reaches
        // DbHelper.save with no models.
        executor.execute(new VoucherHandler(Arrays.asList(models)));
    }

    @Override
    public void dispatch(UpdateInfo... models) {
        if (models == null) {
            return;
        }
        executor.execute(new UpdateHandler(Arrays.asList(models)));

    }

    @Override
    public void dispatch(AccountInfo... models) {
        if (models == null || models.length == 0) {
            return;
        }
        // Empty input is dropped before queueing here, unlike the voucher and update dispatches.
        executor.execute(new UserInfoHandler(models));

    }

    @Override
    public void dispatch(BindDeviceInfo... models) {
        // Dispatching no devices means clearing them. Every stored row is read in a transaction
        // queued from the worker thread, so saves dispatched earlier have committed, and then
        // deleted. When the table is already empty, nothing is deleted.
        if (models == null || models.length == 0) {
            executor.execute(() -> FlowManager.getDatabase(AppDatabase.class)
                    .beginTransactionAsync(databaseWrapper -> {
                        List<BindDeviceInfo> list = SQLite.select().from(BindDeviceInfo.class).queryList();
                        if (list.size() > 0) {
                            // run() is called directly inside the transaction rather than queued,
                            // and it still drops rows whose MAC or name is empty, so those rows
                            // stay in the table.
                            new DeviceDeleteHandler(CollectionUtils.newArray(list, BindDeviceInfo.class)).run();
                        }
                    }).build().execute());
            return;
        }
        executor.execute(new DeviceHandler(models));
    }

    @Override
    public void delete(BindDeviceInfo... models) {
        if (models == null || models.length == 0) {
            return;
        }
        executor.execute(new DeviceDeleteHandler(models));
    }

    /**
     * 优惠券数据Dispatcher实现
     */
    class VoucherHandler implements Runnable {
        private final List<VoucherInfo> infoList;

        public VoucherHandler(List<VoucherInfo> infoList) {
            this.infoList = infoList;
        }

        @Override
        public void run() {
            List<VoucherInfo> list = new ArrayList<>();
            // One voucher with an empty product SKU ends the run with nothing saved, including
            // vouchers already collected; for example, three vouchers where the second lacks a SKU
            // save none.
            for (VoucherInfo voucherInfo : infoList) {
                if (TextUtils.isEmpty(voucherInfo.getProtuctSku())) {
                    return;
                }
                list.add(voucherInfo);
            }
            DbHelper.save(AppDatabase.class, VoucherInfo.class, CollectionUtils.newArray(list, VoucherInfo.class));
        }
    }

    /**
     * 更新信息Dispatcher实现
     */
    class UpdateHandler implements Runnable {
        private final List<UpdateInfo> infoList;

        public UpdateHandler(List<UpdateInfo> infoList) {
            this.infoList = infoList;
        }

        @Override
        public void run() {
            List<UpdateInfo> list = new ArrayList<>();
            // The same all-or-nothing rule applies, keyed on the device model: a single record
            // without one leaves the whole batch unsaved.
            for (UpdateInfo info : infoList) {
                if (TextUtils.isEmpty(info.getDeviceModel())) {
                    return;
                }
                list.add(info);
            }
            DbHelper.save(AppDatabase.class, UpdateInfo.class, CollectionUtils.newArray(list, UpdateInfo.class));
        }
    }

    /**
     * 用户信息数据Dispatcher实现
     */
    private class UserInfoHandler implements Runnable {
        private final AccountInfo[] models;

        private UserInfoHandler(AccountInfo[] models) {
            this.models = models;
        }

        @Override
        public void run() {
            List<AccountInfo> list = new ArrayList<>();
            for (AccountInfo model : models) {
                // Null accounts and accounts without a user id are skipped and the rest are still
                // saved, so with two valid accounts out of three, two are saved.
                if (model == null || TextUtils.isEmpty(model.getUserId())) {
                    continue;
                }
                list.add(model);
            }
            DbHelper.save(AppDatabase.class, AccountInfo.class, CollectionUtils.newArray(list, AccountInfo.class));
        }
    }

    /**
     * 绑定设备数据Dispatcher实现
     */
    private class DeviceHandler implements Runnable {
        private final BindDeviceInfo[] models;

        public DeviceHandler(BindDeviceInfo[] models) {
            this.models = models;
        }

        @Override
        public void run() {
            List<BindDeviceInfo> list = new ArrayList<>();
            for (BindDeviceInfo model : models) {
                // A device needs both a MAC and a name; a device missing either is left out and
                // the others are saved.
                if (model == null || TextUtils.isEmpty(model.getDeviceMac()) || TextUtils.isEmpty(model.getDeviceName())) {
                    continue;
                }
                list.add(model);
            }
            DbHelper.save(AppDatabase.class, BindDeviceInfo.class, CollectionUtils.newArray(list, BindDeviceInfo.class));
        }
    }

    /**
     * 绑定设备数据Dispatcher实现(删除)
     */
    private class DeviceDeleteHandler implements Runnable {
        private final BindDeviceInfo[] models;

        public DeviceDeleteHandler(BindDeviceInfo[] models) {
            this.models = models;
        }

        @Override
        public void run() {
            List<BindDeviceInfo> list = new ArrayList<>();
            for (BindDeviceInfo model : models) {
                // This uses the same filter as the save handler, so a device without a MAC or a
                // name is never deleted through this path.
                if (model == null || TextUtils.isEmpty(model.getDeviceMac()) || TextUtils.isEmpty(model.getDeviceName())) {
                    continue;
                }
                list.add(model);
            }
            DbHelper.delete(AppDatabase.class, BindDeviceInfo.class, CollectionUtils.newArray(list, BindDeviceInfo.class));
        }
    }

}
