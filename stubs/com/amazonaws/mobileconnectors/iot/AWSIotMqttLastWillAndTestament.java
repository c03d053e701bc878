// Stand-in for the AWS Mobile/IoT SDK (AWS IoT is a server that commands other machines and cannot be reached here):
// plain, in-process, only the members the app calls. Not the SDK.
package com.amazonaws.mobileconnectors.iot;

/**
 * The message the broker would publish when the client drops off; kept, never sent in-process.
 */
public class AWSIotMqttLastWillAndTestament {
    private final String topic;
    private final String message;
    private final AWSIotMqttQos qos;

    public AWSIotMqttLastWillAndTestament(String topic, String message, AWSIotMqttQos qos) {
        this.topic = topic;
        this.message = message;
        this.qos = qos;
    }
}
