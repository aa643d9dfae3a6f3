/*
 * Overrides none of EventSender's members, so it keeps whatever behaviour the interface itself
 * implements.
 */
package passport.statistics

import app.events6.EventSender
import javax.inject.Singleton

@Singleton
class NoOpStatistics: EventSender {

}
