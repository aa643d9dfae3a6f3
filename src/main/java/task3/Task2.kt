/*
 * Contract for a task with an id that can be run and cancelled.
 */
package task3

interface Task2 {
    val id: String

    fun run()

    fun cancel()
}
