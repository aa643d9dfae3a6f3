/*
 * Injection target through which HiltWikiListFragment injects a SelectorFragment's members.
 */
package selector.navigation;

import com.bytedance.ee.bear.wikiv2.selector.SelectorFragment;

public interface ListInjector {
  void injectList(SelectorFragment selectorFragment);
}
