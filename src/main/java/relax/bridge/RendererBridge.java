/*
 * Exposes the object from RelaxInstance.Companion.a().getRendererFunction() as static methods.
 * Every method repeats that lookup on each call, forwards its arguments in declaration order and
 * returns any result unchanged. The class stores nothing, so it keeps no state and needs no call
 * order of its own. Each bridge name is bound to one single-letter or letter-plus-zero callee
 * method, so keep each name paired with its letter when editing.
 */
package relax.bridge;

import com.branevan.relaxframework.RelaxInstance;
import com.branevan.runtime.gen.CommonCallback;

import java.util.ArrayList;

public class RendererBridge {
   /**
    * Any exception from the lookup chain or the callee propagates, since no method here catches. A
    * through J all take no arguments and return long; only the callee letter differs.
    */
   public static long getNodeCountA() {
      return RelaxInstance.Companion.a().getRendererFunction().A();
   }

   public static long getNodeCountB() {
      return RelaxInstance.Companion.a().getRendererFunction().B();
   }

   public static long getNodeCountC() {
      return RelaxInstance.Companion.a().getRendererFunction().C();
   }

   public static long getNodeCountD() {
      return RelaxInstance.Companion.a().getRendererFunction().D();
   }

   public static long getNodeCountE() {
      return RelaxInstance.Companion.a().getRendererFunction().E();
   }

   public static long getNodeCountF() {
      return RelaxInstance.Companion.a().getRendererFunction().F();
   }

   public static long getNodeCountG() {
      return RelaxInstance.Companion.a().getRendererFunction().G();
   }

   public static long getNodeCountH() {
      return RelaxInstance.Companion.a().getRendererFunction().H();
   }

   public static long getNodeCountI() {
      return RelaxInstance.Companion.a().getRendererFunction().I();
   }

   public static long getNodeCountJ() {
      return RelaxInstance.Companion.a().getRendererFunction().J();
   }

   /**
    * K takes a single int; setMode further down calls h(int), a separate callee with the same
    * shape.
    */
   public static void setRenderMode(int mode) {
      RelaxInstance.Companion.a().getRendererFunction().K(mode);
   }

   /**
    * The list is passed by reference; the bridge makes no copy, so whatever L does with it acts on
    * the caller's own list.
    */
   public static void setGridValues(int first, int second, ArrayList<Double> values) {
      RelaxInstance.Companion.a().getRendererFunction().L(first, second, values);
   }

   /**
    * Two ints, two doubles and an int flag go to M in declaration order; nothing is range-checked
    * here, so negative or NaN values arrive as given.
    */
   public static void setViewport(int first, int second, double x, double y, int flags) {
      RelaxInstance.Companion.a().getRendererFunction().M(first, second, x, y, flags);
   }

   public static void setQuality(int quality) {
      RelaxInstance.Companion.a().getRendererFunction().N(quality);
   }

   /**
    * O through R follow the same no-argument long shape as A through J.
    */
   public static long getFrameCountO() {
      return RelaxInstance.Companion.a().getRendererFunction().O();
   }

   public static long getFrameCountP() {
      return RelaxInstance.Companion.a().getRendererFunction().P();
   }

   public static long getFrameCountQ() {
      return RelaxInstance.Companion.a().getRendererFunction().Q();
   }

   public static long getFrameCountR() {
      return RelaxInstance.Companion.a().getRendererFunction().R();
   }

   public static void setNodeEnabled(long handle, boolean enabled) {
      RelaxInstance.Companion.a().getRendererFunction().S(handle, enabled);
   }

   /**
    * T takes nothing and returns nothing; any effect lies entirely with the callee.
    */
   public static void flushRenderer() {
      RelaxInstance.Companion.a().getRendererFunction().T();
   }

   /**
    * bindCallback (U) and registerCallback (a) share a shape except the third parameter: an
    * untyped Object here, an int index there.
    */
   public static void bindCallback(long handle, String name, Object argument, CommonCallback callback, Object context) {
      RelaxInstance.Companion.a().getRendererFunction().U(handle, name, argument, callback, context);
   }

   /**
    * computeDistance (V) and combineHandles (b) both have the signature (long, long) returning
    * long, so swapping the callee letters would still compile.
    */
   public static long computeDistance(long first, long second) {
      return RelaxInstance.Companion.a().getRendererFunction().V(first, second);
   }

   /**
    * W, a0, b0 and c0 all start with a long handle; they differ in what follows: an int plus
    * Object, int plus double plus flags, int plus String, or two Strings.
    */
   public static void setNodeValue(long handle, int index, Object value) {
      RelaxInstance.Companion.a().getRendererFunction().W(handle, index, value);
   }

   public static void setNodeList(long handle, ArrayList<Integer> values) {
      RelaxInstance.Companion.a().getRendererFunction().X(handle, values);
   }

   /**
    * Both lists, and any null among them, reach Y untouched; any pairing of values with indices is
    * left to the callee.
    */
   public static void setIndexedValues(int first, int second, ArrayList<Double> values, ArrayList<Integer> indices) {
      RelaxInstance.Companion.a().getRendererFunction().Y(first, second, values, indices);
   }

   /**
    * Same value-plus-flags shape as setNodeScale (a0), but keyed by two ints instead of a long
    * handle.
    */
   public static void setScaledValue(int first, int second, double value, int flags) {
      RelaxInstance.Companion.a().getRendererFunction().Z(first, second, value, flags);
   }

   public static void registerCallback(long handle, String name, int index, CommonCallback callback, Object context) {
      RelaxInstance.Companion.a().getRendererFunction().a(handle, name, index, callback, context);
   }

   public static void setNodeScale(long handle, int index, double value, int flags) {
      RelaxInstance.Companion.a().getRendererFunction().a0(handle, index, value, flags);
   }

   public static long combineHandles(long first, long second) {
      return RelaxInstance.Companion.a().getRendererFunction().b(first, second);
   }

   public static void setNodeText(long handle, int index, String text) {
      RelaxInstance.Companion.a().getRendererFunction().b0(handle, index, text);
   }

   /**
    * count is forwarded separately from the three lists; nothing here relates it to their sizes.
    */
   public static void setBatchValues(int count, ArrayList<Integer> keys, ArrayList<Double> values, ArrayList<Integer> flags) {
      RelaxInstance.Companion.a().getRendererFunction().c(count, keys, values, flags);
   }

   public static void setNodePair(long handle, String key, String value) {
      RelaxInstance.Companion.a().getRendererFunction().c0(handle, key, value);
   }

   /**
    * The lowercase no-argument getters skip f, h, w and x: f and x take a String and return long,
    * h takes an int, and w returns Object, so those have their own names.
    */
   public static long getStatusD() {
      return RelaxInstance.Companion.a().getRendererFunction().d();
   }

   public static long getStatusE() {
      return RelaxInstance.Companion.a().getRendererFunction().e();
   }

   /**
    * Same (String) returning long shape as getHandleForKey, which calls x instead of f.
    */
   public static long getHandleByName(String name) {
      return RelaxInstance.Companion.a().getRendererFunction().f(name);
   }

   public static long getStatusG() {
      return RelaxInstance.Companion.a().getRendererFunction().g();
   }

   public static void setMode(int mode) {
      RelaxInstance.Companion.a().getRendererFunction().h(mode);
   }

   public static long getStatusI() {
      return RelaxInstance.Companion.a().getRendererFunction().i();
   }

   public static long getStatusJ() {
      return RelaxInstance.Companion.a().getRendererFunction().j();
   }

   public static long getStatusK() {
      return RelaxInstance.Companion.a().getRendererFunction().k();
   }

   public static long getStatusL() {
      return RelaxInstance.Companion.a().getRendererFunction().l();
   }

   public static long getStatusM() {
      return RelaxInstance.Companion.a().getRendererFunction().m();
   }

   public static long getStatusN() {
      return RelaxInstance.Companion.a().getRendererFunction().n();
   }

   public static long getStatusO() {
      return RelaxInstance.Companion.a().getRendererFunction().o();
   }

   public static long getStatusP() {
      return RelaxInstance.Companion.a().getRendererFunction().p();
   }

   public static long getStatusQ() {
      return RelaxInstance.Companion.a().getRendererFunction().q();
   }

   public static long getStatusR() {
      return RelaxInstance.Companion.a().getRendererFunction().r();
   }

   public static long getStatusS() {
      return RelaxInstance.Companion.a().getRendererFunction().s();
   }

   public static long getStatusT() {
      return RelaxInstance.Companion.a().getRendererFunction().t();
   }

   public static long getStatusU() {
      return RelaxInstance.Companion.a().getRendererFunction().u();
   }

   public static long getStatusV() {
      return RelaxInstance.Companion.a().getRendererFunction().v();
   }

   /**
    * The only method here returning Object; whatever w yields is passed back without a cast.
    */
   public static Object getRootHandle() {
      return RelaxInstance.Companion.a().getRendererFunction().w();
   }

   public static long getHandleForKey(String key) {
      return RelaxInstance.Companion.a().getRendererFunction().x(key);
   }

   public static long getStatusY() {
      return RelaxInstance.Companion.a().getRendererFunction().y();
   }

   public static long getStatusZ() {
      return RelaxInstance.Companion.a().getRendererFunction().z();
   }
}
