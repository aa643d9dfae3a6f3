package ui.binder2;

/**
 * 将数据绑定到View上
 * @param <D> 要绑定的数据的类型
 */
public interface ItemBinder<H extends ItemViewFactory, D> {
  /**
   * Binds one item's data to the views of a factory that has already inflated them; position is
   * the item's index in the list.
   */
  void bind(H factory, D itemData, int position);
}
