package com.ss.android.lark.setting.page.function

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import app.messages.SettingItemProvider
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.api.absentSession
import com.ss.android.lark.setting.export.SettingItem
import com.ss.android.lark.setting.export.v2.SettingPageType
import org.koin.core.context.GlobalContext

/**
 * A settings page: the rows that every registered [SettingItemProvider] gives for the page type in
 * the "setting_page_type" argument (the common page without one), in the providers' order, each
 * shown when configured to, and passed the page's lifecycle.
 */
class SettingPageFragment : Fragment() {
    private var items: List<SettingItem> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val type = arguments?.getSerializable(SettingPageActivity.EXTRA_PAGE_TYPE) as? SettingPageType
            ?: SettingPageType.COMMON_SETTING
        val koin = GlobalContext.getOrNull()
        val session = koin?.getOrNull<PassportController>()?.session ?: absentSession()
        val providers = koin?.getAll<SettingItemProvider>().orEmpty()
        items = providers.flatMap { it.getSettingItems(context, viewLifecycleOwner, type, session).orEmpty() }
            .filter { it.isSelected() }
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        items.forEach { item ->
            item.create()
            list.addView(item.getView().apply { isEnabled = item.isEnable() })
        }
        return ScrollView(context).apply { addView(list) }
    }

    override fun onStart() {
        super.onStart()
        items.forEach { it.start() }
    }

    override fun onResume() {
        super.onResume()
        items.forEach { it.resume() }
    }

    override fun onPause() {
        items.forEach { it.pause() }
        super.onPause()
    }

    override fun onStop() {
        items.forEach { it.stop() }
        super.onStop()
    }

    override fun onDestroyView() {
        items.forEach { it.destroy() }
        items = emptyList()
        super.onDestroyView()
    }
}
