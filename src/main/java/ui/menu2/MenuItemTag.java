/*
 * Declares an empty package-private class with no fields or methods.
 */
package ui.menu2;

class MenuItemTag {
}
