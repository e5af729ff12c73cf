#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (exec-maven-plugin), after
# maven-dependency-plugin copied the AARs to target/aar-main and target/aar-test.
#  1. unpacks every AAR into target/aar/<name>/
#  2. unpacks each AAR's classes.jar (and libs/*.jar) into target/classes
#     (test-only AARs into target/test-classes): that puts them on the
#     kotlinc/javac/surefire class paths
#  3. runs aapt: R.java for the app package and every library package
#     (target/generated-sources/aapt) and the resource APK for Robolectric
#  4. writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail
R_PACKAGE="$1"
BASE="$(cd "$(dirname "$0")/.." && pwd)"
T="${2:-$BASE/target}"
FRAMEWORK_RES="${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
AAPT="${AAPT:-aapt}"
MIN_SDK="${MIN_SDK:-21}"
TARGET_SDK="${TARGET_SDK:-34}"

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

# the AARs are unpacked once per build dir (mvn clean after a version change)
FRESH=1; [ -f "$T/aar/.unpacked" ] && FRESH=0
[ $FRESH = 1 ] && rm -rf "$T/aar"
rm -rf "$T/generated-sources/aapt" "$T/android"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/aapt" "$T/android"

unpack() { # $1 = aar file, $2 = class output dir
  local aar="$1" out="$2" name dir
  name="$(basename "$aar" .aar)"; dir="$T/aar/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$out"; fi
  if [ -d "$dir/libs" ]; then for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out"; done; fi
  rm -f "$out/META-INF/MANIFEST.MF"
  return 0
}

# AAR res/ is written for aapt2; make it acceptable to Debian's aapt (v1):
#  - <id name="x"/>                 -> <item type="id" name="x"/>
#  - <attr format=".." name="android:x"/> in declare-styleable -> <attr name="android:x"/>
#  - "@id/x" forward references in layouts -> "@+id/x"
#  - <attr name="android:lStar"/> (API 31, unknown to the API 29 framework-res) dropped
#    from core's ColorStateListItem; R.styleable.ColorStateListItem_android_lStar is
#    re-added below as an alias of ColorStateListItem_lStar (core >= 1.7 reads it)
fix_res_for_aapt1() {
  local res="$1"
  [ -d "$res" ] || return 0
  find "$res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e '
    s#<id\s+name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
    s#<id\s+name="([^"]+)"\s*>\s*</id>#<item type="id" name="$1"/>#g;
    s#<attr\s+format="[^"]*"\s+name="(android:[^"]+)"#<attr name="$1"#g;
    s#<attr\s+name="(android:[^"]+)"\s+format="[^"]*"#<attr name="$1"#g;
    s#<attr\s+name="android:lStar"\s*/>##g;
  '
  #  - forward references "@id/x" (x declared later in the file) -> "@+id/x"
  find "$res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's#"\@id/#"\@+id/#g'
}

declare -A MAIN=()
if [ $FRESH = 1 ]; then
for aar in "$T"/aar-main/*.aar; do [ -f "$aar" ] || continue; MAIN["$(basename "$aar")"]=1; unpack "$aar" "$T/classes"; done
for aar in "$T"/aar-test/*.aar; do [ -f "$aar" ] || continue; [ -n "${MAIN[$(basename "$aar")]:-}" ] && continue; unpack "$aar" "$T/test-classes"; done
fi

# Debian's aapt (v1) does not know the res/navigation type (aapt2 only): stage
# the app's res, move navigation graphs to res/xml and point @navigation/ at @xml/
APP_RES="$T/android/res-app"
cp -r "$BASE/src/main/res" "$APP_RES"
NAV_NAMES=()
for nd in "$APP_RES"/navigation*; do
  [ -d "$nd" ] || continue
  xd="$APP_RES/xml${nd#"$APP_RES"/navigation}"
  mkdir -p "$xd"
  for f in "$nd"/*.xml; do NAV_NAMES+=("$(basename "$f" .xml)"); mv "$f" "$xd/"; done
  rmdir "$nd"
done
if [ ${#NAV_NAMES[@]} -gt 0 ]; then
  find "$APP_RES" -name '*.xml' -exec sed -i 's#@navigation/#@xml/#g' {} +
fi

# resource dirs and R packages of the main AARs
RES_ARGS=(-S "$APP_RES")
PKGS=()
for aar in "$T"/aar-main/*.aar; do
  [ -f "$aar" ] || continue
  dir="$T/aar/$(basename "$aar" .aar)"
  [ -d "$dir/res" ] && { [ $FRESH = 1 ] && fix_res_for_aapt1 "$dir/res"; RES_ARGS+=(-S "$dir/res"); }
  if [ -s "$dir/R.txt" ] || [ -d "$dir/res" ]; then
    pkg="$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | sed 's/package="\(.*\)"/\1/')"
    [ -n "$pkg" ] && [ "$pkg" != "$R_PACKAGE" ] && PKGS+=("$pkg")
  fi
done
EXTRA="$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)"
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")

set -x
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${RES_ARGS[@]}" "${ASSETS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$T/generated-sources/aapt" \
  -F "$T/android/resources.ap_"
set +x

# alias for the dropped android:lStar styleable entry
find "$T/generated-sources/aapt" -name R.java -print0 | xargs -0 -r perl -pi -e \
  's/^([ \t]*)public static (?:final )?int ColorStateListItem_lStar[ \t]*=[ \t]*(\d+);[ \t]*$/$&\n$1public static final int ColorStateListItem_android_lStar=$2;/'

# re-add R.navigation (same ids as R.xml) so sources can keep R.navigation.*
if [ ${#NAV_NAMES[@]} -gt 0 ]; then
  NAV_RE="$(printf '%s\n' "${NAV_NAMES[@]}" | sort -u | paste -sd'|' -)"
  find "$T/generated-sources/aapt" -name R.java | while read -r r; do
    awk -v re="^($NAV_RE)[ \t]*=" '
      /public static final class xml \{/ { inxml=1 }
      inxml && /public static final int / { s=$0; sub(/.*public static final int /,"",s); sub(/;.*/,"",s); if (s ~ re) nav = nav "        public static final int " s ";\n" }
      inxml && /^    \}/ { inxml=0 }
      { lines[++n]=$0 }
      END { for (i=1;i<n;i++) print lines[i]; printf "    public static final class navigation {\n%s    }\n", nav; print lines[n] }
    ' "$r" > "$r.tmp" && mv "$r.tmp" "$r"
  done
fi

# stale AARs: maven-dependency-plugin re-copies these on every build; removing them keeps
# AARs of old versions (after a version change without mvn clean) out of the next run
rm -rf "$T/aar-main" "$T/aar-test"
touch "$T/aar/.unpacked"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_resources=$BASE/src/main/res
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$T/android/resources.ap_
android_custom_package=$R_PACKAGE
PROPS
echo "android-res.sh: $(ls "$T"/aar | wc -l) AARs, $(find "$T/generated-sources/aapt" -name R.java | wc -l) R.java files"
