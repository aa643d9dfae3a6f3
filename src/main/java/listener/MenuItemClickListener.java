/*
 * Callback for a click on a menu item of the block edit panel.
 */
package listener;

import com.bytedance.ee.bear.doc.blockeditpanel.model.BlockEditPanelMenusModel.BlockEditPanelMenuItem;

/** Told of a click on an item of the block edit panel. */
public interface MenuItemClickListener {
    void onMenuItemClick(BlockEditPanelMenuItem menuItem);
}
