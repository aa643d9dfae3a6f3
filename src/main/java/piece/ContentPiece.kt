package piece

import com.ss.android.lark.piece.core.Piece

/** The body of a page built from pieces, shown under its [HeaderPiece]. */
abstract class ContentPiece : Piece<ContentPiece>()
