#!/usr/bin/env bash
# Runs in Maven's initialize phase: copies src/main/java and stubs/main into
# <build dir>/src-main, less the first-commit files the pom's src.excluded names
# (paths under src/main/java, whitespace separated; globs allowed).
set -euo pipefail
T="$1"; EXCLUDED="${2:-}"
BASE="$(cd "$(dirname "$0")/.." && pwd)"
rm -rf "$T/src-main"; mkdir -p "$T/src-main"
cp -r "$BASE/src/main/java/." "$T/src-main/"
[ -d "$BASE/stubs/main" ] && cp -r "$BASE/stubs/main/." "$T/src-main/"
cd "$T/src-main"
for pattern in $EXCLUDED; do rm -rf $pattern; done
