package com.ss.android.lark.passport.infra.base.network.consistent.entity

/** The flow of signing in through an identity provider. */
class IdpLogin
