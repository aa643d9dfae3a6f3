/*
 * Callback pair for item lifecycle events on a TabListHost. One method reports that an item was
 * bound, and the other reports a change along with its update action type.
 */
package tablist;

import com.ss.android.appcenter.business.tab.fragmentv2.adapter.model.AbstractEventMonitor;
import com.ss.android.appcenter.common.adapter.groupadapter.UpdateActionType;

import component.ComponentViewHolder;

public interface ItemChangeListener {
    void onItemBound(TabListHost moveViewModel, ComponentViewHolder componentViewHolder, int i, AbstractEventMonitor abstractEventMonitor);

    void onItemChanged(TabListHost moveViewModel, ComponentViewHolder componentViewHolder, int i, AbstractEventMonitor abstractEventMonitor, UpdateActionType updateActionType);
}
