package callback10

/**
 * The presenter that a calendar page's extension containers report to.
 */
interface Listener
