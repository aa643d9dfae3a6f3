// The workplace app center's statistics helper: the page key that statistics name
// ("unknown" for no page).
package com.ss.android.appcenter.business.helper;

import java.util.Locale;

public final class ItemStatsHelper {
    private ItemStatsHelper() {
    }

    public static String buildStatsKey(String pageKey) {
        // Null and empty both give unknown. Anything else is lower-cased with the root locale, so
        // the result does not vary with device language: Home gives home.
        return pageKey == null || pageKey.isEmpty() ? "unknown" : pageKey.toLowerCase(Locale.ROOT);
    }
}
