#!/bin/bash
# Runs in the Maven build (generate-sources): puts the AAR libraries' classes on the class paths,
# then Debian's aapt makes the R classes of the app, of com.veldalin.widgets and of every library
# package, and the resource apk that Robolectric reads (test_config.properties).
set -e
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

unpack() { # $1 AAR folder, $2 class folder
    local dir="$1" aar
    aar=$(ls "$dir"/*.aar)
    [ -f "$dir/AndroidManifest.xml" ] || unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2" -x 'META-INF/*'
    for jar in "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*'
    done
    return 0
}

res=(-S "$base/src/main/res")
packages=com.veldalin.widgets
for dir in "$target"/aars/*/; do
    unpack "$dir" "$target/classes"
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages="$packages:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
done
# Robolectric's own test-only AARs (androidx.test and the like) go on the test class path alone.
for dir in "$target"/test-aars/*/; do
    [ -d "$target/aars/$(basename "$dir")" ] || unpack "$dir" "$target/test-classes"
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" "${assets[@]}" \
    --extra-packages "$packages" -J "$target/generated-sources/r" -F "$target/resources.ap_"
# The app's Manifest class (its permission names) is a source file of its own.
rm -f "$target/generated-sources/r/com/veldalin/garage/Manifest.java"
# The merged manifest makes Robolectric register the manifest's receivers.
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$target/resources.ap_" \
    "$base/src/main/AndroidManifest.xml" > "$target/test-classes/com/android/tools/test_config.properties"
