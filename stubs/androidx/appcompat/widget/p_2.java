// Stand-in for an appcompat menu-callback marker interface (no members are called through it).
package androidx.appcompat.widget;

public interface p_2 {
}
