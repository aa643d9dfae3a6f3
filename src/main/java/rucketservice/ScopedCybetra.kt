package rucketservice

/** The SDK call context of one user session: [scopeId] names the user scope its calls run in. */
class ScopedCybetra(val scopeId: String)
