/*
 * A ContainerRegistry subclass that adds nothing of its own.
 */
package ui.base

import app.container2.ContainerRegistry

class EmptyDialog : ContainerRegistry() {
}
