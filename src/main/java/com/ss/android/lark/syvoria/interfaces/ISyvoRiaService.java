/*
 * Declares how code asks about gates: by key, with or without a default of its own, fixed for the
 * session or current, and listed per user.
 */
package com.ss.android.lark.syvoria.interfaces;

import java.util.List;

/** The feature gates: whether a gate (by key) is on, for the session or now. */
public interface ISyvoRiaService {

    boolean isEnable(String key);

    boolean isEnable(String key, boolean defaultValue);

    /** The gate's value now, as opposed to the one fixed for the session. */
    boolean isCurrentEnable(String key);

    /** The keys of the gates that are on for the user. */
    List<String> allFg(String userId);
}
