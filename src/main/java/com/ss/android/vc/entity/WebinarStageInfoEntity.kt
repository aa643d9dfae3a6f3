package com.ss.android.vc.entity

/** What a webinar's stage shows. */
class WebinarStageInfoEntity
