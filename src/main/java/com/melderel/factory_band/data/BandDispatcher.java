/*
 * Queues batches of band records for saving to BandDatabase off the caller's thread. Each dispatch
 * overload drops a null or empty batch, then wraps the batch in a type-specific Runnable on one
 * single-thread executor. Batches are therefore saved one at a time, in submission order. Each
 * handler filters its entries and makes one DbHelper.save call for what remains. Most handlers
 * skip null entries or entries without a user id, but the GPS sport and alarm handlers abandon the
 * whole batch at the first bad entry. RecordHandler merges each incoming index with the stored
 * one, keeping the larger value per field.
 */
package com.melderel.factory_band.data;

import android.text.TextUtils;

import com.melderel.com.factory.Factory;
import com.melderel.com.factory.data.helper.DbHelper;
import com.melderel.com.factory.persistence.Account;
import com.melderel.factory_band.data.helper.BandHelper;
import com.melderel.factory_band.model.db.AlarmInfo;
import com.melderel.factory_band.model.db.BandDatabase;
import com.melderel.factory_band.model.db.CurrentInfo;
import com.melderel.factory_band.model.db.DeviceUserInfo;
import com.melderel.factory_band.model.db.HeartInfo;
import com.melderel.factory_band.model.db.HeartMonthOrWeekInfo;
import com.melderel.factory_band.model.db.RecordIndex;
import com.melderel.factory_band.model.db.SportWithGPSInfo;
import com.melderel.factory_band.model.db.W20RunInfo;
import com.melderel.factory_band.model.db.W20SleepInfo;
import com.melderel.factory_band.model.db.W20WalkInfo;
import com.melderel.util.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class BandDispatcher implements BandCenter {

    /**
     * The shared dispatcher is created lazily by instance(). Because the constructor is public,
     * other instances can still be built, each with its own executor and therefore no ordering
     * relative to this one.
     */
    private static BandCenter instance;

    public static BandCenter instance() {
        if (instance == null) {
            synchronized (BandDispatcher.class) {
                if (instance == null) {
                    instance = new BandDispatcher();
                }
            }
        }
        return instance;
    }


    /**
     * This is a single worker thread, so two saves from this dispatcher never overlap and later
     * batches wait for earlier ones.
     */
    private final Executor executor;

    public BandDispatcher() {
        this.executor = Executors.newSingleThreadExecutor();
    }


    @Override
    public void dispatch(W20WalkInfo... infos) {
        // This guard stops empty work from being queued; null entries inside a non-empty batch are
        // left for the handler to filter.
        if (infos == null || infos.length == 0) return;
        // The handler keeps the caller's array itself. A caller that passes an existing array and
        // then changes it before the task runs will see those changes saved.
        executor.execute(new WalkInfoHandler(infos));
    }

    @Override
    public void dispatch(W20RunInfo... infos) {
        if (infos == null || infos.length == 0) return;
        executor.execute(new RunInfoHandler(infos));
    }

    @Override
    public void dispatch(AlarmInfo... infos) {
        if (infos == null || infos.length == 0) return;
        executor.execute(new AlarmHandler(infos));
    }

    @Override
    public void dispatch(DeviceUserInfo... infos) {
        if (infos == null || infos.length == 0) return;
        executor.execute(new BandUserInfoHandler(infos));
    }

    @Override
    public void dispatch(RecordIndex... infos) {
        if (infos == null || infos.length == 0) return;
        executor.execute(new RecordHandler(infos));
    }

    @Override
    public void dispatch(HeartInfo... infos) {
        if (infos == null || infos.length == 0) return;
        executor.execute(new HeartHandler(infos));
    }

    @Override
    public void dispatch(W20SleepInfo... infos) {
        if (infos == null || infos.length == 0) return;
        executor.execute(new W20SleepHandler(infos));
    }

    @Override
    public void dispatch(HeartMonthOrWeekInfo... infos) {
        if (infos == null || infos.length == 0) return;
        executor.execute(new HeartMonthOrWeekHandler(infos));
    }

    @Override
    public void dispatch(CurrentInfo... infos) {
        if (infos == null || infos.length == 0) return;
        executor.execute(new CurrentDataHandler(infos));
    }

    @Override
    public void dispatch(SportWithGPSInfo... infos) {
        if (infos == null || infos.length == 0) return;
        executor.execute(new BandSportWithGPSHandler(infos));
    }

    /**
     * Only entries that carry both a user id and a device MAC are accepted.
     */
    private class BandSportWithGPSHandler implements Runnable {

        private final SportWithGPSInfo[] sportWithGPSInfos;

        public BandSportWithGPSHandler(SportWithGPSInfo[] sportWithGPSInfos) {
            this.sportWithGPSInfos = sportWithGPSInfos;
        }

        @Override
        public void run() {
            List<SportWithGPSInfo> sportWithGPSInfoList = new ArrayList<>();
            for (SportWithGPSInfo sportWithGPSInfo : sportWithGPSInfos) {
                // This return abandons the entire batch, including entries already collected. For
                // example, [valid, null, valid] saves nothing.
                if (sportWithGPSInfo == null || TextUtils.isEmpty(sportWithGPSInfo.getUserId()) || TextUtils.isEmpty(sportWithGPSInfo.getDeviceMac()))
                    return;
                sportWithGPSInfoList.add(sportWithGPSInfo);
            }
            DbHelper.save(BandDatabase.class, SportWithGPSInfo.class, CollectionUtils.newArray(sportWithGPSInfoList, SportWithGPSInfo.class));
        }
    }


    /**
     * Unlike the sport handler, this skips bad entries individually, so [valid, null, valid] saves
     * two records.
     */
    private class CurrentDataHandler implements Runnable {

        private final CurrentInfo[] currents;

        public CurrentDataHandler(CurrentInfo[] currents) {
            this.currents = currents;
        }

        @Override
        public void run() {
            List<CurrentInfo> infos = new ArrayList<>();
            for (CurrentInfo info : currents) {
                if (info != null && !TextUtils.isEmpty(info.getUserId())) {
                    infos.add(info);
                }
            }
            DbHelper.save(BandDatabase.class, CurrentInfo.class, CollectionUtils.newArray(infos, CurrentInfo.class));
        }
    }

    /**
     * Heart month or week summaries are filtered the same way, with each null entry or entry
     * lacking a user id skipped individually.
     */
    private class HeartMonthOrWeekHandler implements Runnable {

        private final HeartMonthOrWeekInfo[] hearts;

        public HeartMonthOrWeekHandler(HeartMonthOrWeekInfo[] hearts) {
            this.hearts = hearts;
        }

        @Override
        public void run() {
            List<HeartMonthOrWeekInfo> infos = new ArrayList<>();
            for (HeartMonthOrWeekInfo info : hearts) {
                if (info != null && !TextUtils.isEmpty(info.getUserId())) {
                    infos.add(info);
                }
            }
            DbHelper.save(BandDatabase.class, HeartMonthOrWeekInfo.class, CollectionUtils.newArray(infos, HeartMonthOrWeekInfo.class));
        }
    }

    /**
     * Heart readings are filtered per entry; the surviving list is saved even when it is empty.
     */
    private class HeartHandler implements Runnable {

        private final HeartInfo[] hearts;

        public HeartHandler(HeartInfo[] hearts) {
            this.hearts = hearts;
        }

        @Override
        public void run() {
            List<HeartInfo> infos = new ArrayList<>();
            for (HeartInfo info : hearts) {
                if (info != null && !TextUtils.isEmpty(info.getUserId())) {
                    infos.add(info);
                }
            }
            DbHelper.save(BandDatabase.class, HeartInfo.class, CollectionUtils.newArray(infos, HeartInfo.class));
        }
    }


    /**
     * Before saving, each index row is merged with the stored row for the same date, so a smaller
     * incoming count never lowers a stored value.
     */
    class RecordHandler implements Runnable {

        private final RecordIndex[] records;

        public RecordHandler(RecordIndex[] records) {
            this.records = records;
        }

        @Override
        public void run() {
            List<RecordIndex> infos = new ArrayList<>();
            for (RecordIndex record : records) {
                if (record != null && !TextUtils.isEmpty(record.getUserId())) {
                    // The lookup key uses the current account and the app's connected address, not
                    // the record's own user id or MAC, together with the record's date.
                    String userId = Account.getUserId();
                    String deviceMac = Factory.app().getAddress();
                    String date = record.getDate();
                    RecordIndex originalRecord = BandHelper.getRecordIndex(userId, deviceMac, date);
                    // If the stored row is null, or a setter receives a null it cannot accept, the
                    // NullPointerException is caught. The remaining merges are skipped, but the
                    // record is still saved with whatever fields were already merged.
                    try {
                        record.setWalk(contrastData(originalRecord.getWalk(), record.getWalk()));
                        record.setRun(contrastData(originalRecord.getRun(), record.getRun()));
                        record.setSleep(contrastData(originalRecord.getSleep(), record.getSleep()));
                        record.setHeart(contrastData(originalRecord.getHeart(), record.getHeart()));
                        record.setTws(contrastData(originalRecord.getTws(), record.getTws()));
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    infos.add(record);
                }
            }
            DbHelper.save(BandDatabase.class, RecordIndex.class, CollectionUtils.newArray(infos, RecordIndex.class));
        }

        /**
         * Null acts as "no value" rather than zero. For example, stored 120 and incoming 80 gives
         * 120; stored null and incoming 80 gives 80; both null gives null.
         */
        private Integer contrastData(Integer dbInteger, Integer valueInteger) {
            if (dbInteger == null) return valueInteger;
            if (valueInteger == null) return dbInteger;
            return Math.max(dbInteger, valueInteger);
        }
    }

    /**
     * Sleep records are skipped individually when they are null or have no user id.
     */
    private class W20SleepHandler implements Runnable {

        private final W20SleepInfo[] sleepInfos;

        private W20SleepHandler(W20SleepInfo[] sleepInfos) {
            this.sleepInfos = sleepInfos;
        }

        @Override
        public void run() {
            List<W20SleepInfo> w20SleepInfos = new ArrayList<>();
            for (W20SleepInfo sleepInfo : sleepInfos) {
                if (sleepInfo != null && !TextUtils.isEmpty(sleepInfo.getUserId())) {
                    w20SleepInfos.add(sleepInfo);
                }
            }
            DbHelper.save(BandDatabase.class, W20SleepInfo.class, CollectionUtils.newArray(w20SleepInfos, W20SleepInfo.class));
        }
    }

    /**
     * Device user info entries are filtered per entry by user id before one batch save.
     */
    private class BandUserInfoHandler implements Runnable {

        private final DeviceUserInfo[] deviceUserInfos;

        private BandUserInfoHandler(DeviceUserInfo[] deviceUserInfos) {
            this.deviceUserInfos = deviceUserInfos;
        }

        @Override
        public void run() {
            List<DeviceUserInfo> userInfos = new ArrayList<>();
            for (DeviceUserInfo deviceUserInfo : deviceUserInfos) {
                if (deviceUserInfo != null && !TextUtils.isEmpty(deviceUserInfo.getUserId())) {
                    userInfos.add(deviceUserInfo);
                }
            }
            DbHelper.save(BandDatabase.class, DeviceUserInfo.class, CollectionUtils.newArray(userInfos, DeviceUserInfo.class));
        }
    }

    /**
     * As with the GPS sport handler, the first null entry or entry without a user id discards the
     * whole alarm batch.
     */
    class AlarmHandler implements Runnable {

        private final AlarmInfo[] alarmInfos;

        public AlarmHandler(AlarmInfo[] alarmInfos) {
            this.alarmInfos = alarmInfos;
        }

        @Override
        public void run() {
            List<AlarmInfo> infos = new ArrayList<>();
            for (AlarmInfo info : alarmInfos) {
                if (info == null || TextUtils.isEmpty(info.getUserId()))
                    return;
                infos.add(info);
            }
            DbHelper.save(BandDatabase.class, AlarmInfo.class, CollectionUtils.newArray(infos, AlarmInfo.class));
        }
    }

    /**
     * Run records are filtered per entry before a single save.
     */
    private class RunInfoHandler implements Runnable {

        private final W20RunInfo[] infos;

        public RunInfoHandler(W20RunInfo[] infos) {
            this.infos = infos;
        }

        @Override
        public void run() {
            // This local list shadows the field; the loop reads the input array through
            // this.infos.
            List<W20RunInfo> infos = new ArrayList<>();
            for (W20RunInfo info : this.infos) {
                if (info != null && !TextUtils.isEmpty(info.getUserId())) {
                    infos.add(info);
                }
            }
            DbHelper.save(BandDatabase.class, W20RunInfo.class, CollectionUtils.newArray(infos, W20RunInfo.class));
        }
    }

    /**
     * Walk records follow the same per-entry filter as run records, and the local list again
     * shadows the input field.
     */
    private class WalkInfoHandler implements Runnable {

        private final W20WalkInfo[] infos;

        public WalkInfoHandler(W20WalkInfo[] infos) {
            this.infos = infos;
        }

        @Override
        public void run() {
            List<W20WalkInfo> infos = new ArrayList<>();
            for (W20WalkInfo info : this.infos) {
                if (info != null && !TextUtils.isEmpty(info.getUserId())) {
                    infos.add(info);
                }
            }
            DbHelper.save(BandDatabase.class, W20WalkInfo.class, CollectionUtils.newArray(infos, W20WalkInfo.class));
        }
    }


}
