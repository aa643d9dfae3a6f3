/*
 * Gives callers one enum value to branch on for how a ringing call reaches this user.
 */
package com.ss.android.vc.net.service;

/** This user's part in a call that rings: the callee of a one-to-one call, or one invited to a group meeting. */
public enum VideoChatUserRole {
    SINGLE_CALLEE,
    GROUP_PARTICIPANT
}
