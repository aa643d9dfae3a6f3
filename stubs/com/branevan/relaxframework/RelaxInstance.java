// Stand-in for the script rendering engine's instance (com.branevan.relaxframework), an engine that is
// not rebuilt here. It holds the engine's frame requests and media-query listeners; its renderer
// functions draw nothing (no engine behind them) and answer 0.
package com.branevan.relaxframework;

import com.branevan.runtime.gen.CommonCallback;
import com.branevan.runtime.gen.GlobalState;
import com.branevan.runtime.gen.GlobalStateChangeCallback;
import com.branevan.runtime.gen.RFCCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RelaxInstance {
    public static final Companion Companion = new Companion();

    private final AnimationFrame animationFrame = new AnimationFrame();
    private final MediaQuery mediaQuery = new MediaQuery();
    private final RendererFunction rendererFunction = new RendererFunction();

    public AnimationFrame getAnimationFrame() {
        return animationFrame;
    }

    public MediaQuery getMediaQuery() {
        return mediaQuery;
    }

    public RendererFunction getRendererFunction() {
        return rendererFunction;
    }

    public static final class Companion {
        private RelaxInstance current = new RelaxInstance();

        /** The current instance. */
        public RelaxInstance a() {
            return current;
        }
    }

    /** Pending frame requests by id. */
    public static final class AnimationFrame {
        private final Map<Long, RFCCallback> pending = new LinkedHashMap<>();
        private long nextId = 1;

        /** Cancels a request. */
        public synchronized void a(long frameId) {
            pending.remove(frameId);
        }

        /** Requests a frame; returns its id. */
        public synchronized long b(RFCCallback callback) {
            long id = nextId++;
            pending.put(id, callback);
            return id;
        }
    }

    /** Media-query listeners and the global state. */
    public static final class MediaQuery {
        private final List<GlobalStateChangeCallback> listeners = new ArrayList<>();
        private final GlobalState state = new GlobalState();

        public synchronized void a(GlobalStateChangeCallback callback, Object context) {
            listeners.add(callback);
        }

        public GlobalState b(Object context) {
            return state;
        }

        public synchronized void c(GlobalStateChangeCallback callback) {
            listeners.remove(callback);
        }
    }

    /** The renderer's functions: no engine draws here, so each does nothing and answers 0. */
    public static final class RendererFunction {
        public long A() { return 0L; }
        public long B() { return 0L; }
        public long C() { return 0L; }
        public long D() { return 0L; }
        public long E() { return 0L; }
        public long F() { return 0L; }
        public long G() { return 0L; }
        public long H() { return 0L; }
        public long I() { return 0L; }
        public long J() { return 0L; }
        public void K(int mode) { }
        public void L(int first, int second, ArrayList<Double> values) { }
        public void M(int first, int second, double x, double y, int flags) { }
        public void N(int quality) { }
        public long O() { return 0L; }
        public long P() { return 0L; }
        public long Q() { return 0L; }
        public long R() { return 0L; }
        public void S(long handle, boolean enabled) { }
        public void T() { }
        public void U(long handle, String name, Object argument, CommonCallback callback, Object context) { }
        public long V(long first, long second) { return 0L; }
        public void W(long handle, int index, Object value) { }
        public void X(long handle, ArrayList<Integer> values) { }
        public void Y(int first, int second, ArrayList<Double> values, ArrayList<Integer> indices) { }
        public void Z(int first, int second, double value, int flags) { }
        public void a(long handle, String name, int index, CommonCallback callback, Object context) { }
        public void a0(long handle, int index, double value, int flags) { }
        public long b(long first, long second) { return 0L; }
        public void b0(long handle, int index, String text) { }
        public void c(int count, ArrayList<Integer> keys, ArrayList<Double> values, ArrayList<Integer> flags) { }
        public void c0(long handle, String key, String value) { }
        public long d() { return 0L; }
        public long e() { return 0L; }
        public long f(String name) { return 0L; }
        public long g() { return 0L; }
        public void h(int mode) { }
        public long i() { return 0L; }
        public long j() { return 0L; }
        public long k() { return 0L; }
        public long l() { return 0L; }
        public long m() { return 0L; }
        public long n() { return 0L; }
        public long o() { return 0L; }
        public long p() { return 0L; }
        public long q() { return 0L; }
        public long r() { return 0L; }
        public long s() { return 0L; }
        public long t() { return 0L; }
        public long u() { return 0L; }
        public long v() { return 0L; }
        public Object w() { return null; }
        public long x(String key) { return 0L; }
        public long y() { return 0L; }
        public long z() { return 0L; }
    }
}
