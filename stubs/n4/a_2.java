// Stand-in for a Play services Api type that only null may stand for (see ClientUtils.assertNoCastApi).
package n4;

public class a_2 {
}
