package com.melderel.factory_band.data;

import com.melderel.factory_band.model.db.AlarmInfo;
import com.melderel.factory_band.model.db.CurrentInfo;
import com.melderel.factory_band.model.db.DeviceUserInfo;
import com.melderel.factory_band.model.db.HeartInfo;
import com.melderel.factory_band.model.db.HeartMonthOrWeekInfo;
import com.melderel.factory_band.model.db.RecordIndex;
import com.melderel.factory_band.model.db.SportWithGPSInfo;
import com.melderel.factory_band.model.db.W20RunInfo;
import com.melderel.factory_band.model.db.W20SleepInfo;
import com.melderel.factory_band.model.db.W20WalkInfo;

/**
 * Declares one dispatch overload per band record type. Each overload takes a varargs batch, so
 * callers can pass one record, several records or an existing array. BandDispatcher implements it
 * by queuing each batch for storage on a background thread.
 */
public interface BandCenter {
    void dispatch(W20WalkInfo... infos);

    void dispatch(W20RunInfo... infos);

    void dispatch(AlarmInfo... infos);

    void dispatch(DeviceUserInfo... infos);

    void dispatch(RecordIndex... infos);

    void dispatch(HeartInfo... infos);

    void dispatch(W20SleepInfo... infos);

    void dispatch(HeartMonthOrWeekInfo... infos);

    void dispatch(CurrentInfo... infos);

    void dispatch(SportWithGPSInfo... infos);
}
