package com.ss.android.lark.keyboard.input.slashcommand.data

/**
 * A command offered when the user types "/" in the chat input, known by its id.
 */
data class SlashCommand(val id: String)
