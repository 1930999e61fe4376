package app.di;

/**
 * The activity's injector view of the activity component. MainActivity has no injected fields,
 * so building the component is all that injection does.
 */
public interface ActivityInjector {
}
