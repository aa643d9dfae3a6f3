/*
 * Hook through which a component injects dependencies into a SidebarHomeTreeFragment.
 */
package sidebar2;

public interface FragmentInjector {
    void inject(SidebarHomeTreeFragment sidebarHomeTreeFragment);
}
