package com.obralix.lark.component.navroute.fragment

import androidx.fragment.app.Fragment

/** A navigation destination given as the fragment to show. */
open class FragmentDestinationSource(val fragment: Fragment)
