// Stand-in for CameraX's UseCaseEventConfig: the use-case event callback option.
package y;

public interface l_2 extends u.d0_2 {
    u.c_2 a1 = new u.c_2("camerax.core.useCaseEventCallback", Object.class);
}
