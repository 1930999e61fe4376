// Stand-in for Firebase common registrar's version extractors, merged into one class: kind 24
// target SDK, 25 min SDK, 26 device type, anything else the installer package.
package registrar;

import app.libinfo.VersionExtractor;

public final class AppInfoExtractor implements VersionExtractor {
    public final int kind;

    public AppInfoExtractor(int kind) {
        this.kind = kind;
    }
}
