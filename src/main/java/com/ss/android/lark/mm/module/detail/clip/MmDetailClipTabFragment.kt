package com.ss.android.lark.mm.module.detail.clip

import com.ss.android.lark.mm.module.detail.main.MmDetailBaseFragment

/** The minutes' meeting clips tab. */
class MmDetailClipTabFragment : MmDetailBaseFragment()
