#!/bin/bash
# 0. copies src/main/java to <target>/src-main, leaving out the files named in src/build/excluded.txt;
# 1. unzips each AAR that maven-dependency-plugin copied to <target>/aar-files into <target>/aar/NAME/,
#    and its classes.jar (and libs/*.jar) into <target>/classes, which is on every class path;
# 2. runs Debian's aapt (v1) against Debian's framework-res.apk: R.java for the app packages and for
#    every AAR package that has resources (one id space), and <target>/resources.ap_ for Robolectric.
# usage: android-prep.sh <target dir> <framework-res.apk>
set -euo pipefail
T=$1; FW=$2
BASE=$(cd "$(dirname "$0")/../.." && pwd)
# 0. the sources the build compiles: src/main/java less the files named in src/build/excluded.txt
rm -rf "$T/src-main"; mkdir -p "$T"; cp -r "$BASE/src/main/java" "$T/src-main"
{ grep -v '^#' "$BASE/src/build/excluded.txt" || true; } | while read -r f; do if [ -n "$f" ]; then rm -f "$T/src-main/$f"; fi; done
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }
rm -rf "$T/aar"; mkdir -p "$T/aar" "$T/classes"
for f in "$T"/aar-files/*.aar; do
  d="$T/aar/$(basename "$f" .aar)"
  mkdir -p "$d"
  unzip -qo "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || [ $? -eq 11 ]
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
done
rm -f "$T/classes/META-INF/MANIFEST.MF" "$T/classes/module-info.class"
rm -rf "$T/aar-files"   # copied afresh by each build: no stale versions after a version change
APP_EXTRA_PACKAGES="lib.page.core"          # packages that share the app's res/ besides the manifest's
OUT_R=$T/generated-sources/r
rm -rf "$OUT_R"; mkdir -p "$OUT_R"
res_args=(-S "$BASE/src/main/res")
pkgs=$APP_EXTRA_PACKAGES
for d in "$T"/aar/*/; do
  d=${d%/}
  # drop qualifiers newer than framework-res (API 29): aapt v1 cannot link their android: attributes
  if [ -d "$d/res" ]; then
    find "$d/res" -maxdepth 1 -type d \( -name '*-v3[0-9]*' -o -name '*-v3[0-9]' \) -exec rm -rf {} + 2>/dev/null || true
    # aapt v1 quirks: it knows <item type="id" name="x"/> but not the short <id name="x"/> (lifecycle,
    # savedstate); it takes <attr format=".." name="android:x"/> in a styleable as a redefinition (constraintlayout)
    grep -rlE '<id name=|<attr format="[^"]*" name="android:' "$d/res" --include='*.xml' | xargs -r sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' || true
    res_args+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ] || [ -d "$d/res" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs="$pkgs:$p"
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$BASE/src/main/assets" \
  -I "$FW" -J "$OUT_R" --extra-packages "$pkgs" \
  -F "$T/resources.ap_"
echo "aapt: R.java for $(find "$OUT_R" -name R.java | wc -l) packages, $(du -k "$T/resources.ap_" | cut -f1) KiB resources.ap_"
