// A replacement of EspTouch's result interface (repackaged here as com.melderel.apconnect), written
// from its callers in this tree.
package com.melderel.apconnect;

public interface IEsptouchResult {

    /**
     * A device answered with a valid reply.
     */
    boolean isSuc();

    /**
     * The task was interrupted before a device answered.
     */
    boolean isCancelled();
}
