/*
 * Contract an adapter implements to supply a two-level list of groups and their children to a
 * RecyclerView. Groups are addressed by groupPosition and children by groupPosition plus
 * childPosition, each with its own ids, view types and view holder types, GVH and CVH. Bind calls
 * pass the group's groupExpandState, and each has a variant that also receives a list of diff
 * payloads.
 */
package ui.expandable;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface ExpandableCallbacks<GVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder> {
    int getGroupCount();

    int getChildCount(int groupPosition);

    GVH onCreateGroupViewHolder(ViewGroup parent, int groupItemViewType);

    void bindGroupViewHolder(GVH holder, int groupPosition, int groupExpandState);

    void bindGroupViewHolderWithPayloads(GVH holder, int groupPosition, int groupExpandState, List<Object> diffPayload);

    /**
     * The returned boolean answers whether a group may change expansion, given its current state,
     * the requested direction and a payload.
     */
    boolean canChangeGroupExpansion(int groupExpandState, boolean toExpandGroup, Object payload);

    CVH onCreateChildViewHolder(ViewGroup parent, int childItemViewType);

    void bindChildViewHolder(CVH holder, int groupPosition, int groupExpandState, int childPosition);

    void bindChildViewHolderWithPayloads(CVH holder, int groupPosition, int groupExpandState, int childPosition, List<Object> diffPayload);

    /**
     * Like canChangeGroupExpansion, but for changes asked for from a child item.
     */
    boolean canChangeChildExpansion(int groupExpandState, boolean toExpandGroup, Object diffPayload);

    long getGroupId(int groupPosition);

    long getChildId(int groupPosition, int childPosition);

    int getGroupType(int groupPosition);

    int getChildType(int groupPosition, int childPosition);

    boolean isGroupExpandable(int groupPosition);

    /**
     * Receives a drag's x and y and its result for a group, and returns a boolean.
     */
    boolean onGroupItemDragResult(GVH holder, int groupPosition, int x, int y, boolean result);
}
