package app.attachment.picker

/** What an attachment selector was filled with (a picture, a file ...); each kind says what it holds. */
interface SelectorData
