// The workplace's video data source (com.ss.android.appcenter.common.view.video.data):
// what a player plays: a URL, a content URI or a file, from a start position, with extra request headers.
package com.ss.android.appcenter.common.view.video.data

import android.net.Uri
import java.io.FileDescriptor
import java.io.Serializable

/**
 * Serializable, but uri and fileDescriptor are transient, so only data, startPos and extra survive
 * serialization.
 */
class DataSource(
    var data: String? = null,
    @Transient var uri: Uri? = null,
    @Transient var fileDescriptor: FileDescriptor? = null,
    var startPos: Int = 0,
    var extra: HashMap<String, String>? = null,
) : Serializable
