/*
 * Holds one header piece and one content piece as Java fields.
 */
package team.picker.module

import piece.ContentPiece
import piece.HeaderPiece

class PickerPiecePair(@JvmField val headerPiece: HeaderPiece, @JvmField val contentPiece: ContentPiece)
