/*
 * Implemented by the host program and registered through BizWidgetHolder, so widgets ask it rather
 * than the host itself. Each share check takes the Context it should answer for.
 */
package com.bytedance.ee.bear.bizwidget;

import android.content.Context;

import com.bytedance.ee.bear.facade.common.empty.ErrorHandler;

/** What the business widgets need from the program: which errors show as empty, and which share platforms may open. */
public interface BizWidgetDependency {
    ErrorHandler getEmptyView();

    ContextChecker getNavigator();

    /** Whether WeChat (supported), QQ (enabled) and Weibo (visible) may be shared to. */
    interface ContextChecker {
        boolean isSupported(Context context);

        boolean isEnabled(Context context);

        boolean isVisible(Context context);
    }
}
