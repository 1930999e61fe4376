// Stand-in for a renamed emoji2 class whose static field i is read before emoji deletion.
package androidx.emoji2.text;

public final class l_2 {
    public static final Object i = new Object();

    private l_2() {
    }
}
