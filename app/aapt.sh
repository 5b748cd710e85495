#!/usr/bin/env bash
# Makes R (the app's and each library's) and the resource apk with Debian's aapt, from the manifest, the
# app's res (which wins over the libraries') and the res of the AARs that android-libs unpacked; then
# tells Robolectric where they are through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
main=$(cd ../src/main && pwd)
aars=$(cd ../android-libs/target/aar && pwd)
framework=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p target/generated-sources/r target/test-classes/com/android/tools
args=(-S "$main/res")
for res in "$aars"/*/res; do args+=(-S "$res"); done
[ -d "$main/assets" ] && args+=(-A "$main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$main/AndroidManifest.xml" -I "$framework" \
  "${args[@]}" --extra-packages "$( (sort -u "$aars/packages.txt"; echo com.salesforce.marketingcloud) | paste -sd: -)" \
  -J target/generated-sources/r -F target/resources.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_merged_assets=$main/assets
android_resource_apk=$(pwd)/target/resources.ap_
android_custom_package=com.allato.rci.rciinvestidor
PROPS
