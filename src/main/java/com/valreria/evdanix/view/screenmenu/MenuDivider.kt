package com.valreria.evdanix.view.screenmenu

import menu.MenuItem2

/** A line between groups of the screen menu, drawn in [backgroundColor] (a colour int). */
class MenuDivider(id: Int, val backgroundColor: Int) : MenuItem2(id)
