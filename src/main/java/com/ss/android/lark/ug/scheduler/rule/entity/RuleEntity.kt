package com.ss.android.lark.ug.scheduler.rule.entity

/** A scheduler rule that a rule handler matches; no first-commit file reads a field of it. */
class RuleEntity
