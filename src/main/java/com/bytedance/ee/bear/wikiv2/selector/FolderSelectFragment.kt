/*
 * A selector page that requests the user's root folder once its view exists and shows it as one
 * tappable row. Tapping the row ends the selector with that folder's token. The request needs
 * netService to be injected first. Its subscription lives in disposables until the view is
 * destroyed.
 */
package com.bytedance.ee.bear.wikiv2.selector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.either.Wrapper
import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.wikiv2.R
import io.reactivex.disposables.CompositeDisposable
import selector.navigation.GetMyRootFolderTokenParser
import selector.navigation.HiltWikiSelectorFragment

/** The "My folders" page: asks the server for the user's root folder, which is chosen with a tap. */
class FolderSelectFragment : HiltWikiSelectorFragment(), Wrapper {
    private val component = SelectorComponent()
    private val disposables = CompositeDisposable()

    @JvmField
    var netService: NetService? = null

    override fun generatedComponent(): Any = component

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SelectorPages.column(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val column = view as LinearLayout
        // If no NetService was injected, the page stays an empty column.
        val service = netService ?: return
        val request = NetService.GetRequest(ROOT_FOLDER_PATH)
        // The row is added on the main thread through the view. A null token becomes "", and
        // tapping the row returns that empty token.
        SelectorPages.load(column, disposables, service.withParser(GetMyRootFolderTokenParser()).execute(request)) { result ->
            val token = result.token.orEmpty()
            val title = getString(R.string.selector_folder)
            // A height of 0 gives the row no minimum height and no padding.
            column.addView(SelectorPages.row(column.context, getString(R.string.selector_root_folder, token), 0) { SelectorPages.choose(activity, token, title) })
        }
    }

    /**
     * clear() disposes the running request but keeps the container usable if the view is created
     * again.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        const val ROOT_FOLDER_PATH = "/space/api/explorer/v2/my_space/root/"
    }
}
