// Stand-in for the maker's settings SDK's config: opens the preferences file of a settings
// storage (m) and hears of a failed move to device-protected storage (k).
package com.bytedance.news.common.settings;

import android.content.Context;
import android.content.SharedPreferences;

public interface SettingsConfig {
    SharedPreferences m(Context context, String name, int mode, boolean multiProcess);

    void k();
}
