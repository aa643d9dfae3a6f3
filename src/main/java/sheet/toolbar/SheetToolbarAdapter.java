/*
 * RecyclerView adapter for a spreadsheet input toolbar that switches between two modes sharing one
 * selectedIndex. Item mode shows the SheetToolbarItem list given to setItems. Keyboard mode,
 * entered by showKeyboard, shows the fixed KEYBOARD_LABELS row, and getItemCount follows the
 * active mode. selectIndex moves the selection, rebinds the old and new rows and tells the
 * listener the new mode. onBindViewHolder sets each row's width and appearance and attaches click
 * handlers that call back into selectIndex or pass text and items to the listener, while setItems
 * returns to item mode.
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
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ee.bear.sheet.R;
import com.bytedance.ee.bear.sheet.inputbar.editor.SheetInputData;
import com.bytedance.ee.bear.sheet.inputbar.toolbar.ToolbarItemView;
import com.bytedance.ee.bear.sheet_core.inputbar.toolbar.ToolbarItemEnum;
import com.bytedance.ee.bear.widgets.SafeClickListener;
import com.bytedance.ee.util.ui.ScreenUtils;
import com.ss.android.lark.utils.Contexts;

import app.runtime2.ClickReporter;
import log3.BearLogger;

import java.util.ArrayList;
import java.util.List;

public class SheetToolbarAdapter extends RecyclerView.Adapter<SheetToolbarAdapter.ToolbarViewHolder> {

    /**
     * The first two labels, "ABC" and "123", are mode switches and the only selectable keys; all
     * the others are typed into the input as text.
     */
    private final static String[] KEYBOARD_LABELS = new String[]{"ABC", "123", "=", "+", "-", "/", "*", ".", ",", ";", "(", ")", "$", "!", ":", "^", "%", "&", "<", ">", "{", "}"};

    private boolean keyboardMode;
    /**
     * -1 means no selection. It indexes KEYBOARD_LABELS in keyboard mode (0 or 1) and items
     * otherwise.
     */
    private int selectedIndex = -1;
    private List<SheetInputData.SheetToolbarItem> items = new ArrayList<>();
    private ToolbarListener listener;

    /**
     * Converts dp to pixels with the display density and truncates toward zero; e.g. 48 dp at
     * density 3.0 gives 144 px.
     */
    private static int dpToPx(Context context, float dp) {
        Resources r = context.getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        return (int) px;
    }

    /**
     * Null when there is no selection or the stored index falls outside items.
     */
    public SheetInputData.SheetToolbarItem getSelectedItem() {
        if (selectedIndex < 0 || selectedIndex >= items.size()) {
            return null;
        }
        return items.get(selectedIndex);
    }

    /**
     * Hands out the internal list itself, not a copy.
     */
    public List<SheetInputData.SheetToolbarItem> getItems() {
        return items;
    }

    public boolean isKeyboardMode() {
        return keyboardMode;
    }

    /**
     * Out-of-range indexes and the already selected index return early, so listeners only hear
     * about real changes.
     */
    public void selectIndex(int index) {
        if (index < 0 || index >= getItemCount() || index == selectedIndex) {
            return;
        }
        if (keyboardMode) {
            // Symbol keys never take the selection; e.g. index 2 ("=") returns here.
            if (index > 1) {
                return;
            }
            int originalSelectedIndex = selectedIndex;
            selectedIndex = index;
            // The newly selected row and the previously selected row are both rebound so each
            // redraws its selected state; -1 means there was no previous row.
            notifyItemChanged(index);
            if (originalSelectedIndex != -1) {
                notifyItemChanged(originalSelectedIndex);
            }
            if (listener != null) {
                // Position 0 reports text mode and position 1 number mode.
                listener.onModeChange(index == 0 ? ToolbarItemEnum.text : ToolbarItemEnum.number);
            }
            return;
        }
        SheetInputData.SheetToolbarItem item = items.get(index);
        // Items that have no selected state leave selectedIndex unchanged.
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
            // The mode is looked up by name from the item's id.
            listener.onModeChange(ToolbarItemEnum.getToolbarItemEnumByName(item.getId()));
        }
    }

    @Override
    public ToolbarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ToolbarItemView toolbarItemView = new ToolbarItemView(parent.getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        toolbarItemView.setLayoutParams(params);
        return new ToolbarViewHolder(toolbarItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ToolbarViewHolder holder, int position) {
        View itemView = holder.itemView;
        if (itemView instanceof ToolbarItemView) {
            ToolbarItemView toolbarItem = (ToolbarItemView) itemView;
            ViewGroup.LayoutParams params = toolbarItem.getLayoutParams();
            if (params != null) {
                Context context = toolbarItem.getContext();
                // Stays null unless the context is an Activity and the lookup succeeds, in which
                // case the full screen width is used instead.
                Rect rect = null;
                if (context instanceof Activity) {
                    // An exception while reading the visible rectangle is logged and leaves rect
                    // null, so binding still completes using the screen width.
                    try {
                        rect = ScreenUtils.getScreenVisibleRect(Contexts.requireActivity(context).getWindow().getDecorView());
                    } catch (Exception e) {
                        BearLogger.errorTaggedWithThrowable("OfficeToolbarItemAdapter", "getScreenVisibleRect error", e);
                    }
                }
                // Six rows share the width left after the first-item start margin and the shortcut
                // width; e.g. (1080 - 40 - 80) / 6 = 160 px each.
                int maxVisibleItemCount = 6;
                params.width = ((rect == null ? ScreenUtils.getScreenWidth() : rect.width()) - toolbarItem.getResources().getDimensionPixelSize(R.dimen.sheet_toolbar_first_item_margin_start) -
                        toolbarItem.getResources().getDimensionPixelSize(R.dimen.sheet_toolbar_shortcut_width)) / maxVisibleItemCount;
                toolbarItem.setLayoutParams(params);
            }

            if (keyboardMode) {
                String s = KEYBOARD_LABELS[position];
                if (params != null) {
                    // In keyboard mode the width is replaced: 62 dp for the two mode keys and 48
                    // dp for every symbol key.
                    params.width = dpToPx(toolbarItem.getContext(), position < 2 ? 62 : 48);
                    toolbarItem.setLayoutParams(params);
                }
                toolbarItem.setText(s);
                // Only the first key has no leading divider.
                toolbarItem.setLeadingDividerVisible(position > 0);
                toolbarItem.setAlpha(1);
                toolbarItem.setBadgeVisibility(View.GONE);
                toolbarItem.setSelected(position == selectedIndex);
                toolbarItem.setTag(s);
                toolbarItem.setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        ClickReporter.report(toolbarItem.getContext(), 10, 50);

                        // The click is already reported at this point; with no listener set,
                        // nothing else happens, including the mode switch.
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
                // Returning here keeps keyboard keys out of the item binding below.
                return;
            }
            SheetInputData.SheetToolbarItem item = items.get(position);
            // Binding resolves the item id with valueOf, whereas selectIndex uses
            // getToolbarItemEnumByName.
            ToolbarItemEnum itemEnum = ToolbarItemEnum.valueOf(item.getId());
            toolbarItem.setLeadingDividerVisible(false);
            // AppCompatResources loads the icon, which also inflates vector drawables on older
            // platform versions.
            toolbarItem.setIconDrawable(AppCompatResources.getDrawable(toolbarItem.getContext(), itemEnum.iconRes));
            toolbarItem.setAlpha(itemEnum.alpha ? 0.5f : 1);
            toolbarItem.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View view) {
                    // Admin-limited items skip reporting and selection, but onItemSelected is
                    // still delivered for them.
                    if (!itemEnum.adminLimit) {
                        ClickReporter.report(toolbarItem.getContext(), 10, 50);
                        selectIndex(position);
                    }
                    if (listener != null) {
                        listener.onItemSelected(itemEnum);
                    }
                }
            });

            // For admin-limited items the badge, selected state and tag are left unset.
            if (itemEnum.adminLimit) {
                return;
            }
            toolbarItem.setBadgeVisibility(item.isBadged() ? View.VISIBLE : View.GONE);
            // A row shows as selected only if it holds the selection and its enum is selectable.
            toolbarItem.setSelected(position == selectedIndex && itemEnum.selectable);
            toolbarItem.setTag(item.getId());
        }
    }

    public void setListener(ToolbarListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps a selection of 0 or 1 and otherwise selects the ABC key; e.g. selectedIndex -1 becomes
     * 0. The listener is not told about this mode change.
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
     * Leaving keyboard mode clears the selection, since a label position would point at an
     * unrelated item. Staying in item mode keeps the old index even for a shorter list, which
     * getSelectedItem guards against.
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

    static class ToolbarViewHolder extends RecyclerView.ViewHolder {
        ToolbarViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Receives typed key text, clicks on bound item rows, and mode changes raised by selectIndex.
     */
    public interface ToolbarListener {
        void onTextInput(String s);

        void onItemSelected(ToolbarItemEnum item);

        void onModeChange(ToolbarItemEnum mode);
    }
}
