// Stand-in for the maker's FCM push adapter: the sender id under which FCM's token is registered.
package com.fcm;

public final class FcmPushAdapter {
    private static final int FCM_PUSH = 5;

    private FcmPushAdapter() {
    }

    public static int getFcmPush() {
        return FCM_PUSH;
    }
}
