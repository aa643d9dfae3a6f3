package com.ss.android.lark.maintab.export

import androidx.fragment.app.Fragment

/** The page a main tab shows. */
abstract class BaseTabFragment : Fragment()
