/*
 * Declares an empty interface, with no members, for sidebar sessions.
 */
package sidebar

interface SideBarSession {
}
