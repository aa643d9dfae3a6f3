package com.bytedance.ee.bear.retention

/** Whether a document's retention setting is shown, as the retention API answers it; no first-commit file reads a member of it. */
class RetentionSettingVisible
