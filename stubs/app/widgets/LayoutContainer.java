// Stand-in for ConstraintLayout's ConstraintWidgetContainer: the children, the measure pass and the dependency graph.
package app.widgets;

import java.util.ArrayList;

public class LayoutContainer extends LayoutWidget {
    public final ArrayList<LayoutWidget> children = new ArrayList<>();
    public final DependencyGraph dependencyGraph = new DependencyGraph();
    public int pass;

    /** This stand-in solves no constraints: children keep the sizes they were measured to. */
    public void layout() {
    }

    /** Whether the children's dependency graph must be built again before the next pass. */
    public static final class DependencyGraph {
        public boolean needsRebuild = true;
    }
}
