// Stand-in for CameraX's Config.OptionMatcher: visits options, returning false to stop.
package m;

public interface n0_2 {
    boolean a(u.c_2 option);
}
