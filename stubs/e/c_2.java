// Stand-in for Play services' Api: an API described by its client builder and its client key.
package e;

public final class c_2 {
    public final Object clientBuilder;
    public final f6.e_2 clientKey;

    public c_2(Object clientBuilder, f6.e_2 clientKey) {
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }
}
