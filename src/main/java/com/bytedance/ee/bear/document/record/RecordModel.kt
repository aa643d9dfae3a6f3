package com.bytedance.ee.bear.document.record

/** A document record, kept by id in the record cache. */
class RecordModel
