/*
 * An empty marker interface whose nested Internal object only namespaces Property; both of its
 * maps are mutable Java HashMaps.
 */
package com.ss.android.lark.chameleonv2.lkapi.domain

/** The domains a Chameleon container's pages may reach, as the native side tells them. */
interface IDomain {

    object Internal {
        /** The domains by key, and the trusted domains by key. */
        class Property(
            val domain: HashMap<String, ArrayList<String>>,
            val trustedDomain: HashMap<String, ArrayList<String>>
        )
    }
}
