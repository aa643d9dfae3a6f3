package com.bytedance.ee.bear.contract.create

/** What creating a document answered with; handed on to the creation flows, no member read. */
class DocumentCreateInfo
