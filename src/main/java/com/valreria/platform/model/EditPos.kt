package com.valreria.platform.model

/** Where a voice is being edited from; voiceType tells whether that place allows editing voices. */
class EditPos(val voiceType: Boolean)
