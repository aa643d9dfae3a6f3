/*
 * Picks one of four cards from the view model's mode and selected data, and mounts it into a
 * container. The constructor stores each card in a map under the key its own type() returns.
 * attachCard works out a type, looks up the card, clears the container, adds the card's new view
 * and then binds the selected data. Each card keeps the view it inflated, so createView has to run
 * before bindData.
 */
package tabcard

import android.widget.FrameLayout

import com.ss.android.lark.tab.space.tab.add.list.entity.SpaceSelectViewData
import com.ss.android.lark.tab.space.tab.add.list.entity.UrlRecognizedViewData
import com.ss.android.lark.tab.space.tab.add.list.entity.UrlUnRecognizedViewData
import com.ss.android.lark.tab.space.tab.add.modify.AddTabModifyViewModel
import com.ss.android.lark.tab.space.tab.add.modify.card.IAddTabModifyCard
import view.ApiProxy

class AddTabCardManager(private val viewModel: AddTabModifyViewModel) {

  private val cards = hashMapOf<Int, IAddTabModifyCard>()

  init {
    listOf(
        SpaceAddItemCard(),
        ModifyUnrecognizedUrlCard(viewModel),
        UrlRecognizedCard(),
        ModifyRecognizedUrlCard(viewModel)
    ).forEach {
      // The four type() values are all different, so no card replaces another; if two matched, the
      // later one would win.
      cards[it.type()] = it
    }
  }

  companion object {
    const val TYPE_NORMAL_SPACE = 0 // space
    const val TYPE_UNRECOGNIZE_URL = 1 //无法识别的url
    const val TYPE_RECOGNIZED_URL = 2 //识别的外链type
    const val TYPE_URL_CELL = 3 //识别到内部可支持type的VH
  }

  private fun resolveCardType(viewModel: AddTabModifyViewModel): Int {

    val selectViewData = viewModel.selectViewData
    // In mode 1 each data kind gets its own card; in any other mode a recognized URL maps to
    // TYPE_URL_CELL and both other kinds share TYPE_NORMAL_SPACE; -1 has no card.
    return if (viewModel.mode == 1) {
      when (selectViewData) {
        //url 无法识别
        is UrlUnRecognizedViewData -> TYPE_UNRECOGNIZE_URL
        is UrlRecognizedViewData -> TYPE_RECOGNIZED_URL
        is SpaceSelectViewData -> TYPE_NORMAL_SPACE
        else -> -1
      }
    } else {
      when (selectViewData) {
        is UrlRecognizedViewData -> TYPE_URL_CELL
        is UrlUnRecognizedViewData,
        is SpaceSelectViewData -> TYPE_NORMAL_SPACE
        else -> -1
      }
    }
  }

  /**
   * 根据当前选中数据创建对应卡片并添加到容器中
   */
  fun attachCard(container: FrameLayout): IAddTabModifyCard? {
    // If nothing is selected or no card matches the type, it returns null and the container keeps
    // its current children.
    if (viewModel.selectViewData == null) return null
    val type = resolveCardType(viewModel)
    val card = cards[type] ?: return null
    ApiProxy.removeAllViews(container)
    container.addView(
        card.createView(container.context),
        card.createLayoutParams(container.context)
    )
    // The non-null assertion relies on selectViewData staying the same as when it was checked at
    // the top of this method.
    card.bindData(container.context, viewModel.selectViewData!!)
    return card
  }
}
