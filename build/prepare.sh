#!/usr/bin/env bash
# Prepares the build (Maven runs it in generate-sources):
#  1. unpacks each AAR that Maven copied to target/aars: its classes.jar into target/classes (so javac,
#     kotlinc and the tests see it) and its res/ for aapt;
#  2. lays target/src: every file of src/main/java that left-out.txt does not name (as a link);
#  3. runs aapt on src/main/AndroidManifest.xml and src/main/res with the AARs' resources against
#     Debian's framework-res.apk: R.java for the app and for each package whose R the code imports,
#     and target/app.ap_, which Robolectric reads through test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p $T/classes $T/aar-res

# 1. the AARs
pkgs=()
resdirs=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-res/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" 'classes.jar' 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes -x "META-INF/*" 2>/dev/null || true
    rm -f "$dir/classes.jar"
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    # the old support library's resources are androidx's under older formats: its R takes theirs
    case "$pkg" in android.support.*) ;; *) resdirs+=("$dir/res") ;; esac
    pkgs+=("$pkg")
  fi
done

# 2. the sources that compile
python3 build/sources.py

# 3. resources
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
while read -r p; do pkgs+=("$p"); done < <(python3 build/sources.py --r-packages "$app_pkg")
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v "^$app_pkg\$" | sort -u | paste -sd: -)
sargs=(-S src/main/res)
for d in "${resdirs[@]}"; do sargs+=(-S "$d"); done
aargs=()
[ -d src/main/assets ] && aargs=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -J $T/src -M src/main/AndroidManifest.xml \
  "${sargs[@]}" "${aargs[@]}" -I "$FRAMEWORK" --extra-packages "$extra" -F $T/app.ap_
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(pwd)/$T/app.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_merged_assets=$(pwd)/src/main/assets
android_custom_package=$app_pkg
PROPS
