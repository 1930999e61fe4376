// Stand-in for ConstraintLayout's BasicMeasure.Measurer: measures one widget into the shared state.
package app.measure;

import app.widgets.LayoutWidget;

public interface WidgetMeasurer {
    void measure(LayoutWidget widget, MeasureState state);
}
