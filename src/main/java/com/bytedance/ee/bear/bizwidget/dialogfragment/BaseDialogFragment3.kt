package com.bytedance.ee.bear.bizwidget.dialogfragment

import androidx.fragment.app.DialogFragment

/**
 * The documents' base of dialog fragments.
 */
open class BaseDialogFragment3 : DialogFragment()
