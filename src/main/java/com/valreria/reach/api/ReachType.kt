package com.valreria.reach.api

/** The form a reach takes. */
enum class ReachType { BANNER }
