// Stand-in for androidx.core's TextDirectionHeuristicCompat type (renamed); only used as a type.
package text;

public interface DirectionHeuristic {
}
