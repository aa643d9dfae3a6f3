/*
 * Declares three boolean-returning hooks taking an Intent with a result listener, an Activity with
 * a request, or a request with its response.
 */
package vc.action;

import android.app.Activity;
import android.content.Intent;

import authcallback.AuthResultListener;
import authmodel.ActivityRequest;
import authmodel.AuthResponseBase;

public interface ActionHandler {
    boolean handleIntent(Intent intent, AuthResultListener authResultListener);

    boolean handleActivity(Activity activity, ActivityRequest activityRequest);

    boolean handleRequest(ActivityRequest activityRequest, AuthResponseBase authResponseBase);
}
