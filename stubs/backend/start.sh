#!/bin/bash
# Local stand-in for the app's Parse backend: installs what is missing (as root on Debian: postgresql,
# node, curl; npm ci), starts a PostgreSQL cluster of its own in $BACKEND_DIR/pg (TCP 127.0.0.1 only),
# starts server.js in the background on 127.0.0.1:$PORT, waits for /parse/health, writes the seed data
# (seed.js) and exits 0. Running it again while the server answers does nothing. stop.sh stops both.
set -euo pipefail
cd "$(dirname "$0")"
export BACKEND_DIR=${BACKEND_DIR:-/tmp/jfy-backend} PORT=${PORT:-1337} PG_PORT=${PG_PORT:-54329}
export PARSE_MASTER_KEY=${PARSE_MASTER_KEY:-jfyaudioeditor-local-master-key}
export DATABASE_URI=postgres://postgres@127.0.0.1:$PG_PORT/jfyaudioeditor
PGBIN=/usr/lib/postgresql/15/bin
HEALTH=http://127.0.0.1:$PORT/parse/health

missing=()
[ -x $PGBIN/initdb ] || missing+=(postgresql)
command -v node >/dev/null || missing+=(nodejs npm)
command -v curl >/dev/null || missing+=(curl)
if [ ${#missing[@]} -gt 0 ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${missing[@]}" >/dev/null
fi
if curl -sf "$HEALTH" >/dev/null; then echo "backend already running at http://127.0.0.1:$PORT/parse"; exit 0; fi
[ -d node_modules/parse-server ] || npm ci --no-audit --no-fund --loglevel=error

# initdb and postgres refuse root: as root they run as the postgres user.
as_pg() { if [ "$(id -u)" = 0 ]; then runuser -u postgres -- "$@"; else "$@"; fi; }
mkdir -p "$BACKEND_DIR/pg"
[ "$(id -u)" = 0 ] && chown postgres "$BACKEND_DIR/pg" && chmod 700 "$BACKEND_DIR/pg"
if [ ! -f "$BACKEND_DIR/pg/PG_VERSION" ]; then
  as_pg $PGBIN/initdb -D "$BACKEND_DIR/pg" -U postgres -A trust -E UTF8 --locale=C.UTF-8 --no-sync >/dev/null
fi
if ! as_pg $PGBIN/pg_ctl -D "$BACKEND_DIR/pg" status >/dev/null; then
  as_pg $PGBIN/pg_ctl -D "$BACKEND_DIR/pg" -l "$BACKEND_DIR/pg/server.log" -w -t 60 \
    -o "-p $PG_PORT -c listen_addresses=127.0.0.1 -c unix_socket_directories=''" start >/dev/null
fi
PSQL=("$PGBIN/psql" -h 127.0.0.1 -p "$PG_PORT" -U postgres -qAt)
[ "$("${PSQL[@]}" -c "SELECT 1 FROM pg_database WHERE datname = 'jfyaudioeditor'")" = 1 ] ||
  "${PSQL[@]}" -c "CREATE DATABASE jfyaudioeditor"

setsid nohup node server.js >"$BACKEND_DIR/server.log" 2>&1 < /dev/null &
echo $! >"$BACKEND_DIR/server.pid"
for _ in $(seq 120); do
  curl -sf "$HEALTH" >/dev/null && break
  kill -0 "$(cat "$BACKEND_DIR/server.pid")" 2>/dev/null || { cat "$BACKEND_DIR/server.log"; exit 1; }
  sleep 0.5
done
curl -sf "$HEALTH" >/dev/null || { echo "backend did not answer at $HEALTH"; tail -20 "$BACKEND_DIR/server.log"; exit 1; }
node seed.js
echo "backend running at http://127.0.0.1:$PORT/parse (log: $BACKEND_DIR/server.log)"
