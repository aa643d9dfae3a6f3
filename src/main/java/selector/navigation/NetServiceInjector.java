/*
 * Sets the netService field of a RootSelectFragment directly from the given value.
 */
package selector.navigation;

import com.bytedance.ee.bear.contract.NetService;
import com.bytedance.ee.bear.wikiv2.selector.RootSelectFragment;

public final class NetServiceInjector {
  public static void injectNetService(RootSelectFragment instance, NetService netService) {
    // Plain assignment with no null check; a later call replaces the earlier service.
    instance.netService = netService;
  }
}
