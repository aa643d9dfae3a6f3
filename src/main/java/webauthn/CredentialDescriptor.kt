/*
 * Names a credential by type and raw id; transports may be null.
 */
package webauthn

class CredentialDescriptor(val type: String,
                           val id: ByteArray,
                           val transports: List<String>?)
