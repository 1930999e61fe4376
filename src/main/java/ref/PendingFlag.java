package ref;

/**
 * Mutable flag shared between a request and its callback; true while the request still awaits
 * its one answer.
 */
public final class PendingFlag {
    /**
     * Starts false, the Java default, until the request side sets it.
     */
    public boolean value;
}
