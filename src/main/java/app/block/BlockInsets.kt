package app.block

/** A block's margins inside its message, as the block renderers give them ([app.block5.BlockRenderer.createMargins]). */
typealias BlockInsets = app.block5.Insets2
