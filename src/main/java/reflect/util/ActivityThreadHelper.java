/*
 * Finds the framework's ActivityThread class and current instance through reflection and caches
 * them in static fields, together with the mH field and the handler object read from it.
 * getMHandler chains getMHandlerField, which looks up mH through FieldUtils on the class from
 * getActivityThreadClass, with getActivityThreadSafe for the instance. getCurrentActivityThread
 * and getActivityThreadSafe fill the same activityThread cache. When called off the main thread
 * and the direct call yields null, getCurrentActivityThread posts the lookup to the main looper
 * and waits up to 5000 ms. isWhitelistedMessage checks a message's what against a fixed set of
 * codes.
 */
package reflect.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.HashSet;
import java.util.Set;

public class ActivityThreadHelper {

    /**
     * Shared instance cache, filled by either getter or by the task posted to the main thread.
     * Once it is non-null, every later call returns it without reflection.
     */
    private static Object activityThread;

    /**
     * Set only by getActivityThreadClass. If Class.forName fails it stays null, so the next call
     * tries again.
     */
    private static Class activityThreadClass;

    private static Field mHandlerField;

    private static Object mHandler;

    /**
     * Kept apart from activityThreadClass and used only by getCurrentActivityThread. The posted
     * task reads it, so it must be set before the post.
     */
    private static Class cachedActivityThreadClass;

    /**
     * 需要识别的主线程消息 what 值
     */
    private static Set<Integer> mainThreadMessageCodes = new HashSet<>();

    static {
        mainThreadMessageCodes.add(113);
        mainThreadMessageCodes.add(114);
        mainThreadMessageCodes.add(115);
        mainThreadMessageCodes.add(116);
        mainThreadMessageCodes.add(121);
        mainThreadMessageCodes.add(122);
        mainThreadMessageCodes.add(100);
        mainThreadMessageCodes.add(159);
        mainThreadMessageCodes.add(123);
    }

    /**
     * 获取当前的 ActivityThread 实例
     * @return ActivityThread
     */
    public static Object getCurrentActivityThread() {
        // The unlocked check lets the usual cached case skip the class lock. The re-check inside
        // the lock stops two threads from both making the reflective call.
        if (activityThread == null) {
            try {
                synchronized (ActivityThreadHelper.class) {
                    if (activityThread == null) {
                        if (cachedActivityThreadClass == null) {
                            cachedActivityThreadClass = Class.forName("android.app.ActivityThread");
                        }
                        // 反射调用 currentActivityThread
                        activityThread = ActionTarget.invokeStaticMethod(cachedActivityThreadClass, "currentActivityThread");
                    }
                    // The fallback runs only off the main thread. On the main thread, waiting
                    // would block the very looper that has to run the posted task.
                    if (activityThread == null && Looper.myLooper() != Looper.getMainLooper()) {
                        // The wait releases the class lock, so the main thread can still take it.
                        final Object lock = ActivityThreadHelper.class;
                        // 进行Handler 切换主线程,切换完主线程去接受结果 【主线程】
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {//回调获取结果
                                try {
                                    // Runs on the main thread. If it throws, activityThread stays
                                    // null, but finally still notifies, so the waiting caller does
                                    // not sit out the full 5000 ms.
                                    activityThread = ActionTarget.invokeStaticMethod(cachedActivityThreadClass, "currentActivityThread");
                                } catch (Exception ignore) {
                                } finally {
                                    synchronized (lock) {
                                        lock.notify();
                                    }
                                }
                            }
                        });
                        // Re-checked before waiting in case the main thread already finished. The
                        // notify needs the lock held here until the wait, so it cannot come first;
                        // the wait ends after at most 5000 ms and whatever activityThread holds is
                        // returned.
                        if (activityThread == null) {
                            synchronized (lock) {
                                try {
                                    lock.wait(5000);
                                } catch (InterruptedException ignore) {
                                    // do nothing
                                }
                            }
                        }
                    }
                }
            } catch (Exception ignore) {
                // do nothing
            }
        }
        // Can still be null: any exception in the block is swallowed, the wait can time out, and
        // on the main thread no fallback is tried.
        return activityThread;
    }

    /**
     * Uses the same class monitor as getActivityThreadSafe. ClassNotFoundException is printed and
     * null is returned.
     */
    public synchronized static Class getActivityThreadClass() {
        if (activityThreadClass == null) {
            try {
                activityThreadClass = Class.forName("android.app.ActivityThread");
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return activityThreadClass;
    }

    public synchronized static Field getMHandlerField() {
        if (mHandlerField == null) {
            // Searches ActivityThread and its superclasses for mH. A null result is not stored, so
            // the next call searches again.
            mHandlerField = FieldUtils.findField(getActivityThreadClass(), "mH");
        }
        return mHandlerField;
    }

    public synchronized static Object getMHandler() {
        if (mHandler == null) {
            try {
                // Reads mH from the instance given by getActivityThreadSafe. Only
                // IllegalAccessException is caught; after it mHandler stays null and the next call
                // retries.
                mHandler = getMHandlerField().get(getActivityThreadSafe());
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return mHandler;
    }

    /**
     * Returns activityThread instance
     *
     * @return the activityThread instance
     */
    public static Object getActivityThreadSafe() {
        // Unlike getCurrentActivityThread, this makes one reflective call under the class lock and
        // never switches threads or waits. The three reflective exceptions lead to null.
        synchronized (ActivityThreadHelper.class) {
            try {
                if (activityThread == null) {
                    activityThread = ActionTarget.invokeStaticMethod(
                            getActivityThreadClass(), "currentActivityThread");
                }

                return activityThread;
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            } catch (NoSuchMethodException e) {
            }
            return null;
        }
    }

    /**
     * Returns true if the message's what is one of the recorded codes.
     */
    public static boolean isWhitelistedMessage(Message message) {
        if (message == null) {
            return false;
        }
        // message.what is boxed for the lookup, so what 100 gives true and 101 gives false.
        if (mainThreadMessageCodes.contains(message.what)) {
            return true;
        }
        return false;
    }
}
