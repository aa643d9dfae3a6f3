package telvetec.menuitem;

import android.view.View;

import com.bytedance.ee.bear.doc.blockeditpanel.model.BlockEditPanelMenusModel.BlockEditPanelMenuItem;

/**
 * Divider item view holder
 */

public class DividerMenuItemViewHolder extends MenuItemViewHolder {
    public DividerMenuItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Leaves the tag unset, so clicks on a divider never reach the listener.
     */
    @Override
    public void bind(BlockEditPanelMenuItem menuItem) {
        // a divider has nothing to bind
    }
}
