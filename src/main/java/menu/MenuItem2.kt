package menu

/** An entry of the screen menu, known by its [id]. */
abstract class MenuItem2(val id: Int)
