/*
 * Implements the memberless StorageApi by holding a MoveViewModel source and adds no members.
 */
package storage3

import textcodec.MoveViewModel

class StorageWrapper(private val source: MoveViewModel) : StorageApi {

}
