/*
 * Gson-mappable model of a WebAuthn registration credential, with its attestation response nested
 * inside.
 */
package webauthn2

import com.google.gson.annotations.SerializedName

/**
 * Extension results default to an empty map in Kotlin calls that omit them.
 */
class PublicKeyCredential(
    @SerializedName("id") val id : String,
    @SerializedName("rawId") val rawId : String,
    @SerializedName("response") val response : AuthenticatorAttestationResponse,
    @SerializedName("type") val type : String,
    @SerializedName("clientExtensionResults") val clientExtensionResults: Map<String, Any?> = emptyMap()
) {

    /**
     * The attestation object and client data are kept as encoded strings, not decoded structures.
     */
    class AuthenticatorAttestationResponse(
        @SerializedName("attestationObject") val attestationObject : String,
        @SerializedName("clientDataJSON") val clientDataJSON : String,
        @SerializedName("transports") val transports : List<String>
    )

}
