/*
 * Offers requireValid, which takes a service registry and has an empty body.
 */
package vc.webview.fishbone

import app.meeting.service2.ExtendedServiceRegistry

object NotNullGuard {
    fun requireValid(registry: ExtendedServiceRegistry) {
        // Intentionally empty.
    }
}
