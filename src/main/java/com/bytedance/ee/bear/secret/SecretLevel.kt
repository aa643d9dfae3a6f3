package com.bytedance.ee.bear.secret

/** A document's secret (classification) level; the first-commit files hand it on without reading a member of it. */
class SecretLevel
