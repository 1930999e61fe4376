// Stand-in for the fragment special-effects Operation under its renamed form.
package androidx.fragment.app;

import androidx.core.os.CancellationSignal;

public class t1_2 extends SpecialEffectsController.Operation {
    public t1_2(SpecialEffectsController.Operation.State finalState,
            SpecialEffectsController.Operation.LifecycleImpact lifecycleImpact,
            Fragment fragment, CancellationSignal cancellationSignal) {
        super(finalState, lifecycleImpact, fragment, cancellationSignal);
    }
}
