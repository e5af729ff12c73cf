#!/bin/bash
# Local stand-in for the app's Parse backend: stops the server that start.sh started and its
# PostgreSQL cluster (the data stay in $BACKEND_DIR for the next start).
cd "$(dirname "$0")"
BACKEND_DIR=${BACKEND_DIR:-/tmp/jfy-backend}
PGBIN=/usr/lib/postgresql/15/bin
if [ -f "$BACKEND_DIR/server.pid" ]; then
  pid=$(cat "$BACKEND_DIR/server.pid")
  if kill -0 "$pid" 2>/dev/null && grep -q server.js "/proc/$pid/cmdline"; then
    kill "$pid"
    for _ in $(seq 50); do kill -0 "$pid" 2>/dev/null || break; sleep 0.1; done
  fi
  rm -f "$BACKEND_DIR/server.pid"
fi
if [ -f "$BACKEND_DIR/pg/postmaster.pid" ]; then
  if [ "$(id -u)" = 0 ]; then runuser -u postgres -- $PGBIN/pg_ctl -D "$BACKEND_DIR/pg" -m fast -w stop >/dev/null
  else $PGBIN/pg_ctl -D "$BACKEND_DIR/pg" -m fast -w stop >/dev/null; fi
fi
echo "backend stopped"
