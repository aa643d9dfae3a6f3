package com.ss.android.vc.entity

/** A document related to a meeting, as the related-documents request answers it. */
class VcDoc
