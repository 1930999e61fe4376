// Stand-in for ConstraintLayout's BasicMeasure.Measure: what to measure a widget with and what came back.
package app.measure;

public final class MeasureState {
    /** Dimension behaviours as in LayoutWidget.dimensionBehaviors (3 = match constraint). */
    public int horizontalBehavior;
    public int verticalBehavior;
    public int horizontalDimension;
    public int verticalDimension;
    public int measuredWidth;
    public int measuredHeight;
    public int measuredBaseline;
    public boolean measuredHasBaseline;
    public boolean measuredNeedsSolverPass;
    public int measureStrategy;
}
