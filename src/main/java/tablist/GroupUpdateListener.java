/*
 * Callback contract for reporting an updated item to a TabListHost, passing the component view
 * holder, two integer arguments and an event monitor. A second variant also passes an update
 * action type.
 */
package tablist;

import com.ss.android.appcenter.business.tab.fragmentv2.adapter.model.AbstractEventMonitor;
import com.ss.android.appcenter.common.adapter.groupadapter.UpdateActionType;

import component.ComponentViewHolder;

public interface GroupUpdateListener {
    void onItemUpdated(TabListHost moveViewModel, ComponentViewHolder componentViewHolder, int i, int i2, AbstractEventMonitor abstractEventMonitor);

    void onItemUpdatedWithAction(TabListHost moveViewModel, ComponentViewHolder componentViewHolder, int i, int i2, AbstractEventMonitor abstractEventMonitor, UpdateActionType updateActionType);
}
