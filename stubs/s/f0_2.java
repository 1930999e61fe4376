// Stand-in for CameraX's ImageAnalysis use case: frames from the camera go to the analyzer on its
// executor; a frame arriving while the previous one is still analysed is dropped (keep latest).
package s;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import u.k0_2;

public final class f0_2 {
    /** Receives analysis frames; it must close each image. */
    public interface Analyzer {
        void analyze(t0_2 image);
    }

    /** Holds the analyzer and its executor and passes frames to it. */
    public static final class Dispatcher {
        private Executor executor;
        private Analyzer analyzer;
        private final AtomicBoolean busy = new AtomicBoolean(false);

        /** Sets the analyzer and the executor it runs on. */
        public synchronized void i(Executor executor, Analyzer analyzer) {
            this.executor = executor;
            this.analyzer = analyzer;
        }

        /** Passes a frame to the analyzer; returns false (and closes the frame) if it was dropped. */
        public boolean deliver(t0_2 image) {
            Executor executor;
            Analyzer analyzer;
            synchronized (this) {
                executor = this.executor;
                analyzer = this.analyzer;
            }
            if (executor == null || analyzer == null || !this.busy.compareAndSet(false, true)) {
                image.close();
                return false;
            }
            executor.execute(() -> {
                try {
                    analyzer.analyze(image);
                } finally {
                    this.busy.set(false);
                }
            });
            return true;
        }
    }

    public final k0_2 config;
    /** Guards the analyzer swap. */
    public final Object n = new Object();
    public final Dispatcher m = new Dispatcher();
    /** The analyzer set by the app. */
    public Analyzer o;
    /** True once an analyzer is subscribed, so the camera sends frames. */
    public volatile boolean active;

    public f0_2(k0_2 config) {
        this.config = config;
    }

    /** Marks the use case active. */
    public void o() {
        this.active = true;
    }
}
