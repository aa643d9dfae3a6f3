/*
 * Declares a sealed hierarchy whose only subtype is the singleton Instance.
 */
package vc.audio.tracking

sealed class SingletonHolder {
    object Instance : SingletonHolder()
}
