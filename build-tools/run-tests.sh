#!/usr/bin/env bash
# The README's test command: installs what is missing, builds and runs every test.
set -euo pipefail
cd "$(dirname "$0")/.."
bash build-tools/setup.sh
mvn -B -ntp test "$@"
