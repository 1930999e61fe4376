// Stand-in for Play services' queued API call: the call (a), the manager session it was sent in
// (b) and the client that sent it (c).
package o4;

public final class t_2 {
    public final w_2 a;
    public final int b;
    public final n4.f c;

    public t_2(w_2 call, int session, n4.f client) {
        this.a = call;
        this.b = session;
        this.c = client;
    }
}
