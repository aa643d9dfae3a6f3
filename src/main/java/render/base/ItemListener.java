/*
 * Click and long-click callbacks; the long-click result reports whether it was handled.
 */
package render.base;

public interface ItemListener<Value> {
    void onItemClick(ItemBinder itemBinder, ItemViewHolder itemViewHolder, Value value);

    boolean onItemLongClick(ItemBinder itemBinder, ItemViewHolder itemViewHolder, Value value);
}
