/*
 * Plugin host for a browser web view that looks up an EditPanelViewModel when attached and exposes
 * it to callers.
 */
package toolbar.plugin;

import com.bytedance.ee.bear.browser.BrowserWeb;
import com.bytedance.ee.bear.browser.WebPluginHost;
import com.bytedance.ee.bear.browser.plugin.PluginHost;
import com.bytedance.ee.bear.browser.plugin.PluginViewModelProviders;
import com.bytedance.ee.bear.document.toolbar.editpanels.EditPanelViewModel;

public class EditPanelPlugin extends WebPluginHost {

    /**
     * Null until onAttachToHost runs, so getEditPanel returns null before attachment.
     */
    private EditPanelViewModel editPanel;

    public EditPanelPlugin(BrowserWeb web) {
        super(web);
    }

    public EditPanelViewModel getEditPanel() {
        return editPanel;
    }

    @Override
    protected void onAttachToHost(PluginHost.HostActivityProvider activityProvider) {
        // Fetched before calling super, so the view model is already set for any work the base
        // attach step triggers.
        editPanel = PluginViewModelProviders.getPluginViewModel(this, EditPanelViewModel.class);
        super.onAttachToHost(activityProvider);
    }
}
