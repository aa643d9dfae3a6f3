/*
 * Declares an empty public class with no fields or methods.
 */
package reserved;

public class EmptyHolder {

}
