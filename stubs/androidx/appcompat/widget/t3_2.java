// Stand-in for Firebase's ComponentContainer (renamed; a() is get()): looks up a component by
// type.
package androidx.appcompat.widget;

public interface t3_2 {
    <T> T a(Class<T> type);
}
