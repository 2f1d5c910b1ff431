#!/usr/bin/env bash
# Build step run by Maven in generate-sources (see pom.xml):
#  1. unzips the AARs that maven-dependency-plugin copied to target/aars; target/classes starts anew each
#     build from their classes (kept in target/aar-classes), so no class of an earlier build is left there;
#  2. makes R.java and target/resources.ap_ with Debian's aapt from src/main/res and the AARs' res;
#  3. lays target/build-src: src/main/java (and the library stand-ins in stubs/android) less the files in pom.xml's <offBuild> list (or in the file given).
set -euo pipefail
framework_res=$1
root=$(cd "$(dirname "$0")/.." && pwd)
target=${2:-$root/target}
off_list_file=${3:-}
mkdir -p "$target/aar-classes" "$target/aar" "$target/generated-sources/r"

# 1. AARs
packages=()
res_dirs=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/aar-classes"
    for jar in "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/aar-classes"
    done
    if [ -d "$dir/res" ]; then
      # aapt 1 knows neither aapt2's <id name=".."/> tag, forward @id references, a format on a framework
      # attribute, nor attributes newer than framework-res.apk (API 29).
      find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]*)">[^<]*</id>#<item type="id" name="\1"/>#g' \
        -e 's#\s+android:lStar="[^"]*"##g' \
        -e '/<item name="android:lStar">/d' -e 's#<attr name="android:lStar"\s*/>##g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#"@id/#"@+id/#g'
    fi
    touch "$dir/.done"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [ -n "$pkg" ]; then
    packages+=("$pkg")
    res_dirs+=(-S "$dir/res")
  fi
done

rm -rf "$target/classes" && cp -al "$target/aar-classes" "$target/classes"

# 2. R and the resource APK
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
# Resources of the library stand-ins (stubs/res), as an AAR's res would come.
stub_res=()
[ -d "$root/stubs/res" ] && stub_res=(-S "$root/stubs/res")
rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${stub_res[@]}" "${res_dirs[@]}" "${assets[@]}" \
  -I "$framework_res" -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/resources.ap_"
python3 "$root/build-tools/restore-lstar.py" "$target/generated-sources/r"

# 3. The sources in the build: src/main/java less the <offBuild> list
rm -rf "$target/build-src"
cp -rs "$root/src/main/java" "$target/build-src"
# Stand-ins for libraries the registry does not serve (stubs/android) compile with the app.
[ -d "$root/stubs/android" ] && cp -rs "$root/stubs/android/." "$target/build-src/"
if [ -n "$off_list_file" ]; then cat "$off_list_file"; else sed -n '/<offBuild>/,/<\/offBuild>/p' "$root/pom.xml"; fi | sed -e 's/<[^>]*>//g' -e 's/^\s*//;s/\s*$//' | { grep -v '^$' || true; } |
  while read -r f; do rm -f "$target/build-src/$f"; done
