/*
 * The Builder collects named values in insertion order, and set overwrites a value already stored
 * under the same name. build gives the request a copy of that ordered map, so later set calls
 * leave requests already built unchanged.
 */
package com.bytedance.lark.pb.basic.v1

/** The start request of the program's SDK protocol: the fields its builder is given, by name. */
class InitSDKRequest private constructor(val fields: Map<String, Any?>) {
    class Builder {
        private val fields = LinkedHashMap<String, Any?>()

        fun set(name: String, value: Any?): Builder = apply { fields[name] = value }

        fun build(): InitSDKRequest = InitSDKRequest(LinkedHashMap(fields))
    }
}
