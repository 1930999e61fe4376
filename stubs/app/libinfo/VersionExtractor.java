// Stand-in for Firebase's LibraryVersionComponent.VersionExtractor: the source of a library-version
// value read from the app context (registrar.AppInfoExtractor says which value).
package app.libinfo;

public interface VersionExtractor {
}
