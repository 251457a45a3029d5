#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-files, merges their classes.jar files into the deps
# module's classes, and readies their res folders for Debian's aapt 1: it does not read the short form
# <id name="x"/>, so that is rewritten as an item.
set -eu
target=$1
rm -rf "$target/aars"; mkdir -p "$target/classes" "$target/aars"
for file in "$target"/aar-files/*.aar; do
  aar="$target/aars/$(basename "$file" .aar)"
  mkdir -p "$aar" && unzip -qo "$file" -d "$aar"
  [ -f "$aar/classes.jar" ] && (cd "$target/classes" && unzip -qo "$aar/classes.jar" -x 'META-INF/*' 2>/dev/null || true)
  for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && (cd "$target/classes" && unzip -qo "$jar" -x 'META-INF/*' 2>/dev/null || true); done
  if [ -d "$aar/res" ]; then
    find "$aar/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
  fi
done
