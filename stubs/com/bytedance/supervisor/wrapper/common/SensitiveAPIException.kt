// Stand-in for the privacy supervisor SDK's exception (com.bytedance.supervisor.wrapper.common):
// thrown when a sensitive API call is refused, with the refusal's code.
package com.bytedance.supervisor.wrapper.common

class SensitiveAPIException(val code: Int, message: String) : Exception(message)
