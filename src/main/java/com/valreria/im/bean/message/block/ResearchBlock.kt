package com.valreria.im.bean.message.block

/** A deep research answer's block; [brief] is its summary in markdown, [resourceId] the report it opens. */
class ResearchBlock(val brief: String? = null, val resourceId: String? = null) : Block()
