package com.melderel.com.band.frags.train.cycle;

import com.melderel.com.band.R;
import com.melderel.com.band.frags.train.walk.BandWalkFragment;

/**
 * Guided cycling: the list of past cycling sessions (type 4) and the start of a new one.
 */
public class BandCycleFragment extends BandWalkFragment {

    @Override
    protected int getType() {
        return 4;
    }

    @Override
    protected int getTitleRes() {
        return R.string.cycling;
    }
}
