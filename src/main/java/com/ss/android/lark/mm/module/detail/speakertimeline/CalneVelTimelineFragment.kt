package com.ss.android.lark.mm.module.detail.speakertimeline

import com.ss.android.lark.mm.module.detail.main.MmDetailBaseFragment

/** The minutes' speakers timeline tab. */
class CalneVelTimelineFragment : MmDetailBaseFragment()
