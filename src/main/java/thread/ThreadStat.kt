/*
 * Holds one thread's values as ThreadInfoCollector fills them; the name and state are null when
 * they could not be read.
 */
package thread

/** One thread of a process as /proc shows it: name, CPU time (clock ticks) and state letter. */
class ThreadStat(private val name: String?, private val cpuTime: Long, private val state: String?) {
    fun getName(): String? = name

    fun getCpuTime(): Long = cpuTime

    fun getState(): String? = state

    override fun toString(): String = "ThreadStat(name=$name, cpuTime=$cpuTime, state=$state)"
}
