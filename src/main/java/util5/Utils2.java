/*
 * Offers a static clear method that takes no arguments and has an empty body.
 */
package util5;

public class Utils2 {
    public static void clear(){

    }

}
