package com.bytedance.ee.bear.contract.create

/** What creating a document answered with: the new document's address (empty when none came). */
class DocumentCreateInfo(var url: String = "")
