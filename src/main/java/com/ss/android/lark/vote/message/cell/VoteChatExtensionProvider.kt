package com.ss.android.lark.vote.message.cell

/** The vote feature's provider of chat extensions, registered by `votemessage.VotePlugin2`. */
class VoteChatExtensionProvider
