/*
 * Defines only names and a data holder. An update goes out under the value manifest_update and
 * carries a ManifestUpdateDetail whose property is typed Any?. Nothing here ties a property's type
 * to its moduleType.
 */
package com.ss.android.lark.chameleonv2.lkapi.manifest

/** The manifest a Chameleon container keeps of what native modules tell its pages (domains, feature gates). */
interface IManifest {

    /** What crosses from the native side to the container. */
    object Ipc {

        enum class EventType(val value: String) {
            /**
             * Callers use value, the lowercase string, not the constant's name.
             */
            MANIFEST_UPDATE("manifest_update")
        }

        /** The module whose part of the manifest an update replaces. */
        enum class ModuleType {
            InternalDomain,
            InternalSyvoRia
        }

        /** One module's new manifest part, whole ([isFull]) or a change, for the given user. */
        class ManifestUpdateDetail(
            val property: Any?,
            val moduleType: ModuleType,
            val isFull: Boolean,
            val userId: String
        )
    }
}
