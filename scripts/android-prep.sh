#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that the dependency plugin copied
# into target/aars, so that their classes reach the class paths (javac and the tests), then makes R
# and the resources apk with aapt, and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
mkdir -p "$target/classes" "$target/test-classes" "$target/aar"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  fi
  case "$name" in
    *monitor-*|*espresso-*) dest="$target/test-classes" ;;   # test-only AARs that Robolectric brings
    *) dest="$target/classes" ;;
  esac
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$dest"
done

# R for the app and every library, and the resources apk, in one aapt run (Debian's aapt 1).
gen="$target/generated-sources/r"
rm -rf "$gen" && mkdir -p "$gen"
res_args=()
[ -d src/main/res ] && res_args+=(-S src/main/res)
packages=()
for dir in "$target"/aar/*/; do
  case "$dir" in *monitor-*|*espresso-*) continue ;; esac
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
aapt package -f -m -J "$gen" -M src/main/AndroidManifest.xml "${res_args[@]}" --auto-add-overlay \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets -F "$target/resources.ap_"

# Robolectric reads the app's manifest, resources and assets from this file on the test class path.
mkdir -p "$target/test-classes/com/android/tools"
{
  echo "android_merged_manifest=$PWD/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$PWD/$target/resources.ap_"
  echo "android_merged_assets=$PWD/src/main/assets"
  echo "android_custom_package=com.cynebex.ic3.mobile.droid"
} > "$target/test-classes/com/android/tools/test_config.properties"
