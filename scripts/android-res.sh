#!/usr/bin/env bash
# Android part of the Maven build (called by pom.xml in generate-sources):
# unpacks the AAR libraries that maven-dependency-plugin copied into target/aars, puts their classes on the
# class path (target/classes; androidx.test's into target/test-classes), runs Debian's aapt over src/main/res
# and the AARs' res to make R.java for every package and the resource apk, and writes Robolectric's test_config.
set -euo pipefail
BASE="$1"; OUT="$2"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
AAR="$OUT/aar"; mkdir -p "$AAR" "$OUT/classes" "$OUT/test-classes" "$OUT/generated-sources/r"

unpack() { # $1 aar file, $2 classes dir
  local name dir; name=$(basename "$1" .aar); dir="$AAR/$name"
  [ -f "$dir/.done2" ] && return 0
  rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$1" -d "$dir"
  if [ -d "$dir/res" ]; then
    # aapt v1 refuses newer resource folders and three forms that aapt2 takes
    find "$dir/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9])$' -exec rm -rf {} +
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr [^>]*)format="[^"]*"([^>]*name="android:)#\1\2#g' \
      -e 's#(<attr [^>]*name="android:[^"]*")([^>]*)format="[^"]*"#\1\2#g' {} +
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  fi
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -s "$j" ] && unzip -qq -o "$j" '*.class' 'META-INF/*.kotlin_module' -d "$2" 2>/dev/null || true
  done
  touch "$dir/.done2"
}
for f in "$OUT"/aars/*.aar; do unpack "$f" "$OUT/classes"; done
for f in "$OUT"/test-aars/*.aar; do [ -f "$f" ] && unpack "$f" "$OUT/test-classes"; done

MANIFEST="$BASE/src/main/AndroidManifest.xml"; AP="$OUT/resources.ap_"
stamp="$OUT/generated-sources/r/.stamp"
if [ -f "$stamp" ] && [ -f "$AP" ] && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/assets" "$MANIFEST" -newer "$stamp" 2>/dev/null | head -1)" ]; then
  :
else
  args=(); pkgs="com.ixrevan.sns:com.ixrevan.sns.core"
  for d in "$OUT"/aars/*.aar; do
    n=$(basename "$d" .aar)
    [ -d "$AAR/$n/res" ] && args+=(-S "$AAR/$n/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$AAR/$n/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs="$pkgs:$p"
  done
  assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
  rm -rf "$OUT/generated-sources/r"; mkdir -p "$OUT/generated-sources/r"
  aapt package -f -m --auto-add-overlay -M "$MANIFEST" -S "$BASE/src/main/res" "${args[@]}" \
    "${assets[@]}" -I "$FRAMEWORK" -J "$OUT/generated-sources/r" --extra-packages "$pkgs" -F "$AP"
  touch "$stamp"
fi

mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$AP
android_custom_package=cn.com.eldaria.hotbit
PROPS
