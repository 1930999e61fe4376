// Stand-in for CameraX's TargetConfig: the target name option.
package y;

public interface j_2 extends u.d0_2 {
    u.c_2 X0 = new u.c_2("camerax.core.target.name", String.class);
}
