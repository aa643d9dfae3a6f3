package com.bytedance.ee.bear.renvilix.infoarch.nativeview.card

import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.RecordData

/** A record of a card view (see [RecordData] for what it reads from its value). */
class CardRecordData(id: String, value: Any?) : RecordData(id, value)
