// Stand-in for data binding's ViewDataBinding as the weak listeners name it (a binding they
// reference weakly).
package androidx.databinding;

public abstract class h_2 {
}
