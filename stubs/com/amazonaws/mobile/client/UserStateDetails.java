// Stand-in for the AWS Mobile/IoT SDK (AWS IoT is a server that commands other machines and cannot be reached here):
// plain, in-process, only the members the app calls. Not the SDK.
package com.amazonaws.mobile.client;

/**
 * The sign-in state handed to initialize's callback; this stand-in has no sign-in, so it is always
 * a guest.
 */
public class UserStateDetails {
}
