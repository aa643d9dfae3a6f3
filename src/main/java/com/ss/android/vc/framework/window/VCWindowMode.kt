/*
 * Four window modes, pairing mobile or pad with portrait or landscape; only the names are defined
 * here.
 */
package com.ss.android.vc.framework.window

/** The meeting window's mode: mobile or pad layout, portrait or landscape. */
enum class VCWindowMode {
    MobileP, MobileL, PadP, PadL
}
