#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied: each to <build>/aar/<name>/ (for aapt), and its
# classes.jar and libs/*.jar straight into <build>/classes (test-only AARs into <build>/test-classes).
set -euo pipefail
build=$1
mkdir -p "$build/aar" "$build/classes" "$build/test-classes"
for aar in "$build"/aars/all/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$build/aar/$name"
  [ "$dir/.stamp" -nt "$aar" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  out="$build/test-classes"
  [ -f "$build/aars/main/$name.aar" ] && out="$build/classes"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  rm -f "$out/module-info.class" "$out"/META-INF/versions/*/module-info.class
  touch "$dir/.stamp"
done
