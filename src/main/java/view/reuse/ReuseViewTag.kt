/*
 * Empty marker interface with no members for implementers to provide.
 */
package view.reuse

interface ReuseViewTag
