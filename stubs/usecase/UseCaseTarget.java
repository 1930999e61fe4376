// Stand-in for the CameraX use case class that TargetConfig's class option names.
package usecase;

public final class UseCaseTarget {
    private UseCaseTarget() {
    }
}
