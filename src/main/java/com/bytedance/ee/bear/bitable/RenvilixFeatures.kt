package com.bytedance.ee.bear.bitable

/** The tables' feature switches, as the table code names them. */
typealias RenvilixFeatures = com.bytedance.ee.bear.renvilix.RenvilixFeatures
