/*
 * Event2 carrying one Boolean flag, fixed when the event is built.
 */
package wrappers

import app.event.bus2.Event2

class BooleanWrapper(val enabled: Boolean) : Event2()
