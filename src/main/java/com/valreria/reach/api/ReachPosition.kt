package com.valreria.reach.api

/** Where on the page a reach shows. */
enum class ReachPosition { TOP, BOTTOM }
