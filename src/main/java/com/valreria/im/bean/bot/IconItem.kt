package com.valreria.im.bean.bot

/** The icon of a bot's voice as the server sends it. */
class IconItem
