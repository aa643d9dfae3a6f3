package com.valreria.reach.api

/** Whether a reach may show on any page or only on its target page. */
enum class ReachPageScope { Global, TargetPage }
