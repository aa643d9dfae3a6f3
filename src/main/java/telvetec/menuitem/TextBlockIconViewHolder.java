/*
 * Shows a menu cell whose icon view has its own id. Unlike the icon-only holder, a set icon size
 * widens only the icon, not the whole cell, before the base bind draws it; the tag is set first so
 * clicks resolve the item.
 */
package telvetec.menuitem;

import android.view.View;
import android.widget.ImageView;

import com.bytedance.ee.bear.doc.R;
import com.bytedance.ee.bear.doc.blockeditpanel.model.BlockEditPanelMenusModel.BlockEditPanelMenuItem;

public class TextBlockIconViewHolder extends MenuItemViewHolder {

    private ImageView iconView;

    public TextBlockIconViewHolder(View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.ViewIds.iv_text_block_hn);
    }

    @Override
    public ImageView getIconView() {
        return this.iconView;
    }

    @Override
    public void bind(BlockEditPanelMenuItem menuItem) {
        itemView.setTag(menuItem);
        applyIconSize(iconView);
        super.bind(menuItem);
    }
}
