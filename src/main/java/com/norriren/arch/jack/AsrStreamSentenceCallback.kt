package com.norriren.arch.jack

/** A state's value once it has loaded: the loaded value. */
data class AsrStreamSentenceCallback<out T>(val value: T)
