// Stand-in for ConstraintLayout's ConstraintWidget: size with minimums, dimension behaviours, ratio and baseline.
package app.widgets;

public class LayoutWidget {
    /** Horizontal and vertical behaviour: 0 fixed, 1 wrap content, 2 match parent, 3 match constraint. */
    public int[] dimensionBehaviors = new int[2];
    public float dimensionRatio;
    public int[] resolvedMatchConstraintDefault = new int[2];
    public boolean hasBaseline;
    public int baselineDistance;
    public int minWidth;
    public int minHeight;
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** A width under minWidth is raised to it. */
    public void setWidth(int width) {
        this.width = Math.max(width, minWidth);
    }

    /** A height under minHeight is raised to it. */
    public void setHeight(int height) {
        this.height = Math.max(height, minHeight);
    }
}
