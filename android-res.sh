#!/bin/sh
# Android resource step of the Maven build (run by maven-antrun-plugin in generate-sources).
#   $1 = ${project.basedir}  $2 = ${project.build.directory}  $3 = ${java.home} (its bin/jar is used if unzip is absent)
# In : $2/aar/main/*.aar, $2/aar/test/*.aar (maven-dependency-plugin copy-dependencies),
#      src/main/AndroidManifest.xml, src/main/res, stubs/res, src/main/assets
# Out: $2/aar/{main,test}/<name>/   unpacked AARs (antrun then unzips their classes.jar)
#      $2/generated-sources/r/      R.java for the app package + every AAR package with a non-empty R.txt
#      $2/resources.ap_             resources.arsc + binary manifest + assets, for Robolectric
#      $2/test-classes/com/android/tools/test_config.properties
set -eu
export LC_ALL=C
base=$1 target=$2 jar=$3/bin/jar
framework=/usr/share/android-framework-res/framework-res.apk
manifest=$base/src/main/AndroidManifest.xml

for f in "$target"/aar/main/*.aar "$target"/aar/test/*.aar; do
  [ -f "$f" ] || continue
  d=${f%.aar}
  rm -rf "$d" && mkdir -p "$d"
  if command -v unzip >/dev/null 2>&1; then unzip -q -o "$f" -d "$d"; else (cd "$d" && "$jar" xf "$f"); fi
  # aapt (v1) rejects AAPT2's shorthand <id name="x"/> ("Found tag id where item is expected")
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -exec \
      sed -i 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
  fi
done

pkg_of() { sed -n 's/^\(.*[[:space:]]\)\{0,1\}package="\([^"]*\)".*/\2/p' "$1" | head -n 1; }
extra=""
set --                                   # app res first: leftmost -S wins
[ -d "$base/src/main/res" ] && set -- "$@" -S "$base/src/main/res"
[ -d "$base/stubs/res" ] && set -- "$@" -S "$base/stubs/res"   # the side-menu stand-in's strings and id
for d in "$target"/aar/main/*/; do
  d=${d%/}
  [ -d "$d/res" ] && set -- "$@" -S "$d/res"
  if [ -s "$d/R.txt" ]; then             # the library's classes reference <its package>.R
    p=$(pkg_of "$d/AndroidManifest.xml")
    case ":$extra:" in *":$p:"*) ;; *) extra="$extra${extra:+:}$p" ;; esac
  fi
done
[ -d "$base/src/main/assets" ] && set -- "$@" -A "$base/src/main/assets"
[ -n "$extra" ] && set -- "$@" --extra-packages "$extra"

rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" "$@"
{ set +x; } 2>/dev/null

# Robolectric 4.18.1 (DefaultManifestFactory) reads only these three keys
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$target/resources.ap_
android_custom_package=$(pkg_of "$manifest")
PROPS
