/*
 * Saves lamp state records to the lamp database without blocking the calling thread. dispatch
 * hands each non-empty batch to a single worker thread owned by the lazily created shared
 * instance, so batches are written one at a time in the order they arrive. The worker keeps a
 * batch only if every record belongs to the signed-in account and carries a device MAC.
 */
package com.melderel.factory_lamp.data;

import android.text.TextUtils;

import com.melderel.com.factory.data.helper.DbHelper;
import com.melderel.com.factory.persistence.Account;
import com.melderel.factory_lamp.model.db.LampDatabase;
import com.melderel.factory_lamp.model.db.LampStateInfo;
import com.melderel.util.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class LampDispatcher implements LampCenter {

    private static LampCenter instance;
    private final Executor executor;

    public LampDispatcher(){
        this.executor = Executors.newSingleThreadExecutor();
    }

    public static LampCenter instance(){
        if (instance == null){
            synchronized (LampDispatcher.class){
                if (instance == null){
                    instance = new LampDispatcher();
                }
            }
        }
        return instance;
    }

    @Override
    public void dispatch(LampStateInfo... lampStateInfos) {
        if (lampStateInfos == null || lampStateInfos.length == 0) return;
        // The caller's array is kept by reference, not copied, so it should not be changed after
        // dispatching.
        executor.execute(new LampStateHandler(lampStateInfos));
    }

    class LampStateHandler implements Runnable{

        private final LampStateInfo[] lampStateInfos;

        public LampStateHandler(LampStateInfo[] lampStateInfos) {
            this.lampStateInfos = lampStateInfos;
        }

        @Override
        public void run() {
            List<LampStateInfo> list = new ArrayList<>();
            for (LampStateInfo info : lampStateInfos) {
                // This returns rather than skipping the record, so one record for another account
                // or with an empty MAC drops the whole batch and nothing is saved.
                if (!Objects.equals(info.getUserId(), Account.getUserId()) || TextUtils.isEmpty(info.getDeviceMac())) return;
                list.add(info);
            }

            // The accepted records are saved together in one call, as an array built from the
            // list.
            DbHelper.save(LampDatabase.class,
                    LampStateInfo.class,
                    CollectionUtils.newArray(list, LampStateInfo.class));
        }
    }
}
