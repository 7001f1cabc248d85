#!/usr/bin/env bash
# Starts the app as its host does: the account server stand-in (stubs/account-server), then the
# launcher activity under Robolectric (start/AppStart.kt), which prints what the screen shows.
set -euo pipefail
cd "$(dirname "$0")"
PORT=${ACCOUNT_PORT:-18080}
java stubs/account-server/AccountServer.java "$PORT" &
trap 'kill $! 2>/dev/null' EXIT
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false \
    -Dapp.jvmArgs="-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=$PORT"
