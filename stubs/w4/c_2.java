// Stand-in for GMS DynamiteModule.VersionPolicy.SelectionResult under its renamed form: a local version, b remote version, c selection (-1 local, 0 none, 1 remote).
package w4;

public class c_2 {
    public int a = 0;
    public int b = 0;
    public int c = 0;
}
