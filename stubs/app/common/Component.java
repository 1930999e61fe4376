// Stand-in for a library interface whose one member gives the holder's result.
package app.common;

public interface Component {
    Object getResult();
}
