#!/usr/bin/env bash
# The README's test command: installs what is missing, starts the local backend stand-in
# (stubs/backend), builds and runs every test, and stops the backend again.
set -euo pipefail
cd "$(dirname "$0")/.."
bash build-tools/setup.sh
bash stubs/backend/start.sh
trap 'bash stubs/backend/stop.sh' EXIT
mvn -B -ntp test "$@"
