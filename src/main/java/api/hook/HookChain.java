/*
 * start is the entry point and only forwards to intercept, so a subclass that overrides intercept
 * also changes what start returns.
 */
package api.hook;

/**
 * The chain of hooks that may take a framework call before the caller makes it itself. This
 * program registers no hooks, so every call passes through: the result says no hook took it and
 * the caller goes on with the call.
 */
public class HookChain {

    public HookResult intercept(int hookId, String owner, String method, Object target,
                                Object[] args, String returnType, HookContext context) {
        // Always reports not taken, with a null value: the caller sees isSuccess false and makes
        // the call itself.
        return new HookResult(false, null);
    }

    public HookResult start(int hookId, String owner, String method, Object target,
                            Object[] args, String returnType, HookContext context) {
        return intercept(hookId, owner, method, target, args, returnType, context);
    }
}
