#!/usr/bin/env bash
# Build step, run by Maven in generate-sources after the AARs are copied into target/aars:
# unpacks each, puts each AAR's classes where javac and surefire see them, and compiles src/main/res with every
# AAR's res/ through Debian's aapt into R sources and target/resources.ap_ (read by Robolectric).
set -euo pipefail
t=target
rm -rf "$t/aar-res" "$t/generated-sources/r"
mkdir -p "$t/classes" "$t/aar-res" "$t/generated-sources/r"
res=() packages=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar) d="$t/aars/$name"
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes"
  if [ -d "$d/res" ]; then
    cp -r "$d/res" "$t/aar-res/$name"
    res+=(-S "$t/aar-res/$name")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
# aapt v1 reads these AARs' res only after three mechanical rewrites of the copies.
find "$t/aar-res" -name '*.xml' -path '*/values*' -exec sed -i -E \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
find "$t/aar-res" -name '*.xml' -path '*/layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
aapt package -f -m --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" -A src/main/assets
