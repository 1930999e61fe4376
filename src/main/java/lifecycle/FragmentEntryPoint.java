package lifecycle;

/**
 * Entry point a fragment uses to reach its fragment component (for the view model factory).
 */
public interface FragmentEntryPoint {
}
