/*
 * Declares instance methods that take callback types from the runtime's gen package or hand back
 * page data. The class has no fields, so nothing passed to one setter is kept for another.
 */
package relax.bridge;

import com.branevan.runtime.gen.OnLifeCycleCallback;
import com.branevan.runtime.gen.OnMeasureCallback;
import com.branevan.runtime.gen.OnSystemInfoStateCallback;
import com.branevan.runtime.gen.PageConfig;

// Placeholder bodies: every method throws a NullPointerException.
public class PageBridge {
   /**
    * The only setter here that takes a context object alongside its callback.
    */
   public void setSystemInfoListener(OnSystemInfoStateCallback callback, Object context) {
      throw null;
   }

   public PageConfig getPageConfig() {
      throw null;
   }

   public Object getPageState() {
      throw null;
   }

   public void setLifeCycleListener(OnLifeCycleCallback callback) {
      throw null;
   }

   public void setMeasureListener(OnMeasureCallback callback) {
      throw null;
   }
}
