package com.ss.android.lark.mm.module.detail.audio.chapter

import com.ss.android.lark.mm.module.detail.main.MmDetailBaseFragment

/** The minutes' smart chapters tab. */
class MmAudioSummaryChapterFragment : MmDetailBaseFragment()
