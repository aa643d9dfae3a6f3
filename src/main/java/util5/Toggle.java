/*
 * Holds a static flag, shared by all callers, that enable turns on.
 */
package util5;

public class Toggle {
    private static boolean enabled;
    public static void  validate(Token2 u){
    }

    public static void enable() {
        enabled = true;
    }

    public static class Token2{
    }

}
