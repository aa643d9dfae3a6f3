/*
 * Checks MutableProxy. A proxy from createProxy forwards each call to whichever value the holder
 * has at that moment, so setValue changes an existing proxy's behaviour. An exception thrown by
 * the value reaches the caller as its own type, not wrapped.
 */
package com.ss.android.lark.passportc.convention

import org.junit.Assert.assertEquals
import org.junit.Test

class MutableProxyTest {
    interface Greeter {
        fun greet(name: String): String
    }

    @Test
    fun proxyCallsTheValueHeldAtCallTime() {
        val holder = MutableProxy<Greeter>(object : Greeter {
            override fun greet(name: String) = "hello $name"
        }, Greeter::class.java)
        val proxy = holder.createProxy()
        assertEquals("hello a", proxy.greet("a"))

        holder.setValue(object : Greeter {
            override fun greet(name: String) = "bye $name"
        })
        assertEquals("bye a", proxy.greet("a"))
    }

    @Test(expected = IllegalStateException::class)
    fun proxyRethrowsTheTargetsException() {
        val holder = MutableProxy<Greeter>(object : Greeter {
            override fun greet(name: String): String = throw IllegalStateException(name)
        }, Greeter::class.java)
        holder.createProxy().greet("x")
    }
}
