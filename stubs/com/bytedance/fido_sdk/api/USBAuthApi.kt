// Stand-in for the FIDO SDK's USB security-key API (a device SDK that no registry serves):
// only the result type that the program reads.
package com.bytedance.fido_sdk.api

interface USBAuthApi {
    /** The key asked for its PIN: [retries] tries are left; [previousBlocked] if the last try was refused. */
    class PinRetries(val retries: Int, val previousBlocked: Boolean)
}
