/*
 * get() returns the holder's own dependency, while every constructor overwrites the static one. An
 * older holder's get() can therefore differ from getDependency().
 */
package com.bytedance.ee.bear.bizwidget;

/** Holds the business widgets' dependency; the last holder made registers it. */
public class BizWidgetHolder {
    /**
     * Volatile, so a registration made on one thread is visible to getDependency on other threads.
     */
    private static volatile BizWidgetDependency dependency;

    private final BizWidgetDependency own;

    public BizWidgetHolder(BizWidgetDependency dependency) {
        this.own = dependency;
        BizWidgetHolder.dependency = dependency;
    }

    public BizWidgetDependency get() {
        return own;
    }

    /** The registered dependency, or null before any holder is made. */
    public static BizWidgetDependency getDependency() {
        return dependency;
    }
}
