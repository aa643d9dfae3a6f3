/*
 * Marker interface with no members; StorageQuery keeps a list of these.
 */
package storage3

interface StorageObserver
