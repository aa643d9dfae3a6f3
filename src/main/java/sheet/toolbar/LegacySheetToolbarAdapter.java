/*
 * RecyclerView adapter for a spreadsheet input toolbar with two modes: feature items supplied by
 * setItems, and a keyboard row of fixed labels entered through showKeyboard. Both modes share
 * selectedIndex and getItemCount follows whichever mode is active. selectIndex moves the
 * selection, refreshes the old and new rows and reports the new mode to the listener.
 * onBindViewHolder sizes each row and attaches click handlers that either route back through
 * selectIndex or forward text and items to the listener. Calling setItems leaves keyboard mode
 * again.
 */
package sheet.toolbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ee.bear.sheet.R;
import com.bytedance.ee.bear.sheet.inputbar.editor.SheetInputData;
import com.bytedance.ee.bear.sheet.inputbar.toolbar.ToolbarItemEnum;
import com.bytedance.ee.bear.sheet.inputbar.toolbar.ToolbarItemView;
import com.bytedance.ee.bear.widgets.SafeClickListener;
import com.bytedance.ee.util.ui.ScreenUtils;

import app.runtime2.ClickReporter;

import java.util.ArrayList;
import java.util.List;

public class LegacySheetToolbarAdapter extends RecyclerView.Adapter<LegacySheetToolbarAdapter.LegacyToolbarViewHolder> {

    /**
     * In keyboard mode positions 0 ("ABC") and 1 ("123") switch input mode and are the only
     * selectable keys; every other label is sent as typed text.
     */
    private final static String[] KEYBOARD_LABELS = new String[]{"ABC", "123", "=", "+", "-", "/", "*", ".", ",", ";", "(", ")", "$", "!", ":", "^", "%", "&", "<", ">", "{", "}"};
    
    private boolean keyboardMode;
    /**
     * -1 means nothing selected. In keyboard mode the value is a label position (0 or 1),
     * otherwise a position in items.
     */
    private int selectedIndex = -1;
    private List<SheetInputData.SheetToolbarItem> items = new ArrayList<>();
    private LegacyToolbarListener listener;

    /**
     * Scales dp by display density and truncates; e.g. 62 dp at density 2.0 gives 124 px.
     */
    private static int dpToPx(Context context, float dp) {
        Resources r = context.getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        return (int) px;
    }

    /**
     * Returns null when nothing is selected or the index lies outside items.
     */
    public SheetInputData.SheetToolbarItem getSelectedItem() {
        if (selectedIndex < 0 || selectedIndex >= items.size()) {
            return null;
        }
        return items.get(selectedIndex);
    }

    /**
     * Returns the adapter's own backing list rather than a copy.
     */
    public List<SheetInputData.SheetToolbarItem> getItems() {
        return items;
    }

    public boolean isKeyboardMode() {
        return keyboardMode;
    }

    /**
     * Out-of-range indexes and reselecting the current row are ignored, so the listener fires only
     * when the selection actually moves.
     */
    public void selectIndex(int index) {
        if (index < 0 || index >= getItemCount() || index == selectedIndex) {
            return;
        }
        if (keyboardMode) {
            // Only the two mode keys can hold the selection; e.g. index 5 ("/") is ignored here.
            if (index > 1) {
                return;
            }
            int originalSelectedIndex = selectedIndex;
            selectedIndex = index;
            // Both the new and the previous rows are rebound so their selected look updates; -1
            // has no row to refresh.
            notifyItemChanged(index);
            if (originalSelectedIndex != -1) {
                notifyItemChanged(originalSelectedIndex);
            }
            if (listener != null) {
                // Position 0 maps to text mode and position 1 to number mode.
                listener.onModeChange(index == 0 ? ToolbarItemEnum.text : ToolbarItemEnum.number);
            }
            return;
        }
        SheetInputData.SheetToolbarItem item = items.get(index);
        // Items without a selected state never take the selection, and selectedIndex keeps its
        // previous value.
        if (!item.isHasSelectedState()) {
            return;
        }
        int originalSelectedIndex = selectedIndex;
        selectedIndex = index;
        notifyItemChanged(index);
        if (originalSelectedIndex != -1) {
            notifyItemChanged(originalSelectedIndex);
        }
        if (listener != null) {
            // The reported mode is looked up from the item's id by name.
            listener.onModeChange(ToolbarItemEnum.getToolbarItemEnumByName(item.getId()));
        }
    }

    @Override
    public LegacyToolbarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ToolbarItemView toolbarItemView = new ToolbarItemView(parent.getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        toolbarItemView.setLayoutParams(params);
        return new LegacyToolbarViewHolder(toolbarItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull LegacyToolbarViewHolder holder, int position) {
        View itemView = holder.itemView;
        if (itemView instanceof ToolbarItemView) {
            ToolbarItemView toolbarItem = (ToolbarItemView) itemView;
            ViewGroup.LayoutParams params = toolbarItem.getLayoutParams();
            if (params != null) {
                Context context = toolbarItem.getContext();
                Rect rect = null;
                // The visible rectangle is used only for an Activity context; otherwise rect stays
                // null and the full screen width is used.
                if (context instanceof Activity) {
                    rect = ScreenUtils.getScreenVisibleRect(((Activity) context).getWindow().getDecorView());
                }
                // Fits six rows across the width left after the first-item start margin and the
                // shortcut width; e.g. (1080 - 40 - 80) / 6 = 160 px per row.
                int maxVisibleItemCount = 6;
                params.width = ((rect == null ? ScreenUtils.getScreenWidth() : rect.width()) - toolbarItem.getResources().getDimensionPixelSize(R.dimen.sheet_toolbar_first_item_margin_start) -
                        toolbarItem.getResources().getDimensionPixelSize(R.dimen.sheet_toolbar_shortcut_width)) / maxVisibleItemCount;
                toolbarItem.setLayoutParams(params);
            }

            if (keyboardMode) {
                String s = KEYBOARD_LABELS[position];
                if (params != null) {
                    // Keyboard mode overrides that width: 62 dp for the two mode keys, 48 dp for
                    // symbol keys.
                    params.width = dpToPx(toolbarItem.getContext(), position < 2 ? 62 : 48);
                    toolbarItem.setLayoutParams(params);
                }
                toolbarItem.setText(s);
                // Every key except the first gets a leading divider.
                toolbarItem.setLeadingDividerVisible(position > 0);
                toolbarItem.setAlpha(1);
                toolbarItem.setBadgeVisibility(View.GONE);
                toolbarItem.setSelected(position == selectedIndex);
                toolbarItem.setTag(s);
                toolbarItem.setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        ClickReporter.report(toolbarItem.getContext(), 10, 50);

                        // The click is reported before this check, so without a listener even the
                        // mode keys do nothing beyond being reported.
                        if (listener == null) {
                            return;
                        }
                        if (TextUtils.equals("ABC", s)) {
                            selectIndex(0);
                        } else if (TextUtils.equals("123", s)) {
                            selectIndex(1);
                        } else {
                            listener.onTextInput(s);
                        }
                    }
                });
                // Keyboard keys skip the item-based binding below.
                return;
            }
            SheetInputData.SheetToolbarItem item = items.get(position);
            // Binding resolves the id with valueOf, while selectIndex uses
            // getToolbarItemEnumByName.
            ToolbarItemEnum itemEnum = ToolbarItemEnum.valueOf(item.getId());
            toolbarItem.setLeadingDividerVisible(false);
            toolbarItem.setIconDrawable(toolbarItem.getContext().getDrawable(itemEnum.iconRes));
            toolbarItem.setAlpha(itemEnum.alpha ? 0.5f : 1);
            toolbarItem.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View view) {
                    // Admin-limited items are neither reported nor selected, yet the listener
                    // still receives onItemSelected for them.
                    if (!itemEnum.adminLimit) {
                        ClickReporter.report(toolbarItem.getContext(), 10, 50);
                        selectIndex(position);
                    }
                    if (listener != null) {
                        listener.onItemSelected(itemEnum);
                    }
                }
            });

            // Admin-limited items stop here, so badge, selected state and tag are not set for
            // them.
            if (itemEnum.adminLimit) {
                return;
            }
            toolbarItem.setBadgeVisibility(item.isBadged() ? View.VISIBLE : View.GONE);
            // A row is drawn as selected only when it holds the selection and its enum is
            // selectable.
            toolbarItem.setSelected(position == selectedIndex && itemEnum.selectable);
            toolbarItem.setTag(item.getId());
        }
    }

    public void setListener(LegacyToolbarListener listener) {
        this.listener = listener;
    }

    /**
     * A previous selection of 0 or 1 is kept, anything else becomes the ABC key; e.g.
     * selectedIndex 4 becomes 0. No onModeChange is sent from here.
     */
    public void showKeyboard() {
        keyboardMode = true;
        if (selectedIndex < 0 || selectedIndex > 1) {
            selectedIndex = 0;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return keyboardMode ? KEYBOARD_LABELS.length : items.size();
    }

    /**
     * On leaving keyboard mode the selection is cleared because a label position would point at an
     * unrelated item. In item mode the old index is kept even if the new list is shorter, and
     * getSelectedItem range-checks it.
     */
    public void setItems(List<SheetInputData.SheetToolbarItem> items) {
        if (this.keyboardMode) {
            selectedIndex = -1;
        }
        this.keyboardMode = false;
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    static class LegacyToolbarViewHolder extends RecyclerView.ViewHolder {
        LegacyToolbarViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Receives typed key text, item clicks from bound rows, and mode changes from selectIndex.
     */
    public interface LegacyToolbarListener {
        void onTextInput(String s);

        void onItemSelected(ToolbarItemEnum item);

        void onModeChange(ToolbarItemEnum mode);
    }
}
