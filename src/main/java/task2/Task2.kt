/*
 * Declares a single-method contract whose implementers run work through execute.
 */
package task2

interface Task2{
    //执行
    fun execute()
}
