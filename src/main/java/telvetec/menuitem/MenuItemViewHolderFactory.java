/*
 * Chooses the layout and holder class for a menu cell from its button type. Separators get a
 * divider, the two group types and the plain icon types get icon holders on their own layouts, and
 * text-bearing types plus any unlisted type get icon-text holders. Views are inflated with
 * attachToRoot false.
 */
package telvetec.menuitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.ee.bear.doc.R;
import com.bytedance.ee.bear.doc.blockeditpanel.model.EMenuItemButtonType;

import view.ApiProxy;

/**
 * MenuItem ViewHolder工厂
 */

public class MenuItemViewHolderFactory {
    public static MenuItemViewHolder create(Context context, ViewGroup parent, EMenuItemButtonType type) {
        MenuItemViewHolder viewHolder;
        switch (type) {
            case SEPARATOR: {
                View view = ApiProxy.inflateView(LayoutInflater.from(context), R.layout.doc_block_edit_panel_divider_menu_item, parent, false);
                viewHolder = new DividerMenuItemViewHolder(view);
                break;
            }
            case GROUP:
            case SCROLLABLE_GROUP: {
                View view = ApiProxy.inflateView(LayoutInflater.from(context),  R.layout.doc_block_edit_panel_recyclerview_menu_item, parent, false);
                viewHolder = new IconMenuItemViewHolder(view);
                break;
            }
            case ICON_WITH_TEXT:
            case ICON_WITH_DOWN_ARROW:
            case ICON_WITH_RIGHT_ARROW:
            case COLORED_ICON_WITH_TEXT: {
                View view = ApiProxy.inflateView(LayoutInflater.from(context), R.layout.doc_block_edit_panel_icon_text_menu_item, parent, false);
                viewHolder = new IconTextMenuItemViewHolder(view);
                break;
            }
            case ICON_ALONE:
            case ICON_IN_GROUP: {
                // Unlike the other branches, this one takes its inflater from the parent's context
                // instead of the context argument.
                View view = ApiProxy.inflateView(LayoutInflater.from(parent.getContext()), R.layout.doc_block_edit_panel_icon_menu_item, parent, false);
                viewHolder = new IconMenuItemViewHolder(view);
                break;
            }
            default: {
                View view = ApiProxy.inflateView(LayoutInflater.from(context), R.layout.doc_block_edit_panel_icon_text_menu_item, parent, false);
                viewHolder = new IconTextMenuItemViewHolder(view);
                break;
            }
        }
        return viewHolder;
    }
}
