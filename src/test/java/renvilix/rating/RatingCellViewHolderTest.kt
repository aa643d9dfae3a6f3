/*
 * Drives RatingCellViewHolder and RatingPopupPanel on a Robolectric activity to check how a rating
 * field's value is edited. A hand-built view tree supplies the ids the holder looks up, and a
 * FieldCellModel holds a list of NumberModel values. The entity is mapped by TableMetaMapper and
 * gives a 1 to 5 star range. Every delegate and attach-listener callback is appended to events, so
 * the tests assert the order and payload of edit start, value changes, edit end, detach and
 * attach. An unhighlighted cell edits through a dialog panel; a highlighted one rates in place.
 */
package renvilix.rating

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.renvilix.card.CardHost
import card.cell.CellEditListener
import celladapter.CellViewListener
import celldelegate.CellDelegate
import com.bytedance.ee.bear.bitable.card.model.jsmodel.TableMetaModel
import com.bytedance.ee.bear.bitable.card.model.jsmodel.cellvalue.NumberModel
import com.bytedance.ee.bear.bitable.card.model.stmodel.field.CardField
import com.bytedance.ee.bear.bitable.common.RenvilixViewType2
import com.bytedance.ee.bear.bitable.common.analytic.BitableAnalytic
import com.bytedance.ee.bear.bitable.common.model.field.EFieldType
import com.bytedance.ee.bear.bitable.common.model.field.EFieldUIType
import com.bytedance.ee.bear.bitable.common.model.field.FieldProperty
import com.bytedance.ee.bear.bitable.common.widgets.rating.BTRatingBar
import com.bytedance.ee.bear.renvilix.R
import fieldmodel.NumberFieldModel
import model.srcobj.SrcObjInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import renvilix.cell.field.FieldCellModel
import renvilix.edit.EditPanelState
import renvilix.tablemapper.TableMetaMapper

@RunWith(RobolectricTestRunner::class)
class RatingCellViewHolderTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Callbacks in firing order. Value entries print the raw value, then the model's value after
     * the change.
     */
    private val events = mutableListOf<String>()

    private val delegate = object : CellDelegate {
        override fun onCellEditStart(cell: CellEditListener) { events += "start" }
        override fun onCellEditEnd(cell: CellEditListener) { events += "end" }
        override fun onCellValueChanged(model: FieldCellModel<*>, rawValue: Any?) { events += "value $rawValue ${model.value}" }
    }
    private val cells = object : CellViewListener {
        override fun onCellDetached(view: View, holder: RecyclerView.ViewHolder) { events += "detached" }
        override fun onCellAttached(view: View, holder: RecyclerView.ViewHolder) { events += "attached" }
    }
    /**
     * A host with no analytics and no presenter.
     */
    private val host = object : CardHost {
        override val analytics: BitableAnalytic? = null
        override val cardPresenter: SrcObjInfo? = null
    }

    /** The rating field of a card as the table's meta data makes it: 1 to 5 stars. */
    private fun ratingField(): NumberFieldModel {
        val bean = TableMetaModel.FieldBean(
            "score", "Score", EFieldType.NUMBER, EFieldUIType.RATING,
            FieldProperty(formatter = "0", min = 1.0, max = 5.0, rating = FieldProperty.Rating("star"))
        )
        // The field is taken from the card TableMetaMapper builds, so min, max and the star symbol
        // come from the bean's FieldProperty.
        val card = TableMetaMapper("base", "tbl", "view", null, null)
            .apply(TableMetaModel(fields = mapOf("score" to bean), viewType = RenvilixViewType2.GRID))
        return card.fields["score"] as NumberFieldModel
    }

    /**
     * Builds the least item view the holder needs, a content layout holding the drop triangle and
     * the items container, then binds a model starting at 3 stars.
     */
    private fun cell(highlighted: Boolean): Pair<RatingCellViewHolder, FieldCellModel<List<NumberModel>>> {
        val content = LinearLayout(activity).apply { id = R.id.rating_content_layout }
        content.addView(ImageView(activity).apply { id = R.id.renvilix_cell_drop_triangle })
        content.addView(FrameLayout(activity).apply { id = R.id.items_container })
        val itemView = FrameLayout(activity).apply { addView(content) }
        val holder = RatingCellViewHolder(itemView, delegate, host, cells, false)
        // Set before bindModel, since the in-place bar the second test looks for already exists
        // right after binding.
        holder.highlighted = highlighted
        // The model starts from a single value of 3.0 with formatter "0".
        val model = FieldCellModel<List<NumberModel>>(
            EditPanelState(true, EditPanelState.TableState(true)), listOf(NumberModel("0", 3.0)), true, null, false, null, null
        )
        model.setEntity(ratingField())
        holder.bindModel(model)
        return holder to model
    }

    @Test
    fun clickingARatingCellOpensItsPanelWhereAPickedStarBecomesTheValue() {
        val (holder, model) = cell(highlighted = false)
        // Clicking an unhighlighted cell opens the panel as a dialog and fires edit start, then a
        // detach of the cell.
        holder.itemView.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(listOf("start", "detached"), events)
        val bar = dialog.findViewById<BTRatingBar>(com.bytedance.ee.bear.bitable.R.id.rating_bar)
        assertEquals("the panel starts at the cell's value", 3, bar.getRating())

        // Child 4 is the fifth star, so the value becomes 5.0 and keeps the cell's formatter "0".
        bar.getChildAt(4).performClick()
        assertEquals(listOf(NumberModel("0", 5.0)), model.value)
        // Clicking the selected star again toggles it off, and the value becomes null rather than
        // an empty list.
        bar.getChildAt(4).performClick()
        assertNull("picking the picked star again clears the rating", model.value)

        dialog.dismiss()
        // The dismiss callbacks are posted, so the main looper is drained before end and attached
        // appear.
        ShadowLooper.idleMainLooper()
        // Each pick is reported on its own before the edit ends, and editing is over once the
        // dialog is dismissed.
        assertEquals(listOf("start", "detached", "value 5 [NumberModel(formatter=0, numberValue=5.0)]", "value null null", "end", "attached"), events)
        assertFalse(model.isEditing)
    }

    @Test
    fun aHighlightedFormCellRatesInPlaceWithoutAPanel() {
        val (holder, model) = cell(highlighted = true)
        val container = holder.itemView.findViewById<FrameLayout>(R.id.items_container)
        // The rating bar is the last child placed in items_container.
        val bar = container.getChildAt(container.childCount - 1) as BTRatingBar
        assertEquals(3, bar.getRating())
        assertEquals("no drop triangle while rating in place", View.GONE, holder.itemView.findViewById<View>(R.id.renvilix_cell_drop_triangle).visibility)

        // Child 1 is the second star, giving 2.0.
        bar.getChildAt(1).performClick()
        assertEquals(listOf(NumberModel("0", 2.0)), model.value)
        // Rating in place needs no panel height and never shows a dialog.
        assertEquals(0, holder.getPanelHeight(activity as Context))
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun aLookupOfRatingsListsEachValueWhileARatingFieldShowsItsOne() {
        val container = FrameLayout(activity)
        // The panel is attached to a bare container and bound directly, without a holder.
        val panel = RatingPopupPanel(false, host).apply { attachContainer(container) }
        // A 0 to 10 numeric rating that the CardField below wraps around the star field.
        val proxied = TableMetaModel.FieldBean(
            "nps", "NPS", EFieldType.NUMBER, EFieldUIType.RATING,
            FieldProperty(min = 0.0, max = 10.0, rating = FieldProperty.Rating("number"))
        )
        val model = FieldCellModel<List<NumberModel>>(
            EditPanelState(false, null), listOf(NumberModel(null, 7.0), NumberModel(null, 9.0)), false, null, false, null, null
        )
        model.setEntity(CardField(ratingField(), null, null, proxied, emptyList()))
        // Bound through the wrapped field, the panel lists one row per value, here 7 and 9.
        panel.bindData(model, 1000)
        val list = container.findViewById<RecyclerView>(com.bytedance.ee.bear.bitable.R.id.rating_items_recycler)
        assertEquals(2, list.adapter!!.itemCount)

        // Rebinding the same panel with the plain rating field gives one row, although the model
        // still holds two values.
        model.setEntity(ratingField())
        panel.bindData(model, 1000)
        assertEquals(1, list.adapter!!.itemCount)
    }
}
