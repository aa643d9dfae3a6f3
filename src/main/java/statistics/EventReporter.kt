/*
 * Marker interface that adds nothing to EventBase.
 */
package statistics

import events.EventBase

interface EventReporter : EventBase
