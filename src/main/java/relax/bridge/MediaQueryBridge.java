/*
 * Static pass-throughs to the object from getMediaQuery() on RelaxInstance.Companion.a().
 * Arguments and results go through unchanged, and nothing is cached, so every call repeats the
 * lookup.
 */
package relax.bridge;

import com.branevan.relaxframework.RelaxInstance;
import com.branevan.runtime.gen.GlobalState;
import com.branevan.runtime.gen.GlobalStateChangeCallback;

public class MediaQueryBridge {
   public static void addStateListener(GlobalStateChangeCallback callback, Object context) {
      RelaxInstance.Companion.a().getMediaQuery().a(callback, context);
   }

   public static GlobalState getGlobalState(Object context) {
      return RelaxInstance.Companion.a().getMediaQuery().b(context);
   }

   /**
    * Unlike addStateListener, only the callback is forwarded here; no context object goes with it.
    */
   public static void removeStateListener(GlobalStateChangeCallback callback) {
      RelaxInstance.Companion.a().getMediaQuery().c(callback);
   }
}
