#!/usr/bin/env bash
# The README's start command: launches MainActivity under Robolectric, drives it to the resumed
# state, prints what the screen shows and writes target/start-screen.png.
set -euo pipefail
cd "$(dirname "$0")/.."
bash build-tools/setup.sh
bash stubs/backend/start.sh
trap 'bash stubs/backend/stop.sh' EXIT
mvn -B -ntp -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false
cat target/start-screen.txt
