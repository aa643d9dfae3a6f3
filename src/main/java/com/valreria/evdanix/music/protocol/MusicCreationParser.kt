package com.valreria.evdanix.music.protocol

import com.google.gson.Gson

/** Reads the music creation protocol's JSON (and the configs that come with it). */
object MusicCreationParser {
    private val gson = Gson()

    @JvmStatic
    fun getGson(): Gson = gson
}
