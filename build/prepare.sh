#!/usr/bin/env bash
# Unpacks the AAR libraries that maven-dependency-plugin copied to target/aars, and compiles the app's and the
# libraries' resources with Debian's aapt: R.java for every package, and the resource APK that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/aar-res"
res_args=(); packages=()
for scope in main test; do
  dest="$T/classes"; [ "$scope" = test ] && dest="$T/test-classes"
  for aar in "$T/aars/$scope"/*.aar; do
    name=$(basename "$aar" .aar); out="$T/aar-x/$name"
    if [ ! -d "$out" ]; then
      mkdir -p "$out" && unzip -q -o "$aar" -d "$out"
      [ -f "$out/classes.jar" ] && unzip -q -o "$out/classes.jar" -d "$dest" -x 'META-INF/MANIFEST.MF' || [ $? = 11 ]
      for lib in "$out"/libs/*.jar; do [ -f "$lib" ] && { unzip -q -o "$lib" -d "$dest" -x 'META-INF/MANIFEST.MF' || [ $? = 11 ]; }; done
    fi
    [ "$scope" = main ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
    if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
      r="$T/aar-res/$name"
      if [ ! -d "$r" ]; then
        cp -r "$out/res" "$r"
        # aapt 1 forms: <id name="x"/> -> <item type="id" name="x"/>; framework-res (API 29) lacks android:lStar
        find "$r" -name '*.xml' -path '*values*' -exec sed -i -E \
          -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' -e '/<attr name="android:lStar"\s*\/>/d' {} +
      fi
      res_args+=(-S "$r")
    fi
  done
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'com.kwikset.apac' | paste -sd: -)
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res \
  "${res_args[@]}" --extra-packages "$extra" -I "$FRAMEWORK" -F "$T/resources.ap_"
mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$T" && pwd)/resources.ap_
android_custom_package=com.kwikset.apac
PROPS
