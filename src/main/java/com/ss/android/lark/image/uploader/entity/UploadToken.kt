package com.ss.android.lark.image.uploader.entity

/** The token an upload was made with; no first-commit file reads a field of it. */
class UploadToken
