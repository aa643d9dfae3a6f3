package com.bytedance.ee.bear.doccomponent.api.entity

/** The result of a call on a document component, handed to `TalleZoBridge.InvokeCallback`. */
class ComponentInvokeResult
