// Stand-in for androidx.core's TextDirectionHeuristicsCompat constants (renamed).
package text;

public final class DirectionHeuristics {
    public static final DirectionHeuristic DEFAULT = new DirectionHeuristic() {
    };

    private DirectionHeuristics() {
    }
}
