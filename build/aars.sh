#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes into target/classes or target/test-classes) and runs aapt once:
# R.java for the app and every library package, and the resource apk that Robolectric loads.
set -euo pipefail
target=$1; framework=$2
base=$(cd "$target/.." && pwd)
ex="$target/aars/x"
rm -rf "$ex"; mkdir -p "$ex" "$target/classes" "$target/test-classes" "$target/generated-sources/aapt"
unpack() { # aar dir, classes dir
  local name; name=$(basename "$1" .aar)
  mkdir -p "$ex/$name"; (cd "$ex/$name" && unzip -qo "$1")
  for jar in "$ex/$name"/classes.jar "$ex/$name"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$2" && unzip -qo "$jar" && rm -f META-INF/MANIFEST.MF)
  done
  true
}
for aar in "$target"/aars/test/*.aar; do [ -f "$aar" ] && unpack "$aar" "$target/test-classes"; done
rm -rf "$ex"; mkdir -p "$ex"
res=(); pkgs=()
for aar in "$target"/aars/main/*.aar; do
  unpack "$aar" "$target/classes"
  d="$ex/$(basename "$aar" .aar)"
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" -S "$base/src/main/res" "${res[@]}" --extra-packages "$extra" \
  -J "$target/generated-sources/aapt" -F "$target/app.ap_"
