package app.annie.lynx

/** A Lynx card view of the payment pages, as its load listener is told of it (no member is used). */
interface GaltaRenLynxView2
