/*
 * Base holder for block edit panel menu cells. The constructor installs one click handler that
 * reads the item from the view's tag and forwards it to whichever listener is set at click time.
 * The base bind draws the icon and tints from the item's static config. Subclasses must tag
 * itemView with the item, or clicks are ignored. They must also override getIconView, or the base
 * bind does nothing.
 */
package telvetec.menuitem;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import listener.MenuItemClickListener;

import com.bytedance.ee.bear.doc.blockeditpanel.model.BlockEditPanelMenusModel.BlockEditPanelMenuItem;
import com.bytedance.ee.bear.doc.blockeditpanel.model.EMenuItemConfig;
import com.bytedance.ee.bear.doc.blockeditpanel.view.StateColorUtils;
import com.bytedance.ee.bear.widgets.SafeClickListener;
import com.bytedance.ee.util.ui.ScreenUtils;

/**
 * MenuItem ViewHolder
 */

public abstract class MenuItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Icon size in pixels. Zero or less means unset: applyIconSize then does nothing and bind
     * falls back to 48dp drawables.
     */
    protected int iconSize;

    protected MenuItemClickListener listener;

    public MenuItemViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // The item is read from the tag rather than a field, so a click reports the item
                // from the latest bind. Untagged views, such as dividers, do nothing on click.
                Object object = v.getTag();
                if (!(object instanceof BlockEditPanelMenuItem)) {
                    return;
                }
                BlockEditPanelMenuItem menuItem = (BlockEditPanelMenuItem) object;
                if (listener != null) {
                    listener.onMenuItemClick(menuItem);
                }
            }
        });
    }

    public ImageView getIconView() {
        return null;
    }

    public void bind(BlockEditPanelMenuItem menuItem) {
        ImageView iconImageView = getIconView();
        EMenuItemConfig config = EMenuItemConfig.getMenuItemConfigById(menuItem.getId());
        // Unknown ids and holders without an icon view stop here, which leaves the background,
        // tint and enabled/selected state as they were.
        if (config == EMenuItemConfig.UNKNOWN || iconImageView == null) {
            return;
        }
        // -1 marks the absence of a resource id. In that case the config builds a drawable sized
        // to iconSize, or to 48dp when unset.
        if (config.imageRes != -1) {
            iconImageView.setImageResource(config.imageRes);
        } else {
            Drawable drawable = config.getImageDrawable(iconImageView.getContext(), iconSize > 0 ? iconSize : ScreenUtils.dp2px(48));
            if (drawable != null) {
                iconImageView.setImageDrawable(drawable);
            }
        }
        if (config.bgRes != -1) {
            itemView.setBackgroundResource(config.bgRes);
        }
        StateColorUtils.setIconTint(iconImageView, config.iconStateColorList);
        StateColorUtils.setBackgroundTint(itemView, config.backgroundStateColorList);
        itemView.setEnabled(menuItem.isEnable());
        itemView.setSelected(menuItem.isSelected());
    }

    public void setIconSize(int size) {
        iconSize = size;
    }

    public void setListener(MenuItemClickListener listener) {
        this.listener = listener;
    }

    protected void applyIconSize(View view) {
        if (iconSize <= 0) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = iconSize;
        view.setLayoutParams(params);
    }
}
