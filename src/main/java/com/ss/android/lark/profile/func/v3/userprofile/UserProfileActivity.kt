/*
 * Builds a scrolling profile page in code and drives it from the view model's state flow. onCreate
 * gets a UserProfileViewModelFactory from Koin and wraps it, so ViewModelProvider calls it only
 * when no view model is kept for this activity. The profile is loaded only in that case, so a
 * recreated activity reuses the state it had. Each emitted state goes to render, which rebuilds
 * the rows from scratch. The activity also serves as the copy, link, phone and context callback of
 * the row binders.
 */
package com.ss.android.lark.profile.func.v3.userprofile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ss.android.lark.profile.R
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import profile.di.UserProfileViewModelFactory
import profile.text.CopyListener
import profile.text.TextItemBinder
import profile.text.TextItemModel
import profile.userstatus.UserStatusCallback
import profile.userstatus.UserStatusItem
import profile.userstatus.UserStatusItemBinder

/**
 * A user's profile page (extra [UserProfileViewModel.KEY_CHATTER_ID]): its view model comes from
 * the [UserProfileViewModelFactory] registered at the start and loads the profile; the page shows
 * the load's state (loading, failed, empty), the name, the status row and a text row a field.
 */
class UserProfileActivity : AppCompatActivity(), CopyListener, UserStatusCallback {
    private lateinit var viewModel: UserProfileViewModel
    private lateinit var nameView: TextView
    private lateinit var stateView: TextView
    private lateinit var rows: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = KoinJavaComponent.get<UserProfileViewModelFactory>(UserProfileViewModelFactory::class.java)
        // Set only inside the factory, which ViewModelProvider calls only when it has no stored
        // UserProfileViewModel for this owner; it stays false after a configuration change.
        var created = false
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                created = true
                return factory.create(intent.extras) as T
            }
        })[UserProfileViewModel::class.java]
        nameView = TextView(this).apply { textSize = 20f }
        stateView = TextView(this)
        rows = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val page = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(nameView)
            addView(stateView)
            addView(rows)
        }
        setContentView(ScrollView(this).apply { addView(page) })
        // Collection runs in lifecycleScope, so it ends with the activity; a StateFlow hands over
        // its current value first, so the page renders at once.
        lifecycleScope.launch { viewModel.state.collect(::render) }
        if (created) viewModel.loadProfile()
    }

    private fun render(state: UserProfileState) {
        val data = state.viewCommonData?.value
        stateView.setText(
            when {
                state.dataFailed -> R.string.profile_load_failed
                state.dataEmpty -> R.string.profile_empty
                else -> R.string.profile_loading
            }
        )
        // Hidden only when a profile is loaded and dataEmpty is false; for example, data present
        // with dataEmpty true keeps the empty text shown.
        stateView.visibility = if (data != null && !state.dataEmpty) View.GONE else View.VISIBLE
        nameView.text = data?.name
        // Rows are removed and rebuilt on every state, so each emission rebinds the whole list.
        rows.removeAllViews()
        // Without data the page shows only the state text and a null name.
        if (data == null) return
        val status = state.statusState
        // The status row goes above the fields, and only when a status text is set.
        if (status != null) {
            val binder = UserStatusItemBinder(this)
            val holder = binder.createViewHolder(rows)
            rows.addView(holder.itemView)
            binder.bindViewHolder(holder, UserStatusItem(getString(R.string.profile_status), status, R.drawable.ud_icon_info_colorful), false)
        }
        val binder = TextItemBinder(this)
        data.fields.forEachIndexed { i, field ->
            val holder = binder.createViewHolder(rows)
            rows.addView(holder.itemView)
            // Each field's ids are joined with ", ", so ids [a, b] show as "a, b"; the flag is
            // true only for the last field.
            binder.bindViewHolder(holder, TextItemModel(field.key, field.name, field.ids.joinToString(", "), null), i == data.fields.lastIndex)
        }
    }

    override fun getContext(): Context = this

    override fun copyText(value: String) {
        // The clip has no label, and the value replaces whatever is on the clipboard.
        getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText(null, value))
    }

    override fun onUrlClick(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onPhoneClick(phone: String) {
        // ACTION_DIAL opens the dialer with the number filled in; it doesn't place the call.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }
}
