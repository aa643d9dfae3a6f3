/*
 * Card for a space item. It inflates the space list row, makes it full width and 70 dp tall, binds
 * the data through AddSpaceItemBinder and then hides the row's arrow. Unlike the URL cards, it
 * binds whatever data it is given without checking its kind.
 */
package tabcard

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.ss.android.lark.chat.R
import com.ss.android.lark.tab.space.tab.add.common.AddSpaceItemBinder
import com.ss.android.lark.tab.space.tab.add.list.entity.AddTabBaseViewData
import com.ss.android.lark.tab.space.tab.add.modify.card.IAddTabModifyCard
import view.dimen.ViewUtils2
import view.ApiProxy

class SpaceAddItemCard : IAddTabModifyCard {
  companion object {
    /**
     * Equals View.GONE, so the hidden arrow takes no layout space.
     */
    const val HIDDEN_VISIBILITY = 8
  }

  private var itemView: View? = null

  override fun createView(context: Context): View {
    itemView = ApiProxy.inflateView(LayoutInflater.from(context), R.layout.fragment_chat_tab_space_add_list_item, null)
    return itemView!!
  }

  /**
   * The height is 70 dp converted to pixels using the density of the given context.
   */
  override fun createLayoutParams(context: Context): ConstraintLayout.LayoutParams {
    return ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.MATCH_PARENT,
        ViewUtils2.dp2px(70f, context)
    )
  }

  override fun bindData(context: Context, data: AddTabBaseViewData<*>) {
    // Before createView has run there is no view, and binding is skipped.
    if (itemView != null) {
      val viewHolder =
          AddSpaceItemBinder.AddSpaceViewHolder(itemView!!)
      AddSpaceItemBinder(context, null, false).bind(
          viewHolder,
          data
      )
      /**
       * 隐藏详情箭头View
       */
      viewHolder.getArrowView().visibility = HIDDEN_VISIBILITY
    }
  }

  override fun type(): Int {
    return AddTabCardManager.TYPE_NORMAL_SPACE
  }
}
