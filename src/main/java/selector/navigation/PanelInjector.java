/*
 * Injection target through which HiltWikiPanelFragment injects a RootSelectFragment's members.
 */
package selector.navigation;

import com.bytedance.ee.bear.wikiv2.selector.RootSelectFragment;

public interface PanelInjector {
  void injectPanel(RootSelectFragment rootSelectFragment);
}
