// Stand-in for the AWS Mobile/IoT SDK (AWS IoT is a server that commands other machines and cannot be reached here):
// plain, in-process, only the members the app calls. Not the SDK.
package com.amazonaws.mobileconnectors.iot;

import com.amazonaws.mobile.client.AWSMobileClient;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An MQTT client of an in-process broker. The endpoint is only kept: nothing leaves the process.
 * connect reports Connected through the status callback; subscribeToTopic records the topic and
 * its callback; a backend stand-in publishes with {@link #publishFromBroker(String, String)}, which
 * hands the message to every connected client subscribed to exactly that topic.
 */
public class AWSIotMqttManager {
    private static final CopyOnWriteArrayList<AWSIotMqttManager> connected = new CopyOnWriteArrayList<>();

    private final String clientId;
    private final String endpoint;
    private final Map<String, AWSIotMqttNewMessageCallback> subscriptions = new ConcurrentHashMap<>();
    private int keepAlive;
    private AWSIotMqttLastWillAndTestament lastWill;
    private boolean autoReconnect;
    private int maxAutoReconnectAttempts;
    private boolean autoResubscribe;

    public AWSIotMqttManager(String clientId, String endpoint) {
        this.clientId = clientId;
        this.endpoint = endpoint;
    }

    public void setKeepAlive(int keepAlive) {
        this.keepAlive = keepAlive;
    }

    public void setMqttLastWillAndTestament(AWSIotMqttLastWillAndTestament lastWill) {
        this.lastWill = lastWill;
    }

    public void setAutoReconnect(boolean autoReconnect) {
        this.autoReconnect = autoReconnect;
    }

    public void setMaxAutoReconnectAttempts(int maxAutoReconnectAttempts) {
        this.maxAutoReconnectAttempts = maxAutoReconnectAttempts;
    }

    public void setAutoResubscribe(boolean autoResubscribe) {
        this.autoResubscribe = autoResubscribe;
    }

    public void connect(AWSMobileClient credentialsProvider, AWSIotMqttClientStatusCallback statusCallback) {
        connected.addIfAbsent(this);
        statusCallback.onStatusChanged(AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected, null);
    }

    public void subscribeToTopic(String topic, AWSIotMqttQos qos, AWSIotMqttNewMessageCallback callback) {
        if (!connected.contains(this)) {
            throw new IllegalStateException("Client is not connected: " + clientId);
        }
        subscriptions.put(topic, callback);
    }

    public void unsubscribeTopic(String topic) {
        subscriptions.remove(topic);
    }

    /**
     * The broker side: delivers message (UTF-8) on the caller's thread to each connected client
     * subscribed to topic, and returns how many received it.
     */
    public static int publishFromBroker(String topic, String message) {
        byte[] data = message.getBytes(StandardCharsets.UTF_8);
        int delivered = 0;
        for (AWSIotMqttManager manager : connected) {
            AWSIotMqttNewMessageCallback callback = manager.subscriptions.get(topic);
            if (callback != null) {
                callback.onMessageArrived(topic, data.clone());
                delivered++;
            }
        }
        return delivered;
    }
}
