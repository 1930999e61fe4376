package core;

/**
 * Result of parsing a bridge call's JSON argument: the parsed value, or an error reply (a JSON
 * string) to return to the page instead. One of the two is null.
 */
public final class ParseResult {
    public final Object value;
    public final Object error;

    /**
     * Nothing here checks that exactly one of value and error is null. That is left to whoever
     * builds it.
     */
    public ParseResult(Object value, Object error) {
        this.value = value;
        this.error = error;
    }
}
