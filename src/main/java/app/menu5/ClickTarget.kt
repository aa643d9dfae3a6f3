package app.menu5

/** What a click or long click on a message landed on (a box of its layout, a text view ...), for the menu it opens. */
interface ClickTarget
