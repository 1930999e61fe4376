package app.di;

/**
 * The application's injector view of the singleton component; USmartGoApp casts its generated
 * component to it before reading the providers.
 */
public interface ApplicationComponent {
}
