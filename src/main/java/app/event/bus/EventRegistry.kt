package app.event.bus

import kotlin.sequences.Sequence

/**
 * 事件注册表：将唯一消费类（继承 [Component2]）和共有事件消费类（继承 [EventMarker]）的注册、移除能力抽象在此接口中
 * 两者的区别在于，对于唯一消费类，同一类型事件只能有一个消费端，而共有事件消费类则无此限制
 */
interface EventRegistry {

    /**
     * 将某给事件的消费类注册到事件注册表的最前端
     */
    fun <T : Component2> addFirst(eventClass: Class<T>, eventHandler: T)

    /**
     * 从事件注册表中获取某一事件的消费者（如果有多个则默认取第一个）
     */
    fun <T : Component2> getFirst(eventClass: Class<T>): T?

    /**
     * 将某一事件的消费类存入事件注册表中，可供多个消费类感知事件
     */
    fun <T : EventMarker> addIfAbsent2(eventClass: Class<T>, eventHandler: T)

    /**
     * 从事件注册表中获取某一事件的所有可供消费的消费者
     */
    fun <T : EventMarker> getAll(eventClass: Class<T>): Sequence<T>

    /**
     * 从事件注册表中移除一个事件的消费端
     */
    fun <T : EventMarker> remove(eventClass: Class<T>, eventHandler: T)

    /**
     * 清空事件注册表
     */
    fun clear()

}
