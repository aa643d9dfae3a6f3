/*
 * Holds the arguments for TorveLorView.openTorveLor; only enterMethod and callID have no defaults.
 */
package torvelor

import android.os.Bundle

data class OpenTorveLorParams(
    val enterMethod: String?,
    val callID: String?,
    val isOpenVlm: String = "",
    val originalArguments: Bundle?=null,
    val isFromAsrSlide: Boolean = false
)
