#!/bin/bash
# Source step of the Maven build: links every file of src/main/java and stubs/ into
# <build dir>/generated-sources/app, less those named in tools/excluded-sources.txt (paths under
# src/main/java, one a line; '#' starts a comment). The README says why each is still out.
# usage: sources.sh <project dir> <build dir>
set -euo pipefail
BASE=$1
OUT=$2/generated-sources/app
rm -rf "$OUT"
mkdir -p "$OUT"
EXCLUDED=$(sed -e 's/#.*//' -e '/^\s*$/d' "$BASE/tools/excluded-sources.txt" 2>/dev/null || true)
for root in "$BASE/src/main/java" "$BASE/stubs"; do
  [ -d "$root" ] || continue
  (cd "$root" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##') | while read -r f; do
    grep -qxF "$f" <<<"$EXCLUDED" && continue
    mkdir -p "$OUT/$(dirname "$f")"
    ln -s "$root/$f" "$OUT/$f"
  done
done
