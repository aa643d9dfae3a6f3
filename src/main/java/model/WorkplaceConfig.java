/*
 * A mutable holder with one public flag, false unless set.
 */
package model;

/** The workplace part of a block's render config. */
public class WorkplaceConfig {
    public boolean consoleEnable;
}
