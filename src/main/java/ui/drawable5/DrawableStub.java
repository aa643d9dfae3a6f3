/*
 * Empty class with no fields or methods; only its type exists.
 */
package ui.drawable5;

public class DrawableStub {
}
