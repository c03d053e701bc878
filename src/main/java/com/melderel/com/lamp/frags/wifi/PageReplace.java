package com.melderel.com.lamp.frags.wifi;

public interface  PageReplace{
    public void replaceFragment(int step);

    /**
     * Same as replaceFragment(int), but also passes an extra value to the new step, such as a
     * device id or a MAC address.
     */
    void replaceFragment(int stepIndex, String extra);
}
