#!/usr/bin/env bash
# Links the app's resources with those of the unpacked AARs (<build>/aar/<name>/) using Debian's aapt (v1):
# writes R.java for the app and every AAR package to <build>/generated-sources/r, the resources APK
# <build>/resources.ap_, and Robolectric's com/android/tools/test_config.properties in <build>/test-classes.
# aapt v1 insists that attr is type 0x01, while the app's ids have anim at 0x7f01 and attr at 0x7f03: it links
# a copy of res/ whose public ids swap the two types, and SwapTypeIds.java swaps them back in its output.
set -euo pipefail
base=$(cd "$1" && pwd)
build=$(mkdir -p "$2" && cd "$2" && pwd)
tools="$base/tools"
res="$base/src/main/res"
manifest="$base/src/main/AndroidManifest.xml"
framework=/usr/share/android-framework-res/framework-res.apk
scratch="$build/aapt"
gen="$build/generated-sources/r"
apk="$build/resources.ap_"
config="$build/test-classes/com/android/tools/test_config.properties"
stamp="$build/aapt.stamp"

# The AARs to link: those of compile/runtime scope when the build copied them to aars/main, else all.
aars=()
for dir in "$build"/aar/*/; do
  dir=${dir%/}
  [ -f "$dir/AndroidManifest.xml" ] || continue
  if [ -d "$build/aars/main" ] && [ ! -f "$build/aars/main/$(basename "$dir").aar" ]; then continue; fi
  aars+=("$dir")
done

# Skip when no input changed since the last successful run.
state=$( { find "$res" "$manifest" "$tools/aapt.sh" "$tools/SwapTypeIds.java" -type f -print0
           for dir in "${aars[@]}"; do
             find "$dir/AndroidManifest.xml" "$dir/res" -type f -print0 2>/dev/null || true
           done; } | LC_ALL=C sort -z | xargs -0r md5sum | md5sum | cut -d' ' -f1 )
if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$state" ] && [ -f "$apk" ] && [ -d "$gen" ] && [ -f "$config" ]; then
  echo "aapt: resources up to date"
  exit 0
fi
rm -f "$stamp"

rm -rf "$scratch" "$gen" "$apk" "$apk.tmp"
mkdir -p "$scratch/lib" "$gen" "$(dirname "$config")"

# The app's res, with anim and attr swapped in its public ids (0x7f01xxxx <-> 0x7f03xxxx).
cp -r "$res" "$scratch/app"
find "$scratch/app" -path '*/values*/*.xml' -type f -exec perl -0pi -e '
  s{(<public\b[^>]*?\bid\s*=\s*"0[xX]7[fF]0)([13])([0-9a-fA-F]{4}")}{$1 . ($2 eq "1" ? "3" : "1") . $3}ge' {} +

# The AARs' res, with the aapt2-only forms rewritten, and their packages.
dirs=(-S "$scratch/app")
# The app's R also stands as app.resource.R, the name part of its code uses.
packages=(app.resource)
for dir in "${aars[@]}"; do
  name=$(basename "$dir")
  package=$(perl -0ne 'print $1 if /<manifest\b[^>]*?\bpackage\s*=\s*"([^"]+)"/s' "$dir/AndroidManifest.xml")
  [ -n "$package" ] && [[ " ${packages[*]} " != *" $package "* ]] && packages+=("$package")
  [ -d "$dir/res" ] || continue
  cp -r "$dir/res" "$scratch/lib/$name"
  find "$scratch/lib/$name" -path '*/values*/*.xml' -type f -exec perl -0pi -e '
    s{<id(\s[^>]*?)\s*/>}{<item type="id"$1/>}g;
    s{<id(\s[^>]*?)\s*>\s*</id>}{<item type="id"$1/>}g;
    s{(<declare-styleable\b[^>]*(?<!/)>.*?</declare-styleable>)}{
      my $s = $1;
      $s =~ s{(<attr\b[^>]*?\bname\s*=\s*"android:[^"]*"[^>]*>)}{ my $a = $1; $a =~ s/\s+format\s*=\s*"[^"]*"//; $a }ge;
      $s }gse' {} +
  # aapt v1 also rejects a layout's @id/ reference to an id that only a later view declares.
  find "$scratch/lib/$name" -path '*/layout*/*.xml' -type f -exec perl -pi -e 's{"\@id/}{"\@+id/}g' {} +
  dirs+=(-S "$scratch/lib/$name")
done
extra=()
if [ ${#packages[@]} -gt 0 ]; then extra=(--extra-packages "$(IFS=:; echo "${packages[*]}")"); fi

aapt package -f -m --auto-add-overlay -M "$manifest" -I "$framework" "${dirs[@]}" "${extra[@]}" \
  -J "$gen" -F "$apk"

java "$tools/SwapTypeIds.java" "$apk" "$gen"

printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$manifest" "$apk" > "$config"
echo "$state" > "$stamp"
