/*
 * PluginContainerBase hands one to plugins through getTitleBar, or null.
 */
package com.bytedance.ee.bear.browser.plugin;

import android.view.View;

/** The title bar of a document's page, as its plugins see it: the view they add their items to. */
public interface TitleBar {
    View getView();
}
