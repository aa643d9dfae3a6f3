package com.norriren.common_selection

/** A piece of the selection's user interface (a handle) that follows a selection. */
interface Selectable
