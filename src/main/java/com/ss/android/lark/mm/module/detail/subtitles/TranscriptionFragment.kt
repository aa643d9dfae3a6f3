package com.ss.android.lark.mm.module.detail.subtitles

import com.ss.android.lark.mm.module.detail.main.MmDetailBaseFragment

/** The minutes' transcription tab. */
class TranscriptionFragment : MmDetailBaseFragment()
