/*
 * Marker interface for item specs; it adds nothing beyond Component2.
 */
package ui.spec

import app.event.bus.Component2

interface ItemSpec : Component2
