/*
 * Three urgency levels, declared from most to least urgent, so HIGH has ordinal 0.
 */
package com.norriren.framework.thread;

/** How urgent a task of the thread pools is. */
public enum TaskPriority {
    HIGH,
    NORMAL,
    LOW
}
