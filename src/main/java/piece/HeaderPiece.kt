package piece

import com.ss.android.lark.piece.core.Piece

/** The header of a page built from pieces (its title bar); the page shows it above its [ContentPiece]. */
abstract class HeaderPiece : Piece<HeaderPiece>()
