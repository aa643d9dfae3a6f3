/*
 * Event2 carrying an ICJPaySecurityLoadingCallback, set once at construction and read-only.
 */
package wrappers

import app.event.bus2.Event2
import com.android.ttcjpaysdk.base.service.ICJPaySecurityLoadingCallback

class SecurityLoadingCallbackWrapper(
    val callback: ICJPaySecurityLoadingCallback
) : Event2()
