#!/usr/bin/env bash
# Starts the stand-in servers and the program on the sample package.
# Usage: ./run.sh [port]   (default 8089; the package is written anew in target/sample-package)
set -euo pipefail
cd "$(dirname "$0")"
port="${1:-8089}"
mvn -B -q install -DskipTests
mvn -B -q -pl stubs/servers dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
cp="$PWD/stubs/servers/target/classes:$(cat stubs/servers/target/classpath.txt)"
pkg="$PWD/target/sample-package"
java -cp "$cp" it.torbedex.stubs.SamplePackageMaker "$pkg" "$port"
java -cp "$cp" it.torbedex.stubs.StandInServers "$port" "$PWD/target/uploads.txt" &
servers=$!
trap 'kill $servers' EXIT
cd "$pkg" && java -cp "$cp" it.torbedex.simulatlas.Main
