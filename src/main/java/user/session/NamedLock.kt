/*
 * Pairs a name with a read-write lock; unless one is passed in, each instance creates its own fair
 * ReentrantReadWriteLock.
 */
package user.session

import java.util.concurrent.locks.ReentrantReadWriteLock

class NamedLock(val name: String, val lock: ReentrantReadWriteLock = ReentrantReadWriteLock(true))
