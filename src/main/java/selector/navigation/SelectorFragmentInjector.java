/*
 * Injection target through which HiltWikiSelectorFragment injects a FolderSelectFragment's
 * members.
 */
package selector.navigation;

import com.bytedance.ee.bear.wikiv2.selector.FolderSelectFragment;

public interface SelectorFragmentInjector {
  void injectSelector(FolderSelectFragment folderSelectFragment);
}
