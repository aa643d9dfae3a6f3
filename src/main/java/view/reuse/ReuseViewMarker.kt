/*
 * Empty marker interface; it declares no members for implementers.
 */
package view.reuse

interface ReuseViewMarker
