/*
 * Each plugin maps app-link keys to the delegate that opens that page.
 */
package settingapi

/** A module's settings pages that the settings app link opens, by the link's "key". */
interface SettingLinkPlugin {
    val pages: Map<String, SettingPageLinkDelegate>
}
