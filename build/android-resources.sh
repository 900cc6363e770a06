#!/usr/bin/env bash
# Unzips the AARs that maven-dependency-plugin copied into target/aar, puts their classes on the
# classpath, and runs Debian's aapt on the project's and the AARs' resources: it writes R.java for
# app.renlera.sdk and each AAR's package, and the resources package (with the AARs' assets) that
# Robolectric loads.
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"
res_args=()
packages=()
rm -rf "$target/assets" && mkdir -p "$target/assets"
for kind in main test; do
  out=$target/classes
  [ "$kind" = test ] && out=$target/test-classes
  for aar in "$target/aar/$kind"/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out"
    [ "$kind" = main ] && [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$target/assets/"
    if [ "$kind" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      # aapt v1 refuses a format on an android: attribute inside a declare-styleable, and the
      # short <id/> tag
      find "$dir/res" -name 'values*.xml' -exec sed -i -E -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/' \
        -e 's/<attr format="[^"]*" (name="android:[^"]*")/<attr \1/' -e 's/<id name="([^"]*)"\/>/<item type="id" name="\1"\/>/' {} +
      res_args+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -A "$target/assets" -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$extra"
