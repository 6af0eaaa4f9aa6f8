#!/usr/bin/env bash
# Runs in Maven's generate-sources phase: copies the source files named in build/sources.txt
# into target/build-src, unpacks the AARs (classes into target/classes, res kept per AAR),
# links all resources with Debian's aapt (R for every package, the .ap_ Robolectric reads)
# and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf "$T/build-src" && mkdir -p "$T/build-src" "$T/classes"
grep -vE '^\s*(#|$)' build/sources.txt | (cd src/main/java && xargs -r cp --parents -t "../../../$T/build-src")

res_args=(-S src/main/res)
pkgs=()
mkdir -p "$T/aar-unpacked"
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-unpacked/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || true
    # aapt 1 reads <item type="id"/>, not the <id/> tag of newer AARs
    [ -d "$dir/res" ] && grep -rlE '<id name=' "$dir/res" | xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' || true
  fi
  # Kotlin finds an AAR's top-level functions (e.g. lifecycleScope) through its META-INF/*.kotlin_module
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$T/classes" 2>/dev/null || true
  # the support libraries are here for ARouter's classes only: their res clash with androidx core's
  case "$name" in support-*) continue;; esac
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
# packages the code imports R from, besides the manifest's own
pkgs+=($(grep -vE '^\s*(#|$)' build/r-packages.txt))

rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/app.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.lorvaria.cleaner
PROPS
