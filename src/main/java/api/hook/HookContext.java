/*
 * An immutable description of a hooked call. The three values are fixed by the constructor and
 * only read afterwards.
 */
package api.hook;

/** What a hooked call is: whether the method is static, its descriptor and its call-site id. */
public class HookContext {

    private final boolean isStatic;
    private final String descriptor;
    /**
     * Kept as given, and nothing here checks it, so it may be null.
     */
    private final String callSiteId;

    public HookContext(boolean isStatic, String descriptor, String callSiteId) {
        this.isStatic = isStatic;
        this.descriptor = descriptor;
        this.callSiteId = callSiteId;
    }

    public boolean isStatic() {
        return isStatic;
    }

    public String getDescriptor() {
        return descriptor;
    }

    public String getCallSiteId() {
        return callSiteId;
    }
}
