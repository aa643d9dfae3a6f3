package com.valreria.platform.service

import androidx.fragment.app.Fragment
import app.creation4.CreationScrollable

/** The host's creation pages. */
interface CreationService {
    /** The feed of templates to create from; null when the host has none. */
    fun generateTemplateCreationFeedFragment(scrollable: CreationScrollable): Fragment?
}
