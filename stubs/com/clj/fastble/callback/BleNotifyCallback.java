// Replacement of FastBle (com.clj.fastble, not served), written from its callers in this tree.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

/**
 * Notifications of one characteristic; called on the main thread.
 */
public abstract class BleNotifyCallback {

    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
