/*
 * Renders a menu cell with an icon and a label. An optional per-item custom config overrides the
 * static config, which is looked up by the item's id, for the icon, icon tint, text color and
 * background tint. bind tags the view, picks the icon from a resource id or a built drawable, then
 * styles the text and the background. A background gradient in the static config replaces the
 * tinted background with a pressed/normal state drawable, and a background resource in the config
 * overrides both. Unlike the icon holders, this holder never calls the base bind.
 */
package telvetec.menuitem;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bytedance.ee.bear.doc.R;
import com.bytedance.ee.bear.doc.blockeditpanel.model.BlockEditPanelMenusModel.BlockEditPanelMenuItem;
import com.bytedance.ee.bear.doc.blockeditpanel.model.CustomEMenuConfig;
import com.bytedance.ee.bear.doc.blockeditpanel.model.EMenuItemConfig;
import com.bytedance.ee.bear.doc.blockeditpanel.view.GradientTextView;
import com.bytedance.ee.bear.doc.blockeditpanel.view.StateColorUtils;
import com.bytedance.ee.util.ui.ScreenUtils;
import com.norriren.framework.utils.CollectionUtils;

import java.util.List;

/**
 * an item view with icon and textView
 */
class IconTextMenuItemViewHolder extends MenuItemViewHolder {

    private ImageView iconView;
    private GradientTextView textView;

    public IconTextMenuItemViewHolder(View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.ViewIds.icon);
        textView = itemView.findViewById(R.ViewIds.text);
        // This is the default label color; bind replaces it only when a custom or static text
        // color list exists.
        textView.setTextColor(itemView.getResources().getColor(R.color.text_caption));
    }

    /**
     * Builds a pressed/default background with 8dp corners from the two gradient configs. A side
     * whose config has no colors keeps a drawable with no colors applied.
     */
    private StateListDrawable buildStateDrawable(EMenuItemConfig.GradientColorPair gradientColorPair) {
        //pressed
        StateListDrawable selectedDrawable = new StateListDrawable();
        GradientDrawable pressedDrawable = new GradientDrawable();
        pressedDrawable.setCornerRadius(ScreenUtils.dp2px(8));
        if (gradientColorPair.pressedConfig != null && !CollectionUtils.isEmpty(gradientColorPair.pressedConfig.getColors())) {
            applyGradientColors(pressedDrawable, gradientColorPair.pressedConfig.getColors());
        }

        //default
        GradientDrawable unselectedDrawable = new GradientDrawable();
        unselectedDrawable.setCornerRadius(ScreenUtils.dp2px(8));
        if (gradientColorPair.normalConfig != null && !CollectionUtils.isEmpty(gradientColorPair.normalConfig.getColors())) {
            applyGradientColors(unselectedDrawable, gradientColorPair.normalConfig.getColors());
        }

        // Order matters here: a StateListDrawable uses the first entry that matches, and the empty
        // state set matches everything, so the pressed entry must be added first or it is never
        // shown.
        selectedDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        selectedDrawable.addState(new int[]{}, unselectedDrawable);

        return selectedDrawable;
    }

    private Drawable getImageDrawable(Context context, EMenuItemConfig buttonConfig, CustomEMenuConfig customMenuConfig, int imageSize) {
        return customMenuConfig != null && customMenuConfig.getUdIcon() != null ? ContextCompat.getDrawable(context, ScreenUtils.getIconResId(context, customMenuConfig.getUdIcon())) : buttonConfig.getImageDrawable(context, imageSize);
    }

    /**
     * A custom icon name takes precedence over the static config's resource. A result of -1 makes
     * bind fall back to getImageDrawable at 27dp.
     */
    private int getImageRes(Context context, EMenuItemConfig buttonConfig, CustomEMenuConfig customMenuConfig) {
        return customMenuConfig != null && customMenuConfig.getUdIcon() != null ? ScreenUtils.getIconResId(context, customMenuConfig.getUdIcon()) : buttonConfig.imageRes;
    }

    /**
     * The entries are color resource ids resolved against the item's context. Two or more, e.g.
     * [red, blue], form a gradient from top-left to bottom-right. Exactly one gives a solid fill,
     * and an empty list changes nothing.
     */
    private void applyGradientColors(GradientDrawable gradientDrawable, List<Integer> colors) {
        int[] colorArray = new int[colors.size()];
        if (colors.size() > 1) {
            for (int i = 0; i < colors.size(); i++) {
                colorArray[i] = ContextCompat.getColor(itemView.getContext(), colors.get(i));
            }
            gradientDrawable.setColors(colorArray);
            gradientDrawable.setOrientation(GradientDrawable.Orientation.TL_BR);
        } else if (colors.size() == 1) {
            gradientDrawable.setColor(ContextCompat.getColor(itemView.getContext(), colors.get(0)));
        }
    }

    /**
     * A non-null custom config wins even if it carries no background list. When both configs are
     * null, the view keeps its current tint.
     */
    public static void applyBackgroundColors(View view, EMenuItemConfig buttonConfig, CustomEMenuConfig customMenuConfig) {
        if (customMenuConfig != null) {
            StateColorUtils.setCustomBackgroundTint(view, customMenuConfig.getBackgroundStateColorList());
        } else if (buttonConfig != null) {
            StateColorUtils.setBackgroundTint(view, buttonConfig.backgroundStateColorList);
        }
    }

    private void applyIconColors(ImageView imageView, EMenuItemConfig buttonConfig, CustomEMenuConfig customMenuConfig) {
        if (customMenuConfig != null) {
            StateColorUtils.setCustomIconTint(imageView, customMenuConfig.getIconStateColorList());
        } else if (buttonConfig != null) {
            StateColorUtils.setIconTint(imageView, buttonConfig.iconStateColorList);
        }
    }

    /**
     * Unlike the icon and background, text falls back to the static config whenever the custom
     * config has no text color list.
     */
    private void applyTextColors(TextView tv, EMenuItemConfig buttonConfig, CustomEMenuConfig customMenuConfig) {
        if (customMenuConfig != null && customMenuConfig.getTextStateColorList() != null) {
            tv.setTextColor(StateColorUtils.createCustomTextColors(customMenuConfig.getTextStateColorList()));
        } else if (buttonConfig.textStateColorList != null) {
            tv.setTextColor(StateColorUtils.createTextColors(itemView.getContext(), buttonConfig.textStateColorList));
        }
    }

    @Override
    public void bind(BlockEditPanelMenuItem menuItem) {
        itemView.setTag(menuItem);
        EMenuItemConfig config = EMenuItemConfig.getMenuItemConfigById(menuItem.getId());
        // UNKNOWN is skipped only when there is no custom config. When a custom config exists, the
        // UNKNOWN entry's fields still supply the gradients and bgRes below.
        if (menuItem.getCustomConfig() != null || config != EMenuItemConfig.UNKNOWN) {
            final int imageRes = getImageRes(iconView.getContext(), config, menuItem.getCustomConfig());
            if (imageRes != -1) {
                iconView.setImageResource(imageRes);
            } else {
                // With no resource id, a 27dp drawable is requested instead. If none is returned,
                // the image from a previous bind stays.
                final Drawable drawable = getImageDrawable(iconView.getContext(), config, menuItem.getCustomConfig(), ScreenUtils.dp2px(27));
                if (drawable != null) {
                    iconView.setImageDrawable(drawable);
                }
            }

            textView.setText(menuItem.getText());

            applyIconColors(iconView, config, menuItem.getCustomConfig());
            iconView.setEnabled(menuItem.isEnable());
            iconView.setSelected(menuItem.isSelected());
            applyTextColors(textView, config, menuItem.getCustomConfig());

            // Text gradients come only from the static config. When there is none, nulls are
            // passed rather than skipping the call.
            EMenuItemConfig.GradientColorPair textGradientColorPair = config.textGradientColorList;
            if (textGradientColorPair != null) {
                textView.applyGradientColors(textGradientColorPair.normalConfig, textGradientColorPair.pressedConfig);
            } else{
                textView.applyGradientColors(null, null);
            }

            textView.setEnabled(menuItem.isEnable());
            textView.setSelected(menuItem.isSelected());

            EMenuItemConfig.GradientColorPair bgGradientColorPair = config.backgroundGradientColorList;
            if (bgGradientColorPair != null) {
                // The tint list is cleared so that a tint set by an earlier bind does not recolor
                // the gradient drawable.
                itemView.setBackground(buildStateDrawable(bgGradientColorPair));
                itemView.setBackgroundTintList(null);
            } else {
                applyBackgroundColors(itemView, config, menuItem.getCustomConfig());
            }
            // This check runs after both background branches, so a config background resource
            // replaces the gradient or tinted background.
            if (config.bgRes != -1) {
                itemView.setBackgroundResource(config.bgRes);
            }
            itemView.setEnabled(menuItem.isEnable());
            itemView.setSelected(menuItem.isSelected());
            // INVISIBLE rather than GONE keeps the cell's space, so a hidden item does not shift
            // its neighbours.
            itemView.setVisibility(menuItem.isVisible() ? View.VISIBLE : View.INVISIBLE);
        }
    }

}
