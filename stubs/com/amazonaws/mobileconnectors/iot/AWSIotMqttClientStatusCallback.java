// Stand-in for the AWS Mobile/IoT SDK (AWS IoT is a server that commands other machines and cannot be reached here):
// plain, in-process, only the members the app calls. Not the SDK.
package com.amazonaws.mobileconnectors.iot;

public interface AWSIotMqttClientStatusCallback {

    enum AWSIotMqttClientStatus {
        Connecting,
        Connected,
        ConnectionLost,
        Reconnecting
    }

    void onStatusChanged(AWSIotMqttClientStatus status, Throwable throwable);
}
