// Stand-in for the maker's view prebuilding SDK (nita): the kinds a prebuilt-view spec names:
// how long pooled views live, on which thread they are built and when a pool is filled.
package com.bytedance.nita.api

/** How long a pooled view may wait to be handed out. */
enum class TtlType {
    /** It never expires. */
    INFINITE,
}

/** Where a spec's views are built. */
enum class NitaThreadMode {
    /** One building thread for the spec. */
    SINGLE,
}

/** When a registered spec's pool is filled. */
enum class NitaSchdulerType {
    /** At once, on registering. */
    IMMEDIATE,

    /** Once the main thread has done the work queued before. */
    IDLE,
}
