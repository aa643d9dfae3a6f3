/*
 * Builds a PopupWindow menu holding a vertical RecyclerView of single-line text rows with optional
 * left icons. Each row keeps its item id in its tag, and a tap passes that id and the row to
 * ItemClickListener, then dismisses the popup. Pressed and hovered looks come from swapping color
 * backgrounds on touch and hover events. PopupBuilder collects items and styling defaults and
 * calls createPopupWindow, which returns the popup unshown.
 */
package ui.menu2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norriren.framework.utils.UIUtils;
import com.ss.android.lark.utils.UIHelper;
import com.ss.android.lark.widgets.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 鼠标右击等弹窗菜单creator
 */
public class PopupMenus {


    /**
     * 创建菜单
     */
    public static PopupWindow createPopupWindow(Context context, float itemTextSize, int itemDrawablePadding,
                                                Drawable background, int gravity,
                                                List<PopupItem> items, ItemClickListener listener) {
        PopupWindow popupWindow = new PopupWindow(context);

        FrameLayout frameLayout = new FrameLayout(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        frameLayout.setLayoutParams(lp);
        // This padding is replaced further down by the vertical-only padding.
        frameLayout.setPadding(itemDrawablePadding, itemDrawablePadding, itemDrawablePadding, itemDrawablePadding);
        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(new LinearLayoutManager(context));



        // Return clicked item by id
        View.OnClickListener viewOnClickListener = listener != null
                ? (view -> onItemClicked(listener, popupWindow, view))
                : null;

        // The anonymous adapter builds its rows in code, without a layout resource, and reads
        // items by position from the list passed in.
        rv.setAdapter(new RecyclerView.Adapter() {


            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView itemView = new TextView(context);
                RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                // Each row is at least 80 dp wide.
                itemView.setMinWidth(UIUtils.dp2px(context, 80));
                itemView.setLayoutParams(lp);
                // The float overload of setTextSize takes sp, so the builder's 14 means 14 sp.
                itemView.setTextSize(itemTextSize);
                itemView.setGravity(gravity);

                itemView.setTextColor(itemView.getContext().getResources().getColor(R.color.lkui_N900));
                itemView.setCompoundDrawablePadding(itemDrawablePadding);

                // 16 dp on the left and right and 11 dp on the top and bottom of each row.
                itemView.setPadding(UIHelper.dp2px(16), UIHelper.dp2px(11), UIHelper.dp2px(16), UIHelper.dp2px(11));
                // One listener is shared by all rows, and it is null when no ItemClickListener was
                // given.
                itemView.setOnClickListener(viewOnClickListener);
                itemView.setMaxLines(1);

                // Both lambdas capture itemView, which is the same view as v.
                itemView.setOnTouchListener((v, event) -> onPressHighlight(itemView, v, event));
                itemView.setOnHoverListener((v, event) -> onHoverHighlight(itemView, v, event));

                return new ItemViewHolder(itemView);
            }

            // ACTION_DOWN turns the background to N300, and UP or CANCEL turns it back to N00.
            // Returning false lets the click listener still fire.
            private static boolean onPressHighlight(TextView textView, View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        textView.setBackgroundResource(R.color.lkui_N300);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        textView.setBackgroundResource(R.color.lkui_N00);
                        break;
                    }
                }
                return false;
            }

            // Hover enter gives N200 and the hovered state, and hover exit restores N00. Any other
            // hover event is left alone, and false lets other handling continue.
            private static boolean onHoverHighlight(TextView textView, View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_HOVER_ENTER:
                        textView.setHovered(true);
                        textView.setBackgroundResource(R.color.lkui_N200);
                        break;
                    case MotionEvent.ACTION_HOVER_EXIT:
                        textView.setHovered(false);
                        textView.setBackgroundResource(R.color.lkui_N00);
                        break;
                }
                return false;
            }

            @Override
            public int getItemCount() {
                return items.size();
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                TextView v = (TextView) holder.itemView;
                PopupItem item = items.get(position);
                v.setText(item.label);
                // The id is autoboxed to Integer here, and onItemClicked unboxes it when the row
                // is tapped.
                v.setTag(item.id);
                v.setSelected(item.selected);
                // Puts the icon on the left at its intrinsic size; a null icon shows no drawable.
                v.setCompoundDrawablesWithIntrinsicBounds(item.icon, null, null, null);
            }
        });

        frameLayout.addView(rv);

        // 上下 补边
        frameLayout.setPadding(0, 10, 0, 10);

        popupWindow.setContentView(frameLayout);
        // With the builder's defaults this drawable is null.
        popupWindow.setBackgroundDrawable(background);
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }

    /**
     * Calls the listener first and dismisses the popup afterwards.
     */
    private static void onItemClicked(ItemClickListener listener, PopupWindow popupWindow, View v) {
        listener.onItemClick((Integer) v.getTag(), v);
        popupWindow.dismiss();
    }


    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface ItemClickListener {
        /**
         * 返回点击的菜单id内容，由在创建商所是需要的外部item的"id"来决定
         */
        void onItemClick(int id, View v);
    }

    /**
     * The fields are private and read only by the adapter in this file.
     */
    public static class PopupItem {
        private int id;
        private String label;
        private Drawable icon;
        private boolean selected;

        public PopupItem(int id, String label, Drawable icon, boolean selected) {
            this.id = id;
            this.label = label;
            this.icon = icon;
            this.selected = selected;
        }
    }

    /**
     * Default text is 14 sp, padding is 12 px, and the background and listener are null.
     */
    public static class PopupBuilder {
        private Context context;
        private List<PopupItem> items = new ArrayList<>();
        private float textSize = 14f;
        private int padding = 12;
        private Drawable background = null;
        private ItemClickListener listener = null;
        private int gravity = Gravity.START|Gravity.LEFT;

        public PopupBuilder(Context context) {
            this.context = context;
        }

        /**
         * @param items 多个内容
         */
        public PopupBuilder addItems(List<PopupItem> items) {
            // Appends to the list, so repeated calls add up.
            this.items.addAll(items);
            return this;
        }

        public PopupWindow build() {
            // Passes the builder's own list rather than a copy; each call makes a new PopupWindow.
            return PopupMenus.createPopupWindow(context, textSize, padding, background, gravity, items, listener);
        }

        public PopupBuilder setBackground(Drawable background) {
            this.background = background;
            return this;
        }

        public PopupBuilder setItemClickListener(ItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public PopupBuilder setPadding(int padding) {
            this.padding = padding;
            return this;
        }

        public PopupBuilder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }
    }
}
