package com.ss.android.vc.entity

/** The kinds of plain tips a meeting shows over its view. */
enum class VCTipsNormalType
