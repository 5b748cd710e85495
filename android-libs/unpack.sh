#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar-files: their classes go into
# target/classes (this module's output, the app's class path), their res folders stay under target/aar
# for aapt, and target/aar/packages.txt lists the packages whose R classes aapt must also write.
set -euo pipefail
cd "$(dirname "$0")/target"
stamp=aar/.done
if [ -f "$stamp" ] && [ -z "$(find aar-files -newer "$stamp" -name '*.aar')" ] && [ -d classes/androidx ]; then
  exit 0
fi
rm -rf aar && mkdir -p aar classes
: > aar/packages.txt
for f in aar-files/*.aar; do
  name=$(basename "$f" .aar)
  dir=aar/$name
  mkdir -p "$dir"
  unzip -q -o "$f" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qq -o "$jar" -x 'module-info.class' 'META-INF/versions/*' -d classes 2>/dev/null || [ $? -eq 11 ]
  done
  if [ -s "$dir/R.txt" ]; then
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 >> aar/packages.txt
  fi
  if [ -d "$dir/res" ]; then
    # aapt v1 rejects some forms that aapt2 takes: rewrite them.
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]*)">[^<]*</id>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' \
      -e 's#<attr name="android:lStar"\s*/>##g' {} +
    # android:lStar (API 31) is unknown to the API 29 framework-res.apk that aapt links against.
    find "$dir/res" -name '*.xml' -path '*/color*' -exec sed -i -e 's#android:lStar="[^"]*"##g' {} +
    find "$dir/res" -name '*.xml' \( -path '*/layout*' -o -path '*/menu*' -o -path '*/xml*' \) \
      -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  fi
done
touch "$stamp"
