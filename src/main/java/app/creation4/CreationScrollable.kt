package app.creation4

/** Given to a creation feed page by its host: what the host lets the page scroll with it. */
interface CreationScrollable
