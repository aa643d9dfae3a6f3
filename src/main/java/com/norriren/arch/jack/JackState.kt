package com.norriren.arch.jack

/** Marks a screen state that the jack view models hold and hand to their views. */
interface JackState
