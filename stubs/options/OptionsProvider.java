// Stand-in for a renamed library interface that the merged UrlHelper lists; it declares nothing
// that is called.
package options;

public interface OptionsProvider {
}
