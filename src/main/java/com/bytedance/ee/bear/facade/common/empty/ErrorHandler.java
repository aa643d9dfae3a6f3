/*
 * A single-method check that callers run on each error.
 */
package com.bytedance.ee.bear.facade.common.empty;

/** Whether an error is one the page shows as its empty view. */
public interface ErrorHandler {
    boolean handle(Throwable throwable);
}
