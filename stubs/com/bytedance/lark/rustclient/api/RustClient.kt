// Stand-in for the client of the native Rust SDK (the engine that talks to the server for the
// program). Nothing here calls into it yet: it is held per user session.
package com.bytedance.lark.rustclient.api

interface RustClient {
    companion object {
        /** A client with nothing behind it, held per user session. */
        operator fun invoke(): RustClient = object : RustClient {}
    }
}
