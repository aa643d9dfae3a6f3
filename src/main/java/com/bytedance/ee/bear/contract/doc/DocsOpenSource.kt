package com.bytedance.ee.bear.contract.doc

/** Where a document was opened from, as `DocViewModel.openSource` holds it. */
object DocsOpenSource {
    /** From a meeting. */
    const val vc = "vc"
}
