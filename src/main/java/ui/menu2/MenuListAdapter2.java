/*
 * Feeds rows to the menu ListView by letting each MenuItem2 inflate and bind its own row. It then
 * adds hover tracking and picks a top, center, bottom or single-item selector background by row
 * position. The grouped flag, set when the dialog has a title, changes which selector the first
 * row and a lone row get. The caller's list is kept by reference and indexed directly, so
 * positions match it.
 */
package ui.menu2;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ss.android.lark.widgets.R;

import java.util.ArrayList;
import java.util.List;

public class MenuListAdapter2 extends BaseAdapter {

    private boolean grouped;
    /**
     * This empty list is replaced by the constructor argument.
     */
    private List<MenuDialogs.MenuItem2> items = new ArrayList<>();
    private Context context;

    public MenuListAdapter2(Context context, List<MenuDialogs.MenuItem2> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public MenuDialogs.MenuItem2 getItem(int i) {
        return items.get(i);
    }

    /**
     * 有标题时，列表项使用分组样式的背景
     */
    public void setGrouped(boolean bool) {
        this.grouped = bool;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        // The row id is simply its position.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // Binding happens first, so the selector background set below overrides any backgroundRes
        // that bindView applied.
        View view = getItem(position).bindView(this, context,
                position, convertView, viewGroup);
        // Mirrors hover enter and exit into the view's hovered state, so pointer hover can drive
        // the selector. It returns false so other hover handling still runs.
        view.setOnHoverListener(new View.OnHoverListener() {
            @Override
            public boolean onHover(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_HOVER_ENTER:
                        view.setHovered(true);
                        break;
                    case MotionEvent.ACTION_HOVER_EXIT:
                        view.setHovered(false);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        // Grouped: a lone row gets bottom, and otherwise the first and middle rows get center and
        // the last gets bottom. Ungrouped: a lone row gets onlyone, the first gets top, middle
        // rows get center and the last gets bottom. So 3 ungrouped rows go top, center, bottom,
        // and 3 grouped rows go center, center, bottom.
        if (grouped) {
            if (getCount() == 1) {
                view.setBackground(context.getResources().getDrawable(R.drawable.dialog_list_bottom_item_selector));
            } else {
                if (position == 0) {
                    view.setBackground(context.getResources().getDrawable(R.drawable.dialog_list_center_item_selector));
                } else if (getCount() - 1 == position) {
                    view.setBackground(context.getResources().getDrawable(R.drawable.dialog_list_bottom_item_selector));
                } else {
                    view.setBackground(context.getResources().getDrawable(R.drawable.dialog_list_center_item_selector));
                }
            }
        } else {
            if (getCount() == 1) {
                view.setBackground(context.getResources().getDrawable(R.drawable.dialog_list_onlyone_item_selector));
            } else {
                if (position == 0) {
                    view.setBackground(context.getResources().getDrawable(R.drawable.dialog_list_top_item_selector));
                } else if (getCount() - 1 == position) {
                    view.setBackground(context.getResources().getDrawable(R.drawable.dialog_list_bottom_item_selector));
                } else {
                    view.setBackground(context.getResources().getDrawable(R.drawable.dialog_list_center_item_selector));
                }
            }
        }
        return view;
    }
}
