package com.valreria.reach.api

/** How a listener handled a custom click on a reach. */
enum class ReachCustomClickResult
