/*
 * Card for editing a recognized URL. It inflates the URL edit layout, keeps that view in itemView
 * and binds UrlRecognizedViewData to it through ModifyRecognizeUrlItemBinder. Through
 * UrlTextProvider it also reports the current text of the edit field. Until createView has run,
 * bindData does nothing and getUrlText returns null.
 */
package tabcard

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.ss.android.lark.chat.R
import com.ss.android.lark.chat.entity.chat.ChatTab
import com.ss.android.lark.tab.space.tab.add.list.entity.AddTabBaseViewData
import com.ss.android.lark.tab.space.tab.add.list.entity.UrlRecognizedViewData
import com.ss.android.lark.tab.space.tab.add.modify.AddTabModifyViewModel
import com.ss.android.lark.tab.space.tab.add.modify.ModifyRecognizeUrlItemBinder
import com.ss.android.lark.tab.space.tab.add.modify.ModifyUnRecognizeUrlItemBinder
import com.ss.android.lark.tab.space.tab.add.modify.card.IAddTabModifyCard
import view.ApiProxy

class ModifyRecognizedUrlCard(private val viewModel: AddTabModifyViewModel) : IAddTabModifyCard, UrlTextProvider {

  private var itemView: View? = null


  override fun createView(context: Context): View {
    itemView = ApiProxy.inflateView(LayoutInflater.from(context), R.layout.fragment_chat_tab_url_add_modify_item, null)
    return itemView!!
  }

  override fun getUrlText(): String? {
    // Each call wraps the stored view in a new holder to reach the edit field; the view is the
    // same layout that createView inflates.
    return itemView?.let { ModifyUnRecognizeUrlItemBinder.ModifyUrlViewHolder(it).getUrlEdit().text.toString() }
  }

  override fun bindData(context: Context, data: AddTabBaseViewData<*>) {
    val view = itemView ?: return
    // Other data kinds are ignored and the view stays unbound.
    if (data !is UrlRecognizedViewData<*>) {
      return
    }
    val viewHolder = ModifyRecognizeUrlItemBinder.ModifyUrlViewHolder(view)
    // The flag is true only when the origin data's type is URL; a null originData gives false.
    val dataBinder =
        ModifyRecognizeUrlItemBinder(
            context,
            viewModel.originData?.type == ChatTab.ChatTabType.URL,
            null
        )
    dataBinder.bind(viewHolder, data)
  }

  override fun type(): Int = AddTabCardManager.TYPE_RECOGNIZED_URL
}
