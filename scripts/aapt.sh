#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs, puts their classes.jar into target/classes, runs
# Debian's aapt over src/main/res and the AARs' res to write R.java for the app, the in-app
# library and each AndroidX/Material package, and the resources .ap_ that Robolectric loads.
set -euo pipefail
framework=$1
top=$(cd "$(dirname "$0")/.." && pwd)
target=$top/target
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res=(-S "$top/src/main/res")
packages=com.app.field.cicada.mylibrary
for file in "$target"/aars/*.aar; do
    aar=${file%.aar}
    [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
    for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
        [ ! -f "$jar" ] || unzip -qo "$jar" -d "$target/classes"
    done
    if [ -d "$aar/res" ] && [ -s "$aar/R.txt" ]; then
        res+=(-S "$aar/res")
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
        # androidx.cardview.R is a source file of the project: its numbers stay as they are
        [ "$package" = androidx.cardview ] || packages=$packages:$package
    fi
done
aapt package -f -m --auto-add-overlay \
    -M "$top/src/main/AndroidManifest.xml" "${res[@]}" -A "$top/src/main/assets" \
    -I "$framework" -J "$target/generated-sources/r" --extra-packages "$packages" \
    -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_custom_package=com.lanlevio.travel_broadband
PROPS
