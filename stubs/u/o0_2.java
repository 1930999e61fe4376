// Stand-in for CameraX's ImageOutputConfig: a use-case config with an output resolution selector.
package u;

public interface o0_2 extends d0_2 {
    /** The resolution selector (d0.a_2). */
    c_2 F0 = new c_2("camerax.core.imageOutput.resolutionSelector", d0.a_2.class);
}
