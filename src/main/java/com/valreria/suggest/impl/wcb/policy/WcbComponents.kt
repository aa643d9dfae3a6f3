package com.valreria.suggest.impl.wcb.policy

import suggest.wcb.WcbPolicyKey

/** A suggestion policy: the surface and mode it serves ([key]) and the scene id it asks for. */
internal abstract class WcbComponents(val key: WcbPolicyKey, val scene: Int)

/** The policy of the main conversation. */
internal class MainConversationPolicy(key: WcbPolicyKey, scene: Int) : WcbComponents(key, scene)

/** The policy of a new conversation. */
internal class NewConversationPolicy(key: WcbPolicyKey, scene: Int) : WcbComponents(key, scene)
