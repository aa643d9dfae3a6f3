package com.bytedance.ee.bear.share.export

/** The owner of a document, as its permission info carries it; handed on, no member read. */
class OwnerInfo
