/*
 * Holds a credential's raw id with its optional format and type.
 */
package webauthn

class RawCredential(val rawId: ByteArray, val format: String?, val type: String?) {

}
