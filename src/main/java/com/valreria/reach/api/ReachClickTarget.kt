package com.valreria.reach.api

/** What was clicked on a shown reach. */
enum class ReachClickTarget
