/*
 * Wraps an AWS IoT MQTT connection in a lazily created singleton. It also turns incoming JSON
 * messages into AwsPushEvent posts on EventBus. init initialises AWSMobileClient, and on success
 * builds the MQTT manager and connects. subscribe works before a connection exists by queueing
 * topics in topicNo. Each status callback runs on the UI thread and moves topics between topicNo
 * and topicYes: queued topics are flushed on Connected, and subscribed ones are re-queued on
 * ConnectionLost.
 */
package com.melderel.com.factory.service;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttLastWillAndTestament;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos;
import com.melderel.com.factory.Factory;
import com.melderel.com.factory.model.AwsPushEvent;
import com.melderel.util.util.ColorUtils;
import com.melderel.util.util.DeviceUtils;
import com.melderel.util.util.GsonUtils;
import com.melderel.util.util.LogUtils;
import com.melderel.util.util.Utils;

import java.io.UnsupportedEncodingException;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class PushService {
    static final String LOG_TAG = PushService.class.getSimpleName();
    /**
     * Created on the first getInstance call, with a second null check inside the lock.
     */
    private static PushService instance;
    private static final String CUSTOMER_SPECIFIC_ENDPOINT = "iot-endpoint.example";
    private AWSIotMqttManager mqttManager;
    private String clientId;
    /**
     * Topics handed to the MQTT manager while connected. subscribe uses this set to skip topics
     * already handled.
     */
    private Set<String> topicYes = new HashSet<>();
    /**
     * Topics waiting for a connection. They are subscribed on the next Connected status.
     */
    private Set<String> topicNo = new HashSet<>();
    /**
     * Set only inside the connection status callback. subscribe and unsubscribe read it to decide
     * between queueing and calling the manager.
     */
    private boolean isConnected = false;

    public static PushService getInstance() {
        if (instance == null) {
            synchronized (PushService.class) {
                if (instance == null) {
                    instance = new PushService();
                }
            }
        }
        return instance;
    }

    /**
     * Must run before any connection is made. Until a Connected status arrives, subscribe only
     * queues topics.
     */
    public void init() {
        AWSMobileClient.getInstance().initialize(Factory.app(), new Callback<UserStateDetails>() {
            @Override
            public void onResult(UserStateDetails userStateDetails) {
                initIoTClient();
            }

            @Override
            public void onError(Exception e) {
                LogUtils.e(LOG_TAG, "onError: ", e);
            }

        });
    }

    private void initIoTClient() {
        // MQTT Client
        clientId = DeviceUtils.getAndroidID() + ColorUtils.getRandomColor();

        // Initialize the AWS IoT MQTT Client
        mqttManager = new AWSIotMqttManager(clientId, CUSTOMER_SPECIFIC_ENDPOINT);
        // Keep-alive interval of 120 seconds.
        mqttManager.setKeepAlive(120);
        // Set Last Will and Testament for MQTT.  On an unclean disconnect (loss of connection)
        // AWS IoT will publish this message to alert other clients.
        AWSIotMqttLastWillAndTestament lwt = new AWSIotMqttLastWillAndTestament("my/lwt/topic",
                "Android client lost connection", AWSIotMqttQos.QOS0);
        mqttManager.setMqttLastWillAndTestament(lwt);
        mqttManager.setAutoReconnect(true);

        // Up to 5 automatic reconnect attempts, with topics resubscribed by the manager after a
        // reconnect.
        mqttManager.setMaxAutoReconnectAttempts(5);
        mqttManager.setAutoResubscribe(true);

        // 连接
        connect();
    }

    private void connect() {
        try {
            // This callback runs for every status change. Its body is moved to the UI thread, so
            // the set updates happen on one thread.
            mqttManager.connect(AWSMobileClient.getInstance(), (status, throwable) -> {
                LogUtils.d(LOG_TAG, "Status = " + String.valueOf(status));

                Utils.runOnUiThread(() -> {
                    isConnected = status == AWSIotMqttClientStatus.Connected;
                    // On connect, subscribe everything queued. The queue is cleared first, so a
                    // topic whose subscribe fails goes back into it.
                    if (isConnected && !topicNo.isEmpty()) {
                        //连接成功，订阅等待中的主题
                        Set<String> pending = new HashSet<>(topicNo);
                        topicNo.clear();
                        for (String topic : pending) {
                            subscribe(topic);
                        }
                    } else if (status == AWSIotMqttClientStatus.ConnectionLost) {
                        // For example, with topicYes {A, B}, a lost connection leaves topicNo {A,
                        // B} and topicYes empty. The next Connected status then subscribes A and B
                        // again.
                        connect();//重连
                        //将第一次连接就成功的并且完成订阅的主题添加到未订阅集合中，添加后调用subscribe()直接加进未订阅集合
                        topicNo.addAll(topicYes);
                        topicYes.clear();
                    }
                    if (throwable != null) {
                        LogUtils.e(LOG_TAG, "Connection error.", throwable);
                    }
                });
            });
        } catch (final Exception e) {
            LogUtils.e(LOG_TAG, "Connection error.", e);

        }
    }

    public boolean isConnected() {
        return isConnected;
    }

    /**
     * Unless the topic is queued, it goes into topicYes. The topicYes check stops duplicates, so a
     * second call for the same topic while connected does nothing.
     */
    public void subscribe(String topic) {
        if (!isConnected) {
            //当连接未开启，将主题添加至未连接集合，等待连接成功再订阅该主题
            topicNo.add(topic);
            return;
        }
        //将主题添加至已连接集合，若添加后已连接集合已存在该主题（说明已订阅该主题）则不在进行操作
        if (!topicYes.add(topic)) {
            return;
        }
        try {
            // All topics share one message callback, so the topic is passed along in each event.
            mqttManager.subscribeToTopic(topic, AWSIotMqttQos.QOS0,
                    // Callback handler.
                    callback
            );
        } catch (Exception e) {
            // A failed subscribe moves the topic back to the queue, to be retried on the next
            // Connected status.
            topicYes.remove(topic);
            topicNo.add(topic);

        }
    }

    public void unsubscribe(String topic) {
        // A queued topic leaves topicNo. While disconnected, nothing else is unsubscribed.
        topicNo.remove(topic);
        if (!isConnected) {
            //当连接未开启，不进行取消订阅操作
            return;
        }
        try {
            mqttManager.unsubscribeTopic(topic);
            // A topic leaves topicYes only when unsubscribeTopic does not throw.
            topicYes.remove(topic);
        } catch (Exception e) {
            LogUtils.e(LOG_TAG, "UnSubscription error.", e);
        }
    }

    private AWSIotMqttNewMessageCallback callback = (topic, data) -> {
        try {
            // The payload is decoded as UTF-8 and must be a JSON object with a numeric "type" and
            // a "data" member.
            String message = new String(data, "UTF-8");

            LinkedHashMap<String, Object> map = GsonUtils.fromJson(message, LinkedHashMap.class);
            // Gson reads untyped numbers as Double, hence the cast before intValue. For example,
            // {"type":2,"data":{"x":1}} posts type 2 with data {"x":1} turned back into a JSON
            // string. A missing type throws a NullPointerException, which is caught and logged
            // below.
            EventBus.getDefault().post(new AwsPushEvent(topic, ((Double) map.get("type")).intValue(), GsonUtils.toJson(map.get("data"))));
        } catch (UnsupportedEncodingException e) {
            LogUtils.e(LOG_TAG, "Message encoding error.", e);
        } catch (RuntimeException e) {
            LogUtils.e(LOG_TAG, "Message parse error.", e);
        }
    };
}
