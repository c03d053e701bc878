package com.melderel.com.factory.model;

import com.melderel.com.common.Common;

/**
 * EventBus 消息：消息ID 加上一个附加数据
 * The type of extra depends on the id (a BluetoothDevice for CONNECTED, a Boolean for
 * DISCONNECTED, a MAC String for DEVICE_DELETE, ...); it may be null.
 */
public class MessageEvent {
    private final Common.MessageID messageId;
    private final Object extra;

    public MessageEvent(Common.MessageID messageId, Object extra) {
        this.messageId = messageId;
        this.extra = extra;
    }

    public Common.MessageID getMessageId() {
        return messageId;
    }

    public Object getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "MessageEvent{" +
                "messageId=" + messageId +
                ", extra=" + extra +
                '}';
    }
}
