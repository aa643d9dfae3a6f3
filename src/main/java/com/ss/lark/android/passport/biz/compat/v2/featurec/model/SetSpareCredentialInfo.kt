package com.ss.lark.android.passport.biz.compat.v2.featurec.model

/** The spare credential step's info that its view shows; no first-commit file reads a field of it. */
class SetSpareCredentialInfo
