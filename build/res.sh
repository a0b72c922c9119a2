#!/usr/bin/env bash
# Run by Maven (generate-sources): puts the AARs' classes on the class paths and
# has Debian's aapt make R and the resource package that Robolectric reads.
set -euo pipefail
t=target
rm -rf $t/aar/x $t/test-libs $t/generated-sources/r
mkdir -p $t/aar/x $t/classes $t/test-libs $t/generated-sources/r $t/test-classes/com/android/tools
res=(-S src/main/res) pkgs=()
for a in $t/aar/test/*.aar; do
  n=$(basename "$a" .aar) d=$t/aar/x/$n
  unzip -qo "$a" -d "$d"
  if [ -f "$t/aar/main/$n.aar" ]; then out=$t/classes; else out=$t/test-libs; fi
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
  [ -f "$t/aar/main/$n.aar" ] || continue
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  -F $t/resources.ap_ --extra-packages "$extra"
cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.obrivio.meiwen
EOF
