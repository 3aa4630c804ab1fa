#!/usr/bin/env bash
# Starts the app: the backend replacement on 127.0.0.1, then MainActivity under Robolectric. Prints the Compose
# semantics tree of each screen and writes screenshots to target/run-app/ where native graphics works.
# APP_CLICK="Connect TikTok account" ./run-app.sh clicks labels one after another (comma-separated).
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B test-compile exec:exec@run-app -Dapp.click="${APP_CLICK-}"
