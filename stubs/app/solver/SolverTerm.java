// Stand-in for ConstraintLayout's SolverVariable: its nine goal strengths.
package app.solver;

public class SolverTerm {
    public final float[] strengths = new float[9];
}
