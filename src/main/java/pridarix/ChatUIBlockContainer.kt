/*
 * Declares a container registry subclass that adds no members of its own.
 */
package pridarix

import app.container2.ContainerRegistry

class ChatUIBlockContainer : ContainerRegistry()
