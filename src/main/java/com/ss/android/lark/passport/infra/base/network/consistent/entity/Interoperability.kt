package com.ss.android.lark.passport.infra.base.network.consistent.entity

/** The flow of signing in across the two packages' accounts. */
class Interoperability
