package com.bytedance.ee.bear.doccomponent.api.entity

/** A business event of a document component, handed to `TalleZoBridge.BizEventCallback`. */
class DocComponentBizEvent
