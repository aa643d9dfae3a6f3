package messageaction

/** The vote message's action interceptor, registered by `votemessage.VotePlugin2`. */
class VoteMessageAction
