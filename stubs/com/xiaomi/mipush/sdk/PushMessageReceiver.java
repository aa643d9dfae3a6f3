// Stand-in for Xiaomi's push receiver: told of each notification that arrives.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public abstract class PushMessageReceiver {
    /**
     * Xiaomi's receiver is a BroadcastReceiver, but this one is a plain class with no onReceive.
     */
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }
}
