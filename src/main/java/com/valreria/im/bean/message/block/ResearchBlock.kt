package com.valreria.im.bean.message.block

/** A deep research answer's block; [brief] is its summary in markdown. */
class ResearchBlock(val brief: String? = null) : Block()
