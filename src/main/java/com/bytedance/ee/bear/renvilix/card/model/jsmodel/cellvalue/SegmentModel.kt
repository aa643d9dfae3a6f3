package com.bytedance.ee.bear.renvilix.card.model.jsmodel.cellvalue

/** A text cell's segment, as the card code names it. */
typealias SegmentModel = com.bytedance.ee.bear.bitable.card.model.jsmodel.cellvalue.SegmentModel

/** The segment converter, as the card code names it. */
typealias SegmentTransformer = com.bytedance.ee.bear.bitable.card.model.jsmodel.cellvalue.SegmentTransformer
