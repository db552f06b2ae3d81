#!/usr/bin/env bash
# Turns the AARs that Maven copied into what an Android build would give: their classes on the class
# path (unzipped into target/classes, test AARs into target/test-classes), the R classes and resource
# apk made by aapt from the app's res and every AAR's res, and Robolectric's test_config.properties.
set -euo pipefail
base=${1:-.}
cd "$base"
t=target
fw=/usr/share/android-framework-res/framework-res.apk
inputs=$( { md5sum tools/android-prep.sh src/main/AndroidManifest.xml; find src/main/res src/main/assets -type f -exec md5sum {} + 2>/dev/null | sort; md5sum $t/aars/*/*.aar; } | md5sum | cut -d' ' -f1)
if [ -f $t/android-prep.fingerprint ] && [ "$(cat $t/android-prep.fingerprint)" = "$inputs" ] \
   && [ -f $t/resources.ap_ ] && [ -d $t/classes/android/support/v7/app ]; then
  exit 0
fi
rm -rf $t/aar $t/aar-test $t/generated-sources/r
mkdir -p $t/classes $t/test-classes $t/generated-sources/r
res_args=(-S src/main/res)
pkgs=()
for scope in compile test; do
  out=$t/aar; classes=$t/classes
  [ $scope = test ] && out=$t/aar-test && classes=$t/test-classes
  for aar in $t/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    d=$out/$(basename "$aar" .aar)
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    rm -f "$classes/META-INF/MANIFEST.MF"
    if [ $scope = compile ]; then
      [ -d "$d/res" ] && res_args+=(-S "$d/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done
asset_args=()
[ -d src/main/assets ] && asset_args=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" "${asset_args[@]}" \
  -I $fw --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/generated-sources/r -F $t/resources.ap_
mkdir -p $t/test-classes/com/android/tools
abs=$(pwd)
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$abs/$t/resources.ap_
android_merged_manifest=$abs/src/main/AndroidManifest.xml
android_custom_package=com.galderio.laiyintribe
PROPS
echo "$inputs" > $t/android-prep.fingerprint
