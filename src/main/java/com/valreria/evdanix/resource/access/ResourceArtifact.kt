package com.valreria.evdanix.resource.access

/** Where a resource to upload comes from. */
sealed class ResourceSource {
    /** A file on the device. */
    data class LocalFileSource(val filePath: String) : ResourceSource()
}

/** A resource the access service took in: what it was made from and what the service found in it (e.g. "face_detected"). */
class ResourceArtifact(val resourceInput: ResourceSource?, val metadata: Map<String, String>?)
