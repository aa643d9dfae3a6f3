/*
 * Both type getters default to Any's class, so implementations that do not override them report no
 * specific type.
 */
package converter

import java.lang.reflect.Type

/**
 * Turns a server response of type [F] into the program's entity of type [T]; a null response
 * gives null. [getFromType] and [getToType] name the two types.
 */
interface Converter<F, T> {
    fun convert(from: F?): T?

    fun getFromType(): Type = Any::class.java

    fun getToType(): Type = Any::class.java
}
