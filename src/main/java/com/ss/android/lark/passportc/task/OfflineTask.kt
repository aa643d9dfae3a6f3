package com.ss.android.lark.passportc.task

/**
 * Marks a task that runs when a user goes offline (sign-out or the start of a user switch), to
 * release what the session held. The task's key and execution are those of the task flow it
 * runs in.
 */
interface OfflineTask
