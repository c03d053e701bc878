// Replacement of FastBle (com.clj.fastble, not served), written from its callers in this tree.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

/**
 * Result of a write, per packet: current counts from 1 to total; called on the main thread.
 */
public abstract class BleWriteCallback {

    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
