package com.bytedance.ee.bear.renvilix.infoarch.nativeview.gallery

import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.RecordData

/** A record of a gallery view (see [RecordData] for what it reads from its value). */
class GalleryRecordData(id: String, value: Any?) : RecordData(id, value)
