/*
 * Shows a recognized URL as a row. It inflates the recognized URL layout and binds
 * UrlRecognizedViewData through UrlRecognizedItemBinder. The manager picks this card for
 * recognized URLs when the mode is not 1.
 */
package tabcard

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.ss.android.lark.chat.R
import com.ss.android.lark.tab.space.tab.add.common.UrlRecognizedItemBinder
import com.ss.android.lark.tab.space.tab.add.list.entity.AddTabBaseViewData
import com.ss.android.lark.tab.space.tab.add.list.entity.UrlRecognizedViewData
import com.ss.android.lark.tab.space.tab.add.modify.card.IAddTabModifyCard
import view.ApiProxy

class UrlRecognizedCard : IAddTabModifyCard {

  private var itemView: View? = null

  override fun createView(context: Context): View {
    itemView = ApiProxy.inflateView(LayoutInflater.from(context), R.layout.fragment_chat_tab_url_recognize_item, null)
    return itemView!!
  }

  override fun bindData(context: Context, data: AddTabBaseViewData<*>) {
    // Nothing is bound before createView has run or when the data is of another kind.
    val view = itemView ?: return
    if (data !is UrlRecognizedViewData<*>) {
      return
    }
    val dataBinder = UrlRecognizedItemBinder(context, null)
    val viewHolder = UrlRecognizedItemBinder.UrlRecognizedViewHolder(view)
    dataBinder.bind(viewHolder, data)
  }

  /**
   * This type differs from TYPE_RECOGNIZED_URL, so this card and the recognized URL edit card each
   * keep their own entry in the manager's map.
   */
  override fun type(): Int {
    return AddTabCardManager.TYPE_URL_CELL
  }
}
