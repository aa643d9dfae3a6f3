package storage.kv

/** The storage of one user session, which the session service hands on for the foreground user. */
interface UserStorageScope
