// A replacement of EspTouch's task interface (repackaged here as com.melderel.apconnect), written
// from its callers in this tree; see EsptouchTask for what it sends and receives.
package com.melderel.apconnect;

public interface IEsptouchTask {

    /**
     * true sends the datagrams as broadcasts (the only way the app uses it).
     */
    void setPackageBroadcast(boolean broadcast);

    /**
     * The listener hears of a device's reply as soon as it arrives.
     */
    void setEsptouchListener(IEsptouchListener listener);

    /**
     * Blocks until a device replies, the time runs out or interrupt() is called.
     */
    IEsptouchResult executeForResult();

    /**
     * Stops a running executeForResult from any thread; its result is then cancelled.
     */
    void interrupt();
}
