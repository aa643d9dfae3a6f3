/*
 * A unit of work a scheduler runs, taking no input and returning nothing.
 */
package com.bytedance.ee.lark.infra.foundation.schedulers;

/** A piece of work handed to a scheduler. */
public interface Action {
    void act();
}
