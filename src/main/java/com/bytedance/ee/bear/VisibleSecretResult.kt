package com.bytedance.ee.bear

/** Whether a document's secret level is shown, as the permission service answers it; no first-commit file reads a member of it. */
class VisibleSecretResult
