/*
 * Tests FolderPickerPresenter for the two picker types chosen by an int stored in its Bundle. Type
 * 0 gives a Folder picker limited to folder documents. Type 1 gives a MiviTro picker with an empty
 * doc-type list. The tests also check the selected-count label, including its singular and plural
 * wording. Binding to a FolderAndMiviTroPicker installs an empty placeholder with the hint text
 * and hands the picker the same params.
 */
package search.folderpick

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.bytedance.lark.pb.basic.v1.Doc
import com.ss.android.lark.search.dto.info.SearchBaseInfo
import com.ss.android.lark.search.impl.func.pick.multiplepick.mvp.PickMultipleView
import com.ss.android.lark.search.result.holder.SearchEmptyPlaceholder
import com.ss.android.lark.search.widget.FolderAndMiviTroPicker
import com.ss.android.lark.search.widget.params.FolderMiviTroPickerParams
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FolderPickerPresenterTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Builds a presenter whose Bundle holds only the picker type under the key the presenter
     * reads.
     */
    private fun presenter(type: Int) =
        FolderPickerPresenter(context, Bundle().apply { putInt("message/filter/pick_folder_type", type) })

    @Test
    fun aFolderPickerSearchesFoldersCountsThemAndShowsItsHintInThePicker() {
        val presenter = presenter(0)
        val params = presenter.createPickerParamsProvider().provideParams()
        assertEquals(FolderMiviTroPickerParams.PickerType.Folder, params.pickerType)
        assertEquals(listOf(Doc.Type.FOLDER), params.docTypes)

        presenter.setSelectedItems(mutableListOf(SearchBaseInfo("a"), SearchBaseInfo("b")))
        // Two selected items give the plural wording "folders".
        assertEquals("2 folders selected", presenter.getSelectedView().text.toString())
        assertEquals(View.VISIBLE, presenter.getSelectedView().visibility)

        val picker = FolderAndMiviTroPicker(context)
        presenter.bindPicker(picker, false, object : PickMultipleView {})
        // The placeholder is the picker's first child, and its second child holds the hint text.
        val placeholder = picker.getChildAt(0) as SearchEmptyPlaceholder
        assertEquals("Search for folders", (placeholder.getChildAt(1) as TextView).text.toString())
        assertEquals(FolderMiviTroPickerParams.PickerType.Folder, picker.currentParams()!!.pickerType)
    }

    @Test
    fun aWorkspacePickerPicksWorkspacesOfAnyKindAndCountsThemAsWorkspaces() {
        val presenter = presenter(1)
        val params = presenter.createPickerParamsProvider().provideParams()
        assertEquals(FolderMiviTroPickerParams.PickerType.MiviTro, params.pickerType)
        // Type 1 passes no doc types at all, unlike the folder-only list used by type 0.
        assertEquals(emptyList<Doc.Type>(), params.docTypes)

        presenter.setSelectedItems(mutableListOf(SearchBaseInfo("a")))
        // One selected item gives the singular "workspace".
        assertEquals("1 workspace selected", presenter.getSelectedView().text.toString())
    }
}
