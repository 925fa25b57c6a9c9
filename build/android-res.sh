#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars, puts each classes.jar on the class path
# (unzipped into target/classes; androidx.test's into target/test-aar-classes), links the app's and the
# libraries' resources with Debian's aapt into R.java and the resource apk Robolectric reads, and
# builds the libMakSekure stand-in with gcc.
set -euo pipefail
framework_res=$1
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r $t/native
res_args=()
packages=()
for aar in $t/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar/$name
  unzip -q -o "$aar" -d "$dir"
  out=$t/classes
  case $name in androidx.test*) out=$t/test-aar-classes ;; esac
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I "$framework_res" --extra-packages "$extra" \
  -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=creative.photo.frames.holi
PROPS
java_home=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
for c in stubs/native/*.c; do
  [ -f "$c" ] || continue
  gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
    -o $t/native/lib$(basename "$c" .c).so "$c"
done
