#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin). Inputs: the .aar files that maven-dependency-plugin
# copied to target/aars/main (compile+runtime scope) and target/aars/test (test scope only).
#  1. unzips each AAR to target/aar/<artifact>-<version>/ and its classes.jar (+ libs/*.jar) into
#     target/classes (test-only AARs: into target/test-classes), where javac, surefire and exec:java see them;
#  2. links src/main/res with every AAR's res/ using Debian's aapt against framework-res.apk, writing
#     R.java for the app package and for every AAR package (--extra-packages) to
#     target/generated-sources/r and the resource apk target/resources.ap_;
#  3. writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
# Usage: aapt.sh <basedir> <build dir> <app package> <framework-res.apk> [extra R packages, colon-separated]
set -euo pipefail
base=$1; target=$2; pkg=$3; fw=$4; own=${5:-}
gen="$target/generated-sources/r"
apk="$target/resources.ap_"
classes="$target/classes"
testclasses="$target/test-classes"
mkdir -p "$classes" "$testclasses"

unz() { unzip -qo "$@" 2>/dev/null || [ $? -eq 11 ]; }   # 11 = some named member absent: fine

# AAR res/ is written for aapt2; rewrite the three aapt2-only forms met so far for aapt (v1):
#  <id name="x"/>  ->  <item type="id" name="x"/>
#  <attr format="float" name="android:alpha"/> inside declare-styleable -> <attr name="android:alpha"/>
#  "@id/x" used in a layout before that layout's "@+id/x"  ->  "@+id/x"
aapt1_compat() {
  find "$1" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  find "$1" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
}

res=(-S "$base/src/main/res")
pkgs=(${own//:/ })
for aar in "$target"/aars/main/*.aar; do
  d="$target/aar/$(basename "$aar" .aar)"
  rm -rf "$d"; mkdir -p "$d"
  unz "$aar" classes.jar 'libs/*.jar' 'res/*' AndroidManifest.xml R.txt -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unz "$j" -x 'META-INF/MANIFEST.MF' -d "$classes"
  done
  if [ -d "$d/res" ]; then aapt1_compat "$d/res"; res+=(-S "$d/res"); fi
  # an R class is needed for every AAR whose R.txt lists symbols (its classes.jar refers to them)
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  if [ -s "$d/R.txt" ] && [ -n "$p" ] && [ "$p" != "$pkg" ]; then pkgs+=("$p"); fi
done
for aar in "$target"/aars/test/*.aar; do
  [ -f "$aar" ] || continue
  d="$target/aar-test/$(basename "$aar" .aar)"
  rm -rf "$d"; mkdir -p "$d"
  unz "$aar" classes.jar 'libs/*.jar' -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unz "$j" -x 'META-INF/MANIFEST.MF' -d "$testclasses"
  done
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  "${res[@]}" "${assets[@]}" \
  -I "$fw" \
  -J "$gen" \
  --extra-packages "$extra" \
  -F "$apk"

# Robolectric (default binary resources mode) finds the app's manifest and resources through this.
mkdir -p "$testclasses/com/android/tools"
cat > "$testclasses/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$apk
android_custom_package=$pkg
PROPS
