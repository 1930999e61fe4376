package lifecycle;

/**
 * Entry point an activity uses to reach its activity component (for the view model factory).
 */
public interface ActivityEntryPoint {
}
