/*
 * Carries what an authenticator returns for a credential; publicKey may be null.
 */
package webauthn

class AuthenticatorResponse(val id: String,
                            val userHandle: ByteArray,
                            val publicKey: ByteArray?,
                            val signature: ByteArray,
                            val attestation: ByteArray)
