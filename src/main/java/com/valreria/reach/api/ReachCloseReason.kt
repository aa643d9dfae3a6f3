package com.valreria.reach.api

/** Why a shown reach was closed. */
enum class ReachCloseReason
