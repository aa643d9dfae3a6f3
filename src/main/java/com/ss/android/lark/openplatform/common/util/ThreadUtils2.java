package com.ss.android.lark.openplatform.common.util;

import com.bytedance.ee.lark.infra.foundation.schedulers.Action;

import java.util.concurrent.Executor;

/** Runs an action on the given scheduler. */
public final class ThreadUtils2 {
    private ThreadUtils2() {
    }

    public static void execute(Action action, Executor scheduler) {
        scheduler.execute(action::act);
    }
}
