/*
 * The fragment form of the language page: its view is a text view that shows the language title.
 */
package com.ss.android.lark.setting.page.content.common.impl.locale

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ss.android.lark.R

/** The language settings page as the Rallavo router shows it (its title; the choices are in no file here). */
class LanguageSettingFragment : Fragment() {
    /**
     * The container is not used here, because the fragment manager attaches the returned view
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { setText(R.string.setting_language) }
}
