// A replacement of EspTouch's listener interface (repackaged here as com.melderel.apconnect),
// written from its callers in this tree.
package com.melderel.apconnect;

public interface IEsptouchListener {

    /**
     * Called on the task's thread when a device's reply has been accepted.
     */
    void onEsptouchResultAdded(IEsptouchResult result);
}
