/*
 * A single, eagerly created instance that forwards feature-gate checks to FlashFg.
 */
package com.ss.android.lark.profile;

import androidx.annotation.NonNull;

import com.ss.android.lark.syvoria.FlashFg;

/** What the profile pages take from the rest of the program: its feature gates. */
public final class ProfileDependencies {
    private static final ProfileDependencies INSTANCE = new ProfileDependencies();

    /**
     * Private, so INSTANCE from getInstance is the only object.
     */
    private ProfileDependencies() {
    }

    @NonNull
    public static ProfileDependencies getInstance() {
        return INSTANCE;
    }

    /** Whether the gate {@code key} is on (gates are off until the server delivers them). */
    public boolean isFeatureEnabled(@NonNull String key) {
        // Reads the gate on every call; nothing is cached here.
        return FlashFg.getInstance().isEnabled(key);
    }
}
