// Stand-in for the native Rust SDK's start request (a message of the SDK's own protocol, which
// no registry serves): only the builder that the environment may change.
package com.bytedance.lark.pb.basic.v1

class InitSDKRequest private constructor(val fields: Map<String, Any?>) {
    class Builder {
        private val fields = LinkedHashMap<String, Any?>()

        fun set(name: String, value: Any?): Builder = apply { fields[name] = value }

        fun build(): InitSDKRequest = InitSDKRequest(LinkedHashMap(fields))
    }
}
