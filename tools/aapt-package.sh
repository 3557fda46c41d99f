#!/usr/bin/env bash
# Usage: aapt-package.sh <app-module-dir> <src-main-dir> <app-r-packages> <aars-dir>...
# Packages <src-main-dir>/res + every AAR's res/ (in <aars-dir>/order.txt order) with aapt v1 against the
# API-29 framework-res.apk, writes R.java for the manifest package, for each of <app-r-packages>
# (':'-separated; the packages whose code imports their own R from the one res/ tree) and for every
# library package, the resource apk, and the test_config.properties that hands the apk to Robolectric
# (binary resources mode).
set -euo pipefail
app=$(cd "$1" && pwd); main=$(cd "$2" && pwd); app_pkgs=$3; shift 3
target=$app/target; gen=$target/generated-sources/r
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=$main/AndroidManifest.xml
pkg=$(grep -o 'package="[^"]*"' "$manifest" | head -1 | cut -d'"' -f2)
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "missing $framework: apt-get install -y android-framework-res" >&2; exit 1; }
args=(-S "$main/res"); extra=($(tr ':' ' ' <<< "$app_pkgs"))
for aars in "$@"; do
  while IFS=$'\t' read -r dir lib; do
    [ -d "$aars/$dir/res" ] && args+=(-S "$aars/$dir/res")
    [ -n "$lib" ] && [ "$lib" != "$pkg" ] && extra+=("$lib")
  done < "$aars/order.txt"
done
extra_csv=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)
assets=$main/assets; [ -d "$assets" ] || assets=$target/no-assets
# nothing changed since the last run: keep its apk and R classes
if [ -f "$target/app-res.apk" ] && [ -d "$gen" ] && [ -z "$(find "$main/res" "$manifest" "$assets" "$@" -newer "$target/app-res.apk" -print -quit 2>/dev/null)" ]; then
  echo "aapt-package: up to date"; exit 0
fi
rm -rf "$gen"; mkdir -p "$gen" "$assets"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" -I "$framework" "${args[@]}" -A "$assets" \
  --extra-packages "$extra_csv" -J "$gen" -F "$target/app-res.apk"
cfg=$target/generated-test-resources/robolectric/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_resource_apk=$target/app-res.apk
android_merged_manifest=$manifest
android_merged_assets=$assets
android_custom_package=$pkg
PROPS
echo "aapt-package: $(find "$gen" -name R.java | wc -l) R.java, $target/app-res.apk"
