// Stand-in for the AWS Mobile/IoT SDK (AWS IoT is a server that commands other machines and cannot be reached here):
// plain, in-process, only the members the app calls. Not the SDK.
package com.amazonaws.mobile.client;

import android.content.Context;

/**
 * initialize answers at once with a guest state; there are no credentials to fetch.
 */
public class AWSMobileClient {
    private static AWSMobileClient instance;

    public static synchronized AWSMobileClient getInstance() {
        if (instance == null) {
            instance = new AWSMobileClient();
        }
        return instance;
    }

    public void initialize(Context context, Callback<UserStateDetails> callback) {
        callback.onResult(new UserStateDetails());
    }
}
