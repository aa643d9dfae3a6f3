// Stand-in for the maker's settings SDK: the settings data that a settings response carries.
package com.bytedance.news.common.settings.api;

/** The settings that a response carries; no first-commit caller reads a member of it. */
public class SettingsData {
}
