package app.block5

/** What a message's blocks are handed to interact with their message (its clicks, its fold state). */
interface BlockComponent
