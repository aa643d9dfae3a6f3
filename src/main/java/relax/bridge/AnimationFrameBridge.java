/*
 * Static pass-throughs: each call looks up RelaxInstance.Companion.a(), takes its
 * getAnimationFrame() object and forwards the frame id or callback unchanged, returning the long
 * result as is.
 */
package relax.bridge;

import com.branevan.relaxframework.RelaxInstance;
import com.branevan.runtime.gen.RFCCallback;

public class AnimationFrameBridge {
   public static void cancelAnimationFrame(long frameId) {
      RelaxInstance.Companion.a().getAnimationFrame().a(frameId);
   }

   public static long requestAnimationFrame(RFCCallback callback) {
      return RelaxInstance.Companion.a().getAnimationFrame().b(callback);
   }
}
