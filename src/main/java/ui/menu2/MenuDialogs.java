/*
 * Builds bottom-anchored dialogs for menus, either by wrapping any caller view or by building a
 * list of MenuItem2 rows with an optional title. List dialogs are assembled by ListDialogBuilder,
 * which inflates the list layout and attaches a MenuListAdapter2 that asks each MenuItem2 to bind
 * its own row. A tap on a row runs the item's action and then dismisses the dialog. showAtBottom
 * stretches the window to full screen width, anchors it at the bottom, dims what is behind it,
 * picks an animation by desktop mode and hands display to ApiProxy. Callers create first and show
 * second, because createListDialog returns a dialog that is not yet shown.
 */
package ui.menu2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.dialog9.DialogWindowUtils;
import com.norriren.framework.ui.BaseDialog;
import com.ss.android.lark.desktopmode.utils.DesktopUtil;
import com.ss.android.lark.widgets.R;
import ui.util.ViewUtils2;
import view.ApiProxy;

import java.util.List;

/**
 * bottom dialog helpers
 */
public class MenuDialogs {

    /**
     * Show a dialog at the bottom by a view
     *
     * @param context context
     * @param view    view
     * @return the dialog object
     */
    public static Dialog showViewDialog(Context context, View view) {
        // Returns null without building anything when there is no content view, so callers must
        // null-check the result.
        if (view == null) {
            return null;
        }
        // createDialog only wires the content, and showAtBottom positions and displays it. If the
        // Activity is no longer alive, display is skipped, but the unshown dialog is still
        // returned.
        Dialog dialog = createDialog(context, view);
        showAtBottom(context, dialog);
        return dialog;
    }

    private static Dialog createDialog(Context context, View view) {
        if (view == null) {
            return null;
        }
        // Uses the PopDialog style and lets a tap outside the content cancel the dialog.
        Dialog dialog = new BaseDialog(context, R.style.PopDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * The cancel listener is stored after setCancelVisible installs the click handler. This order
     * works because that handler reads cancelListener when the click happens, not when it is
     * installed.
     */
    private static Dialog buildListDialog(Context context, List<MenuItem2> items, String title, boolean isAddCancelTitle, View.OnClickListener listener) {
        ListDialogBuilder builder = new ListDialogBuilder(context, items, title);
        builder.setCancelVisible(isAddCancelTitle).setCancelListener(listener);
        return builder.build();
    }

    /**
     * Create list dialog
     *
     * @param context context
     * @param items   items
     * @return the dialog object
     */
    public static Dialog createListDialog(Context context, List<MenuItem2> items, boolean isAddCancelTitle) {
        // Passes no title, so the adapter stays ungrouped and the title views stay hidden. No
        // cancel listener is passed, so the cancel row can only dismiss.
        return buildListDialog(context, items, null, isAddCancelTitle, null);
    }

    public static Dialog showListDialog(Context context, List<MenuItem2> items, boolean isAddCancelTitle) {
        Dialog dialog = createListDialog(context, items, isAddCancelTitle);
        // Placement and display go through DialogWindowUtils.setBottomSheet instead of
        // showAtBottom.
        DialogWindowUtils.setBottomSheet(context, dialog);
        return dialog;
    }

    public static void showAtBottom(Context context, Dialog dialog) {
        // Returns without showing when the Activity is no longer alive; a context that is not an
        // Activity always goes on.
        if (context instanceof Activity && !ViewUtils2.isActivityAlive((Activity) context)) {
            return;
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Uses the raw pixel width of the whole display, e.g. 1080 on a 1080-px-wide screen, so
        // the dialog spans edge to edge whatever the style says.
        wl.width = context.getResources().getDisplayMetrics().widthPixels;
        wl.gravity = Gravity.BOTTOM;

        // getAttributes hands back the parameters, and the changes take effect only once they are
        // written back here.
        window.setAttributes(wl);

        // Desktop mode gets a fade in and out; every other case uses the AnimBottom animation.
        if(DesktopUtil.isDesktopMode(context)){
            window.setWindowAnimations(R.style.AnimFadeInFadeOut);
        }else {
            window.setWindowAnimations(R.style.AnimBottom);
        }
        // Dims the content behind the dialog to 30 percent.
        window.setDimAmount(0.3f);
        // Display comes last, so the width, gravity, animation and dim are all in place before the
        // dialog appears.
        ApiProxy.showDialogSecure(dialog);
    }

    public static void showList(Context context, List<MenuItem2> items) {
        Dialog dialog = createListDialog(context, items, false);
        showAtBottom(context, dialog);
    }

    /**
     * Row model that binds its own view. In the int resource and size fields, -1 means not set,
     * and the layout's default is kept.
     */
    public static class MenuItem2 {
        public String title;
        public int id;
        /**
         * Runs when the row is tapped. With a null action the tap does nothing, and the dialog
         * does not dismiss either.
         */
        public OnItemAction action;
        // 颜色背景设置
        public int backgroundRes = -1;
        // title的颜色资源
        public int textColorRes = -1;
        // title的字体大小
        public int textSize = -1;

        /**
         * Background resource for this row's bottom divider, applied only when it is not -1.
         */
        public int dividerBackgroundRes = -1;

        // 各个item最顶部分割线
        public int headerRes = -1;
        /**
         * When true, the divider shows on every row except the last one.
         */
        public boolean showDivider = true;

        public boolean showHeaderDivider;

        public boolean clickable = true;
        public int layoutHeight = -1;
        public int minHeight = -1;


        public MenuItem2(String title, OnItemAction action) {
            this.title = title;
            this.action = action;
        }

        /**
         * The other constructor leaves id at 0.
         */
        public MenuItem2(int id, String title, OnItemAction action) {
            this.id = id;
            this.title = title;
            this.action = action;
        }

        /**
         * Reuses convertView only when its tag is a ViewHolder2. Otherwise it inflates
         * global_dialog_list_item and caches the child views in the tag. It then applies title,
         * dividers, text style, background and height, and returns the row.
         */
        public View bindView(BaseAdapter baseAdapter, Context context,
                                int position, View view, ViewGroup viewGroup) {
            ViewHolder2 vh = null;
            if (view != null) {
                Object vho = view.getTag();
                // The instanceof check keeps a recycled view tagged with some other object from
                // being cast, and such a view is replaced by a fresh inflation.
                if (vho instanceof ViewHolder2) {
                    vh = (ViewHolder2) view.getTag();
                }
            }
            if (vh == null) {
                vh = new ViewHolder2();
                LayoutInflater li = LayoutInflater.from(context);
                // attachToRoot is false because the ListView adds the returned row itself.
                view = ApiProxy.inflateView(li, R.layout.global_dialog_list_item, viewGroup, false);
                vh.root = view;
                vh.divider = view.findViewById(R.id.divider);
                vh.titleView = view.findViewById(R.id.text_menu);
                vh.content = view.findViewById(R.id.content);
                vh.headerDivider = view.findViewById(R.id.header_divider);
                vh.layoutContainer = view.findViewById(R.id.layout_container);
                view.setTag(vh);
            }
            // The title is set on every bind because a recycled row still carries the previous
            // item's text.
            vh.titleView.setText(title);

            if (!showDivider) {
                vh.divider.setVisibility(View.GONE);
            } else {
                // The last row hides its divider. With 3 items, position 2 equals getCount() - 1 =
                // 2, so that row's divider is GONE.
                if (position == baseAdapter.getCount() - 1) {
                    vh.divider.setVisibility(View.GONE);
                } else {
                    vh.divider.setVisibility(View.VISIBLE);
                }
            }
            if (textSize != -1) {
                // The int value goes through TextView.setTextSize, which reads it as scaled sp.
                vh.titleView.setTextSize(textSize);
            }
            if (textColorRes != -1) {
                // Falls back to text_title when no color is set, so a recycled row never keeps
                // another item's color.
                vh.titleView.setTextColor(context.getResources().getColor(textColorRes));
            } else {
                vh.titleView.setTextColor(context.getResources().getColor(R.color.text_title));
            }

            if (backgroundRes != -1) {
                view.setBackgroundResource(backgroundRes);
            }
            if (dividerBackgroundRes != -1) {
                vh.divider.setBackgroundResource(dividerBackgroundRes);
            }

            // 考虑存在自定义属性
            if (layoutHeight != -1) {
                // Changes the existing layout params in place, and the height is taken in pixels.
                vh.layoutContainer.getLayoutParams().height = layoutHeight;
            }

            // The header divider shows only when showHeaderDivider is true, which defaults to
            // false.
            vh.headerDivider.setVisibility(showHeaderDivider ? View.VISIBLE : View.GONE);

            return view;
        }

        /**
         * Returns this so calls can be chained; setShowHeaderDivider returns void and cannot be
         * chained.
         */
        public MenuItem2 setDividerBackgroundRes(int dividerBackgroundRes) {
            this.dividerBackgroundRes = dividerBackgroundRes;
            return this;
        }

        public void setShowHeaderDivider(boolean headerDividerResId) {
            this.showHeaderDivider = headerDividerResId;
        }

        public MenuItem2 setTextColorRes(int textColorRes) {
            this.textColorRes = textColorRes;
            return this;
        }

        /**
         * Caches the looked-up child views so a rebind of a recycled row skips findViewById.
         */
        private static class ViewHolder2 {
            View root, divider, layoutContainer, headerDivider;
            TextView titleView;

            View content;
        }
    }

    /**
     * Called when a row is tapped; ListDialogBuilder dismisses the dialog after it returns.
     */
    public interface OnItemAction {
        void onAction();
    }

    /**
     * Builds the whole dialog in the constructor. The setters only adjust the cancel row, and
     * build returns that same dialog instance, unshown.
     */
    public static class ListDialogBuilder {
        private Dialog dialog;
        private MenuListAdapter2 adapter;
        /**
         * 取消按钮
         */
        private View cancelView;
        /**
         * Read only at click time, so it may be set either before or after setCancelVisible.
         */
        private View.OnClickListener cancelListener;

        public ListDialogBuilder(Context context, List<MenuItem2> items, String title) {
            setup(context, items, title);
        }

        private void setup(Context context, final List<MenuItem2> items, String title) {
            dialog = new BaseDialog(context, R.style.PopDialog);
            LayoutInflater inflater = LayoutInflater.from(context);

            // Inflated without a parent; setContentView attaches it to the dialog later.
            View root = ApiProxy.inflateView(inflater, R.layout.global_dialog_list, null);
            ListView listView = root.findViewById(R.id.list_dialog);
            cancelView = root.findViewById(R.id.menu_cancel_item);

            adapter = new MenuListAdapter2(context, items);
            // A non-empty title switches the adapter to grouped backgrounds and reveals the title
            // and divider_title. A null or empty title leaves both hidden.
            if (!TextUtils.isEmpty(title)) {
                adapter.setGrouped(true);
                TextView titleView = root.findViewById(R.id.title_dialog);
                titleView.setText(title);
                titleView.setVisibility(View.VISIBLE);
                View divider = root.findViewById(R.id.divider_title);
                divider.setVisibility(View.VISIBLE);
            }
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Position i indexes the same list the adapter holds, so rows and items line
                    // up one to one.
                    MenuItem2 item = items.get(i);
                    // Dismissal happens only after the action has run; a row without an action
                    // leaves the dialog open.
                    if (item != null && item.action != null) {
                        item.action.onAction();
                        // The isShowing check avoids dismissing a dialog that is no longer on
                        // screen, for instance if the action already closed it.
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }
            });

            dialog.setContentView(root);
            dialog.setCanceledOnTouchOutside(true);
        }

        public Dialog build() {
            return dialog;
        }

        /**
         * When visible, it shows the cancel row and installs a handler that calls the listener and
         * then dismisses. When hidden, it only hides the row and leaves any earlier handler in
         * place.
         */
        public ListDialogBuilder setCancelVisible(boolean isVisible) {
            if (isVisible) {
                cancelView.setVisibility(View.VISIBLE);
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cancelListener != null) {
                            cancelListener.onClick(v);
                        }
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });
            } else {
                cancelView.setVisibility(View.GONE);
            }
            return this;

        }

        public ListDialogBuilder setCancelListener(View.OnClickListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }
    }

}
