/*
 * Configures a multi-select search picker to choose either folders or workspaces, depending on a
 * mode integer read once from the launch bundle. The init block fixes the mode and styles one
 * empty-state placeholder. bindPicker later inserts that placeholder into the picker and attaches
 * a params provider, whose params are rebuilt from the same mode each time they are requested.
 * setSelectedItems turns the current selection into a pluralized count label and passes it, with
 * the items, to the single selection view that getSelectedView returns.
 */
package search.folderpick

import android.content.Context
import android.os.Bundle
import app.search.SearchState
import app.search.picker.SearchPickCallback
import com.bytedance.lark.pb.basic.v1.Doc
import com.norriren.framework.utils.UIUtils
import com.ss.android.lark.picker.base.widget.BasePicker
import com.ss.android.lark.search.R
import com.ss.android.lark.search.dto.info.SearchBaseInfo
import com.ss.android.lark.search.impl.func.pick.multiplepick.folderwikispacepick.mvp.CustomSelectedView
import com.ss.android.lark.search.impl.func.pick.multiplepick.mvp.PickMultipleView
import com.ss.android.lark.search.result.holder.SearchEmptyPlaceholder
import com.ss.android.lark.search.widget.FolderAndMiviTroPicker
import com.ss.android.lark.search.widget.params.FolderMiviTroPickerParams
import com.ss.android.lark.utils.UIHelper

/**
 * Bundle key holding the mode; when the bundle is present the value must be an Int, since init
 * casts it directly.
 */
private const val KEY_PICK_FOLDER_TYPE = "message/filter/pick_folder_type"
private const val FILTER_TYPE_FOLDER = 0
private const val FILTER_TYPE_WORKSPACE = 1

/**
 * multiple picker for folder or wiki space
 */
class FolderPickerPresenter(private val context: Context, private val bundle: Bundle?) : SearchPickCallback {
    private var selectedView = CustomSelectedView(context)

    private var emptyPlaceholder = SearchEmptyPlaceholder(context)

    /**
     * Stays 0, which is folder mode, when the bundle is null.
     */
    private var pickFolderType: Int = 0

    init {
        if (bundle != null) {
            pickFolderType = bundle.get(KEY_PICK_FOLDER_TYPE) as Int
        }
        // Only 0 and 1 set a hint; any other value keeps the placeholder's own hint text, though
        // the image below is set in every case.
        if (pickFolderType == FILTER_TYPE_FOLDER) {
            emptyPlaceholder.setEmptyHintText(
                UIUtils.getString(
                    context,
                    R.string.Lark_ASLSearch_DocsTabFilters_InFolder_SearchPlaceholder,
                )
            )
        } else if (pickFolderType == FILTER_TYPE_WORKSPACE) {
            emptyPlaceholder.setEmptyHintText(
                UIUtils.getString(
                    context,
                    R.string.Lark_ASLSearch_DocsTabFilters_InWorkspace_SearchPlaceholder,
                )
            )
        }

        emptyPlaceholder.setEmptyHintImageRes(R.drawable.illustration_empty_neutral_no_file)
    }

    override fun setSelectedItems(items: MutableList<SearchBaseInfo>) {
        // Unlike init, this treats every value other than 0 as workspace mode, so the count is
        // worded for workspaces; items.size picks the plural form, e.g. one item versus three.
        val cntStr = if (pickFolderType == FILTER_TYPE_FOLDER) {
            UIHelper.getQuantityString(
                R.plurals.Lark_ASLSearch_DocsTabFilters_InFolder_SelectMultipleFoldersMobile,
                items.size,
            )
        } else {
            UIHelper.getQuantityString(
                R.plurals.Lark_ASLSearch_DocsTabFilters_InWorkspace_SelectMultipleWorkspacesMobile,
                items.size,
            )
        }
        selectedView.updateSelection(items, cntStr!!)
    }

    override fun getSelectedView(): CustomSelectedView {
        return selectedView
    }

    override fun bindPicker(
        picker: BasePicker<SearchState, *>,
        isShieldDLPEnabled: Boolean,
        self: PickMultipleView,
    ) {
        // Pickers of any other type are ignored, so the placeholder and params provider are
        // attached only to a FolderAndMiviTroPicker.
        val wikiPicker = picker as? FolderAndMiviTroPicker
        wikiPicker?.let {
            val newPicker = it.addViewToContainer(emptyPlaceholder, isShieldDLPEnabled)
                .setParamsProvider(createPickerParamsProvider())
        }
    }

    fun createPickerParamsProvider(): BasePicker.ParamsProvider<FolderMiviTroPickerParams> {
        return object : BasePicker.ParamsProvider<FolderMiviTroPickerParams> {
            override fun provideParams(): FolderMiviTroPickerParams {
                // A new params object is built on each provideParams call and reads pickFolderType
                // at that moment. Folder mode restricts doc types to folders; workspace mode only
                // changes the picker type; any other value leaves the defaults.
                val params = FolderMiviTroPickerParams().also {
                    if (pickFolderType == FILTER_TYPE_FOLDER) {
                        it.docTypes.add(Doc.Type.FOLDER)
                        it.pickerType = FolderMiviTroPickerParams.PickerType.Folder
                    } else if (pickFolderType == FILTER_TYPE_WORKSPACE) {
                        it.pickerType = FolderMiviTroPickerParams.PickerType.MiviTro
                    }
                }
                return params
            }
        }
    }

}
