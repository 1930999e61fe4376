package app.main.callbacks;

/**
 * The main fragment's injector view of the fragment component; HiltFragmentBase.injectFields
 * reads the singleton providers through it.
 */
public interface FragmentInjector {
}
