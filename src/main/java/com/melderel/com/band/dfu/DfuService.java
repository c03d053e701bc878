package com.melderel.com.band.dfu;

import android.app.Activity;

import com.melderel.com.band.activities.BandUpdateActivity;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * Nordic's DFU service for the band's firmware; BandUpdateActivity starts it through
 * DfuServiceInitiator and follows its progress.
 */
public class DfuService extends DfuBaseService {

    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        // A tap on the progress notification opens the update screen.
        return BandUpdateActivity.class;
    }
}
