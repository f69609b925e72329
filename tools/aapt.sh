#!/bin/bash
# Links src/main/res with Debian's aapt1 against the library AARs (copied to target/aars by Maven),
# writes the library R classes, puts the AARs' classes on the class path and tells Robolectric
# where the packaged resources are.
set -euo pipefail
base=$(cd "$1" && pwd)
t=$base/target
gen=$t/generated-sources/r
mkdir -p "$t/aar" "$gen" "$t/classes/com/android/tools"
first=() rest=() pkgs=()
for aar in "$t"/aars/*.aar; do
  d=$t/aar/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes" -x 'META-INF/*'
    done
    if [ -d "$d/res" ]; then
      # aapt2-only forms that aapt1 refuses
      find "$d/res" -path '*/values*/*.xml' -exec perl -0pi -e \
        's/<id name=("[^"]*")\s*\/>/<item type="id" name=$1\/>/g; s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*"\s+(name="android:)/<attr $1/g' {} +
      find "$d/res" -name '*.xml' -not -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    fi
  fi
  if [ -d "$d/res" ]; then
    case "$aar" in
      */material-*) first=(-S "$d/res" "${first[@]}") ;;
      */appcompat-[0-9]*) first+=(-S "$d/res") ;;
      *) rest+=(-S "$d/res") ;;
    esac
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$base/src/main/res" "${first[@]}" "${rest[@]}" \
  -J "$gen" -F "$t/appbar.apk" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
# the app's R is src/main/java/rk/android/app/appbar/R.java
rm -f "$gen/rk/android/app/appbar/R.java"
cat > "$t/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/appbar.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=rk.android.app.appbar
PROPS
