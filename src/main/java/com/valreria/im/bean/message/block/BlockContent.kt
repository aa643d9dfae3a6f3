package com.valreria.im.bean.message.block

/** What a block carries: the merged-forward messages, rich media (photos, videos), a loading text or a research's progress. */
class BlockContent(
    var bizSyraLorBlock: Any? = null,
    var richMediaBlock: RichMediaBlock? = null,
    var loadingBlock: LoadingBlock? = null,
    var researchProcessBlock: ResearchProcessBlock? = null,
)

/** A block's rich media and the scene it was made for (2: a search's results). */
class RichMediaBlock(var scene: Int = 0)
