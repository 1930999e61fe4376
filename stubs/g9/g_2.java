// Stand-in for a library group type that only null may stand for (see ClientUtils.assertNoCastGroup).
package g9;

public class g_2 {
}
