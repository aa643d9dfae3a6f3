/*
 * Shows an icon-only menu cell: bind tags the item view with the item so the base click handler
 * can find it, widens the whole cell when an icon size is set, and then lets the base bind draw
 * the icon, tints and state.
 */
package telvetec.menuitem;

import android.view.View;
import android.widget.ImageView;

import com.bytedance.ee.bear.doc.R;
import com.bytedance.ee.bear.doc.blockeditpanel.model.BlockEditPanelMenusModel.BlockEditPanelMenuItem;

public class IconMenuItemViewHolder extends MenuItemViewHolder {
    ImageView iconView;

    public IconMenuItemViewHolder(View itemView) {
        super(itemView);
        this.iconView = itemView.findViewById(R.ViewIds.editPanelMenuItemImg);
    }

    @Override
    public ImageView getIconView() {
        return iconView;
    }

    @Override
    public void bind(BlockEditPanelMenuItem menuItem) {
        // The tag must be set before the base bind runs, because that bind may return early for
        // unknown ids and clicks would then carry no item.
        itemView.setTag(menuItem);
        applyIconSize(itemView);
        super.bind(menuItem);
    }
}
