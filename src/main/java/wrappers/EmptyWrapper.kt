/*
 * Event2 subclass with no fields, so its class is its only content.
 */
package wrappers

import app.event.bus2.Event2

class EmptyWrapper : Event2()
