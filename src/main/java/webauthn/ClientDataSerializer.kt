/*
 * Turns ClientData into Gson JSON and, through digestString, into bytes.
 */
package webauthn

import codec.util.Base64Codec
import codec.util.GsonHolder

fun toBytes(clientData: ClientData): ByteArray {
    return Base64Codec.digestString(toJson(clientData))
}

fun toJson(clientData: ClientData): String {
    return GsonHolder.toJson(clientData)
}
