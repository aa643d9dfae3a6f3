package com.ss.android.lark.mm.module.detail.contentdetail

import com.ss.android.lark.mm.module.detail.main.MmDetailBaseFragment

/** The minutes' meeting (or recording) info tab. */
class MmContentDetailFragment : MmDetailBaseFragment()
