/*
 * Single-method callback that reports an action on an item to a TabListHost, with its holder,
 * index and monitor.
 */
package tablist;

import com.ss.android.appcenter.business.tab.fragmentv2.adapter.model.AbstractEventMonitor;

import component.ComponentViewHolder;

public interface ItemActionListener {
    void onItemAction(TabListHost moveViewModel, ComponentViewHolder componentViewHolder, int i, AbstractEventMonitor abstractEventMonitor);
}
