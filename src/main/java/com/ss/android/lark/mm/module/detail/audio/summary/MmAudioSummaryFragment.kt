package com.ss.android.lark.mm.module.detail.audio.summary

import com.ss.android.lark.mm.module.detail.main.MmDetailBaseFragment

/** The minutes' meeting notes (summary) tab. */
class MmAudioSummaryFragment : MmDetailBaseFragment()
