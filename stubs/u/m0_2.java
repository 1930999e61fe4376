// Stand-in for CameraX's session-config option of a use case.
package u;

public interface m0_2 extends d0_2 {
    c_2 w0 = new c_2("camerax.core.useCase.defaultSessionConfig", s.w_2.class);
}
