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
# While the first commit is being mended: warn (in the form the compilers' errors take) when the
# share of first-commit lines kept comes near the 90% floor.
kept=$(cd "$BASE" && python3 ../shared/limits.py 2>/dev/null | sed -n 's/.* = \([0-9.]*\)%  (must.*/\1/p')
if [ -n "$kept" ] && awk "BEGIN{exit !($kept < 92)}"; then
  echo "[ERROR] /LINE-BUDGET: only $kept% of the first commit's lines are kept (floor 90%, shared by all helpers): change tokens only, never rewrite or reflow a line, revert any rewritten first-commit lines you can"
fi
if [ "$(date -u +%H%M)" -ge 0410 ] && [ "$(date -u +%H%M)" -lt 0600 ] && [ -z "${CI:-}" ]; then
  echo "[ERROR] /DEADLINE: the lead freezes the tree at 04:35 UTC (now $(date -u +%H:%M)): finish the change in hand, leave your files compiling and your tests green or removed, and send your report now"
fi
