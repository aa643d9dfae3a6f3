package com.bytedance.ee.bear.drive.loader.download.platform.api.drive

/** Pulls a drive file's info (v1 API); its [Result] is what a file info fetch answers. */
class FileInfoV1Puller {
    /** A drive file's info: its token, name, size in bytes and type. */
    data class Result(val fileToken: String, val name: String, val size: Long, val type: String)
}
