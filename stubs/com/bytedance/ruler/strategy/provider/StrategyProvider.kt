// Stand-in for the maker's rule engine SDK (ruler): the type that supplies it a strategy (a JSON
// config of rules), with its name and priority among providers.
package com.bytedance.ruler.strategy.provider

import com.google.gson.JsonObject

interface StrategyProvider {
    fun name(): String = javaClass.simpleName

    fun priority(): Int = 0

    fun provideStrategy(): JsonObject?
}
