/*
 * Base for predicates deciding whether a given Task2 matches.
 */
package task3

abstract class TaskMatcher {
    abstract fun matches(task: Task2): Boolean
}
