/*
 * Creates component instances in one of two ways chosen by kind. Kind 0 reads a fact about the app
 * or device from the Context in the container and returns it as a LibraryVersion under the given
 * label; any other kind runs the factory of a ComponentSpec inside a trace section named by the
 * label. The source must be the type the kind expects, or the cast fails.
 */
package app.libinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import androidx.appcompat.widget.t3_2;

import com.google.firebase.FirebaseCommonRegistrar;

import components.ComponentSpec;
import components.InstanceFactory;
import registrar.AppInfoExtractor;

public final class LibraryVersionComponent implements InstanceFactory {

    public final int kind;

    public final Object source;
    public final String label;

    public LibraryVersionComponent(int kind, Object source, String label) {
        this.kind = kind;
        this.label = label;
        this.source = source;
    }

    @Override
    public final Object create(t3_2 container) {
        String label = this.label;
        Object source = this.source;
        switch (this.kind) {
            case 0:
                VersionExtractor extractor = (VersionExtractor) source;
                Context context = (Context) container.a(Context.class);
                // Extractor kind 24 yields the target SDK, 25 the min SDK, 26 the device type, and
                // any other kind the installer package name; every branch returns an empty version
                // instead of null.
                int extractorKind = ((AppInfoExtractor) extractor).kind;
                switch (extractorKind) {
                    case 24:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        return new LibraryVersion(label, applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "");
                    case 25:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        // Empty below API 24, where ApplicationInfo has no minSdkVersion field,
                        // and empty when no ApplicationInfo is returned.
                        return new LibraryVersion(label, (applicationInfo2 == null || Build.VERSION.SDK_INT < 24) ? "" : String.valueOf(applicationInfo2.minSdkVersion));
                    case 26:
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Checks run in order tv, watch, auto (API 23 and up), embedded (API 26
                        // and up); a device reporting both television and watch gets "tv", and one
                        // matching none gets "".
                        String deviceType = context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : (sdkInt < 23 || !context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) ? (sdkInt < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded" : "auto";
                        return new LibraryVersion(label, deviceType);
                    default:
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        // Spaces and slashes separate entries in the user-agent string, so they become '_'.
                        return new LibraryVersion(label, installerPackageName != null ? installerPackageName.replace(' ', '_').replace('/', '_') : "");
                }
            default:
                try {
                    // The finally block ends the section even when the factory throws, keeping
                    // begin and end paired on this thread.
                    Trace.beginSection(label);
                    return ((ComponentSpec) source).factory.create(container);
                } finally {
                    Trace.endSection();
                }
        }
    }
}
