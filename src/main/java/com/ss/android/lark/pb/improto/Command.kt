/*
 * Pairs each command with its number: unknown is 0 and push message is 1.
 */
package com.ss.android.lark.pb.improto

/** The commands the IM service's pushes come under. */
enum class Command(val value: Int) {
    UNKNOWN_COMMAND(0),
    PUSH_MESSAGE(1),
}
