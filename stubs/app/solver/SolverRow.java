// Stand-in for ConstraintLayout's solver row (ArrayRow); only passed around here.
package app.solver;

public class SolverRow {
}
