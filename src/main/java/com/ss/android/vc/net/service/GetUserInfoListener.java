/*
 * Single-method callback for a user lookup; implementers must handle a null user.
 */
package com.ss.android.vc.net.service;

/** Hears a user's info once it is looked up; null when the user is not known. */
public interface GetUserInfoListener {
    void onGetUserInfo(VideoChatUser user);
}
