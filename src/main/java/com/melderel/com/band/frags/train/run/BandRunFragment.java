package com.melderel.com.band.frags.train.run;

import com.melderel.com.band.R;
import com.melderel.com.band.frags.train.walk.BandWalkFragment;

/**
 * Guided running: the list of past running sessions (type 3) and the start of a new one.
 */
public class BandRunFragment extends BandWalkFragment {

    @Override
    protected int getType() {
        return 3;
    }

    @Override
    protected int getTitleRes() {
        return R.string.running;
    }
}
