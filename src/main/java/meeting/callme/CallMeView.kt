/*
 * The three display states of the bottom bar's panel, from hidden to full.
 */
package meeting.callme

/** How the bottom bar's panel shows. */
enum class CallMeView {
    HIDDEN,
    HALF,
    FULL
}
