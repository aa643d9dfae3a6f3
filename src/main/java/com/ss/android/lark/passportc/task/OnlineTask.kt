package com.ss.android.lark.passportc.task

/**
 * Marks a start task that runs when a user comes online (after sign-in or a user switch). The
 * task's key, dependencies and execution are those of the task flow it runs in.
 */
interface OnlineTask
