// Stand-in for CameraX's ReadableConfig: Options that forward every read to the Options they hold.
package config;

public interface ReadableOptions extends Options {
    Options getDelegate();
}
