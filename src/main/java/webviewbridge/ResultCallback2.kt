/*
 * Receiver that is handed a LogEvent through handle.
 */
package webviewbridge

import logging2.LogEvent

interface ResultCallback2 {
    fun handle(event: LogEvent)
}
