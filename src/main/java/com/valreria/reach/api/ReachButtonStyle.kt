package com.valreria.reach.api

/** How a reach button is drawn. */
enum class ReachButtonStyle
