/*
 * Holds one pushed message: the topic it came in on, an integer message type, and the data part
 * kept as raw JSON text for the receiver to parse. The constructor sets all three final fields,
 * and they never change after that.
 */
package com.melderel.com.factory.model;

/**
 * AWS IoT 推送消息：主题、消息类型，以及 data 部分的 JSON 文本
 */
public class AwsPushEvent {
    private final String topic;
    private final int type;
    private final String dataJson;

    public AwsPushEvent(String topic, int type, String dataJson) {
        this.topic = topic;
        this.type = type;
        this.dataJson = dataJson;
    }

    public String getTopic() {
        return topic;
    }

    public int getType() {
        return type;
    }

    public String getDataJson() {
        return dataJson;
    }

    @Override
    public String toString() {
        return "AwsPushEvent{" +
                "topic='" + topic + '\'' +
                ", type=" + type +
                ", dataJson='" + dataJson + '\'' +
                '}';
    }
}
