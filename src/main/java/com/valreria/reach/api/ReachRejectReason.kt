package com.valreria.reach.api

/** Why a reach request was not shown. */
enum class ReachRejectReason
