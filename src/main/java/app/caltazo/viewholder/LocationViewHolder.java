/*
 * Builds the location row in code: a full-width FrameLayout holds a LocationBubble stacking the
 * title, the address and a map area, where the picture and a loading spinner overlap. The holder
 * keeps every view so binding can set the texts, load the picture, show or hide the spinner and
 * recolour the border.
 */
package app.caltazo.viewholder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.lark.utils.UIHelper;

/** A pin row holding a location: the place's name and address above its map, in a bordered bubble. */
public class LocationViewHolder extends RecyclerView.ViewHolder {

    public final LocationBubble locationBubble;
    public final TextView locationTitle;
    public final TextView locationDesc;
    public final ImageView locationImage;
    public final ProgressBar locationImageLoading;

    public LocationViewHolder(FrameLayout root, LocationBubble bubble, TextView title, TextView desc,
                              ImageView image, ProgressBar loading) {
        super(root);
        this.locationBubble = bubble;
        this.locationTitle = title;
        this.locationDesc = desc;
        this.locationImage = image;
        this.locationImageLoading = loading;
    }

    /** The rounded bubble with a 1dp border in a colour that can be set. */
    public static class LocationBubble extends LinearLayout {
        /**
         * One drawable stays the background, so setBorderColor can change its stroke in place
         * without building a new background.
         */
        private final GradientDrawable border = new GradientDrawable();

        public LocationBubble(Context context) {
            super(context);
            setOrientation(VERTICAL);
            // Corners are rounded by 8dp; the fill and the starting stroke colour are fixed ARGB
            // values.
            border.setCornerRadius(UIHelper.dp2px(8));
            border.setColor(0xFFFFFFFF);
            border.setStroke(UIHelper.dp2px(1), 0xFFDEE0E3);
            setBackground(border);
        }

        public void setBorderColor(int color) {
            // setStroke sets width and colour together, so the 1dp width is passed again; only the
            // colour changes.
            border.setStroke(UIHelper.dp2px(1), color);
        }
    }

    public static class LocationViewHolderFactory {
        public static LocationViewHolder create(LayoutInflater inflater, ViewGroup parent) {
            Context context = parent.getContext();
            FrameLayout root = new FrameLayout(context);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LocationBubble bubble = new LocationBubble(context);
            int padding = UIHelper.dp2px(12);
            TextView title = new TextView(context);
            // The title is padded left and top, the address left and bottom, so together they sit
            // 12dp in from the bubble's left, top and bottom, with no right padding.
            title.setPadding(padding, padding, 0, 0);
            bubble.addView(title);
            TextView desc = new TextView(context);
            desc.setPadding(padding, 0, 0, padding);
            bubble.addView(desc);
            FrameLayout map = new FrameLayout(context);
            ImageView image = new ImageView(context);
            // The picture fills the bubble's width at a fixed 120dp height.
            map.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIHelper.dp2px(120)));
            ProgressBar loading = new ProgressBar(context);
            // A 24dp spinner centred in the map area; FrameLayout draws later children on top, so
            // it shows over the picture.
            map.addView(loading, new FrameLayout.LayoutParams(UIHelper.dp2px(24), UIHelper.dp2px(24), android.view.Gravity.CENTER));
            bubble.addView(map);
            // The root adds no padding or background; the bubble gives the row its look.
            root.addView(bubble);
            return new LocationViewHolder(root, bubble, title, desc, image, loading);
        }
    }
}
