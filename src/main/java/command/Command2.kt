/*
 * A two-step contract: execute starts the action, and destroy releases what it started.
 */
package command

/**
 * A user action that a picker screen starts (copy, move, shortcut): it runs once on execute and
 * stops its requests and loading toast on destroy.
 */
interface Command2 {
    fun execute()

    fun destroy()
}
