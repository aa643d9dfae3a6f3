/*
 * Runs the collaborator search panel: create() sets up the title bar, clear button, input field
 * and a horizontal list of selected users, and turns typing into debounced search-text callbacks.
 * Every user action is passed to the Callback stored by setViewDelegate. If no Callback is set,
 * these events are silently dropped. The presenter pushes selection changes back in through the
 * add, set and remove methods and the show and hide methods. destroy() disposes the text
 * subscription and cancels any auto-focus still pending from create().
 */
package share.collaborator

import android.app.Activity
import android.content.res.Configuration
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.docs2.DocTypeUtil
import app.rx.Schedulers2
import app.rx.textview.RxTextView
import com.bytedance.ee.bear.appsetting.AppSettings
import com.bytedance.ee.bear.middleground.permission.R
import com.bytedance.ee.bear.middleground.permission.collaborator.search.SelectedUserAdapter
import com.bytedance.ee.bear.share.export.UserInfo
import com.bytedance.ee.bear.widgets.SafeClickListener
import com.bytedance.ee.bear.widgets.universedesign.SpaceEditText
import com.chad.library.adapter.base.BaseQuickAdapter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import keyboard.util.KeyboardUtils2
import log3.BearLogger

class CollaboratorSearchView(
        private val activity: Activity,
        private val rootView: View,
        private val title: String,
        private val isAddUserHint:Boolean,
        private val isWorkspaceUserGroup: Boolean,
        private val isEmailUserGroup: Boolean,
        private val mode: Int,
        private val isChatShare: Boolean,
        private val isBackArrow: Boolean,
        private val autoFocus: Boolean
) : SearchViewContract, TextView.OnEditorActionListener, View.OnFocusChangeListener {

    /**
     * Gets every forwarded user event; all calls are null-safe, so events that arrive before a
     * delegate is set are lost.
     */
    private var viewDelegate: SearchViewContract.Callback? = null
    // 搜索框输入监听
    private var searchDisposable: Disposable? = null
    // 已选用户列表展示
    private val selectedAdapter = SelectedUserAdapter()

    /**
     * Posted by create() only when autoFocus is true; it focuses the input and opens the soft
     * keyboard.
     */
    private val focusRunnable = Runnable {
        rootView.findViewById<SpaceEditText>(R.id.share_input_edit).requestFocus()
        KeyboardUtils2.showSoftInput(rootView.findViewById(R.id.share_input_edit))
    }


    /**
     * Disposes only when a subscription exists and is still live, so calling destroy() before
     * create() is harmless.
     */
    override fun destroy() {
        if (searchDisposable?.isDisposed == false) {
            searchDisposable?.dispose()
        }
        // Removes the runnable from the same view it was posted to, so a focus request that has
        // not run yet never fires after teardown.
        rootView.findViewById<SpaceEditText>(R.id.share_input_edit).removeCallbacks(focusRunnable)
    }


    override fun setViewDelegate(l: SearchViewContract.Callback?) {
        this.viewDelegate = l
    }

    override fun addSelectedUser(user: UserInfo) {
        selectedAdapter.addData(user)
        // Scrolls to the last position so the user just appended is visible, e.g. with 5 selected
        // users it scrolls to index 4.
        rootView.findViewById<RecyclerView>(R.id.permSearchUserSelectedView).scrollToPosition(selectedAdapter.data.size - 1)
    }

    override fun setSelectedUsers(list: ArrayList<UserInfo>) {
        selectedAdapter.setNewData(list)
    }

    override fun removeSelectedUser(user: UserInfo) {
        // indexOf matches with UserInfo equality; a user not in the list gives -1 and nothing is
        // removed.
        val index = selectedAdapter.data.indexOf(user)
        if (index >= 0 && index < selectedAdapter.data.size) {
            selectedAdapter.remove(index)
        }
    }

    override fun hideSelectedUsers() {
        val view = rootView.findViewById<ViewGroup>(R.id.permSearchUserSelectedView)
        // Only a VISIBLE list is hidden, so an INVISIBLE list stays as it is.
        if (view.visibility == View.VISIBLE) {
            view.visibility = View.GONE
        }
    }

    override fun showSelectedUsers() {
        val view = rootView.findViewById<ViewGroup>(R.id.permSearchUserSelectedView)
        // Only GONE becomes VISIBLE; an INVISIBLE list stays hidden.
        if (view.visibility == View.GONE) {
            view.visibility = View.VISIBLE
        }
    }

    /**
     * Search and done actions hide the keyboard and are consumed; every other action returns false
     * so default handling runs.
     */
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtils2.hideKeyboard(activity)
            return true
        }
        return false
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        viewDelegate?.onInputFocusChanged(hasFocus)
    }

    override fun create() {
        // The back arrow and the close icon both report onBack; only the image differs.
        val leftSrcId = if (isBackArrow) R.drawable.ud_icon_left_outlined else R.drawable.ud_icon_close_small_outlined
        rootView.findViewById<ImageView>(R.id.permSearchUserTitleBack).apply {
            setImageResource(leftSrcId)
            setOnClickListener { viewDelegate?.onBack() }
        }
        rootView.findViewById<TextView>(R.id.permSearchUserTitle).text = title
        rootView.findViewById<ImageView>(R.id.share_search_clear_icon).setOnClickListener {
            // The delegate hears onClear before the text is emptied; emptying then flows through
            // the debounced stream, which reports "" and hides this icon.
            viewDelegate?.onClear()
            rootView.findViewById<SpaceEditText>(R.id.share_input_edit).setText("")
        }
        rootView.findViewById<SpaceEditText>(R.id.share_input_edit).apply {
            onFocusChangeListener = this@CollaboratorSearchView
            setOnClickListener(object : SafeClickListener() {
                override fun onSafeClick(v: View?) {
                    viewDelegate?.onInputClick()
                }
            })
            setOnEditorActionListener { v, actionId, event ->
                if (AppSettings.getInstance().isEnabled("ccm_valdevio_mobile.screen_view_horizental")) {
                    if (rootView.context != null && activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && actionId == EditorInfo.IME_ACTION_SEARCH) {
                        KeyboardUtils2.hideSoftInput(rootView.findViewById(R.id.share_input_edit))
                        return@setOnEditorActionListener true
                    }
                }
                false
            }
        }
        // The first match wins, so chat share beats the mode checks, and those beat the email,
        // workspace and add-user flags, e.g. chat share with an email group still shows the chat
        // placeholder.
        val hint = if (isChatShare) {
            R.string.LarkCCM_ChatShare_SearchUserGroupDeptUsergroupAgent_Placeholder
        } else if (DocTypeUtil.isSparkMode(mode)) {
            R.string.LarkCCM_Share_Spark_Search_Placeholder
        } else if (DocTypeUtil.isSparkUserGroupMode(mode)) {
            R.string.LarkCCM_Share_Spark_SearchUserGroup_Placeholder
        } else if (isEmailUserGroup) {
            R.string.LarkCCM_Docs_Share_SearchForEmailUserGroup_Placeholder
        } else if (isWorkspaceUserGroup) {
            R.string.LarkCCM_Workspace_Search_UserGroup_Placeholder
        } else if (isAddUserHint) {
            R.string.Doc_Permission_AddUserHint
        } else {
            R.string.Doc_Facade_CollaboratorsSearchHint
        }
        rootView.findViewById<SpaceEditText>(R.id.share_input_edit).setHint(hint)
        rootView.findViewById<RecyclerView>(R.id.permSearchUserSelectedView).apply {
            adapter = selectedAdapter
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        }
        selectedAdapter.setOnItemClickListener { _, _, position ->
            if (position < selectedAdapter.data.size) {
                viewDelegate?.onUserClick(selectedAdapter.data[position])
            }
        }
        // Text changes wait 300 ms on a background scheduler, so typing "abc" quickly gives one
        // callback with "abc"; the result is observed on the main thread because updateSearchText
        // changes views.
        searchDisposable = RxTextView.textChanges(rootView.findViewById<TextView>(R.id.share_input_edit)).debounce(300, TimeUnit.MILLISECONDS, Schedulers2.background()).observeOn(Schedulers2.mainThread()).subscribe({ text -> updateSearchText(text?.toString() ?: "") }, LogErrorConsumer)

        if (autoFocus) {
            // Focus and keyboard are requested from a 50 ms post, not immediately; destroy()
            // cancels it if it is still pending.
            rootView.findViewById<SpaceEditText>(R.id.share_input_edit).postDelayed(focusRunnable, 50)
        }
    }

    private fun updateSearchText(text: String) {
        viewDelegate?.onSearchTextChanged(text)
        // The clear icon shows only for non-empty text, so it disappears once the debounced empty
        // string arrives.
        rootView.findViewById<ImageView>(R.id.share_search_clear_icon)
                .visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
    }

    /**
     * Passed as the error handler so a stream failure is logged under a fixed tag instead of going
     * unhandled; the subscription ends after an error.
     */
    private object LogErrorConsumer : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            BearLogger.errorThrowable("TopbarView", error)
        }
    }
}
