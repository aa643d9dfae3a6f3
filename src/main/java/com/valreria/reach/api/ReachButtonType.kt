package com.valreria.reach.api

/** The kind of a reach button; the banner takes its title and action from the NORMAL one. */
enum class ReachButtonType { NORMAL }
