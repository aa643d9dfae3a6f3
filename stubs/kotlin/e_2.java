// Stand-in for the Kotlin standard library's throwable helper under the shrunk name that the
// program's code calls (kotlin.e_2.c): the stack trace of a throwable as text.
package kotlin;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class e_2 {
    private e_2() {
    }

    public static String c(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
