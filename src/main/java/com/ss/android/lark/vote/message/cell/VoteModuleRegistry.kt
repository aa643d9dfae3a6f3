package com.ss.android.lark.vote.message.cell

/** The vote feature's module registry, registered by `votemessage.VotePlugin2`. */
class VoteModuleRegistry
