package com.melderel.com.lamp.frags.wifi;

public interface  PageReplace{
    public void replaceFragment(int step);

    /**
     * Same as replaceFragment(int), but also passes the device model to the new step.
     */
    void replaceFragment(int stepIndex, String deviceModel);
}
