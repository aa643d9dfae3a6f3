/*
 * Card for editing an unrecognized URL. It inflates the same URL edit layout as the recognized
 * card and reports the field's text, but it binds UrlUnRecognizedViewData and adds a paste
 * listener. If a paste leaves the field holding a document link, the listener asks the view model
 * to turn that URL into a document result. The listener reaches the view model through the card it
 * was given.
 */
package tabcard

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.ss.android.lark.chat.R
import com.ss.android.lark.chat.entity.chat.ChatTab
import com.ss.android.lark.tab.space.tab.add.list.entity.AddTabBaseViewData
import com.ss.android.lark.tab.space.tab.add.list.entity.UrlUnRecognizedViewData
import com.ss.android.lark.tab.space.tab.add.modify.AddTabModifyViewModel
import com.ss.android.lark.tab.space.tab.add.modify.ModifyUnRecognizeUrlItemBinder
import com.ss.android.lark.tab.space.tab.add.modify.card.IAddTabModifyCard
import com.ss.android.lark.tab.space.tab.add.view.SupportCopyPasteEditText
import com.ss.android.lark.ServiceLocator
import view.ApiProxy

class ModifyUnrecognizedUrlCard(private val viewModel: AddTabModifyViewModel) : IAddTabModifyCard, UrlTextProvider {

  private var itemView: View? = null

  override fun createView(context: Context): View {
    itemView = ApiProxy.inflateView(LayoutInflater.from(context), R.layout.fragment_chat_tab_url_add_modify_item, null)
    return itemView!!
  }

  override fun getUrlText(): String? {
    return itemView?.let { ModifyUnRecognizeUrlItemBinder.ModifyUrlViewHolder(it).getUrlEdit().text.toString() }
  }

  override fun bindData(context: Context, data: AddTabBaseViewData<*>) {
    val view = itemView ?: return
    // Data of any other kind leaves the view unbound and adds no paste listener.
    if (data !is UrlUnRecognizedViewData<*>) {
      return
    }
    val viewHolder = ModifyUnRecognizeUrlItemBinder.ModifyUrlViewHolder(view)
    // Each bind creates a new listener tied to the holder for this view.
    val dataBinder =
        ModifyUnRecognizeUrlItemBinder(
            context,
            viewModel.originData?.type == ChatTab.ChatTabType.URL,
            null,
            UrlPasteCallback(viewHolder, this)
        )
    dataBinder.bind(viewHolder, data)
  }

  /**
   * The paste listener uses this to get the view model the card was built with.
   */
  fun getViewModel(): AddTabModifyViewModel {
    return viewModel
  }

  // 粘贴后的完整文本若为文档链接，则转换为文档结果
  class UrlPasteCallback(private val holder: ModifyUnRecognizeUrlItemBinder.ModifyUrlViewHolder, private val card: ModifyUnrecognizedUrlCard) :
      SupportCopyPasteEditText.PasteListener {
    /**
     * start and end mark the range of the field's current text that the pasted text replaces; a
     * selection made backwards has start after end.
     */
    override fun onPaste(pasteText: CharSequence, start: Int, end: Int) {

      // For example, if the field holds "ab", "b" is selected and "cd" is pasted, the string checked is "acd".
      val url = StringBuilder(holder.getUrlEdit().text.toString()).replace(minOf(start, end), maxOf(start, end), pasteText.toString()).toString()
      // The whole resulting text is checked, not just the pasted part; if it is not a document
      // URL, nothing is done here.
      if (ServiceLocator.getDependency().bridgeEndAfterInterruptionTimeout.isDocUrl(url)) {
        card.getViewModel().transformDocUrlToDocResult(url)
      }
    }
  }

  override fun type(): Int = AddTabCardManager.TYPE_UNRECOGNIZE_URL
}
