/*
 * Names which of the two processes is handling a push.
 */
package com.ss.android.lark.notification.export.entity;

/** The process that handles a push: the main process or the push process. */
public enum CurrentProcess {
    MAIN,
    PUSH
}
