/*
 * Lets any editor action's name be read and replaced.
 */
package com.bytedance.ee.bear.bitable.uikit;

/** An action a table editor sends to its host, named by {@link #getAction()}. */
public interface Action {
    String getAction();

    void setAction(String action);
}
