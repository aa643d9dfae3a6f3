/*
 * Marker interface with no members; StorageWrapper implements it and StorageQuery holds one.
 */
package storage3

interface StorageApi {

}
