package com.ss.android.lark.image.uploader.entity

/** An image being uploaded; no first-commit file reads a field of it. */
class UploadImage2
