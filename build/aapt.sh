#!/usr/bin/env bash
# Compiles the app's resources with Debian's aapt against Android 10's framework resources, overlaid on
# the AARs' resources (unpacked by the deps module): writes R.java for the app's resource package and for
# every library package that has resources, the resource apk, and the test_config.properties through
# which Robolectric finds the manifest, resources and assets.
set -eu
root=$(cd "$(dirname "$0")/.." && pwd)
target=$1; aars=$2
out="$target/generated-sources/r"; cfg="$target/test-config/com/android/tools"
rm -rf "$out"; mkdir -p "$out" "$cfg"
args=(); pkgs=()
for aar in "$aars"/*/; do
  # pictureselector serves the app one helper class (DensityUtil); its layouts need ConstraintLayout.
  case "$aar" in */pictureselector-*) continue;; esac
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    args+=(-S "$aar/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" -A "$root/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out" --extra-packages "$extra" -F "$target/resources.ap_"
cat > "$cfg/test_config.properties" <<CFG
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$root/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.pdjjxxt.zzzs
CFG
