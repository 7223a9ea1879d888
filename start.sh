#!/usr/bin/env bash
# Builds if needed, then starts the stand-in server of stubs/ in server/ (git-ignored) with the
# plug-in jar in server/plugins/; console lines come from standard input.
set -e
cd "$(dirname "$0")"
mvn -q -B -Dstyle.color=never -f stubs/pom.xml install </dev/null >&2
mvn -q -B -Dstyle.color=never package -DskipTests </dev/null >&2
mkdir -p server/plugins
cp target/LobbySystemX.jar server/plugins/
cd server
exec java -cp '../stubs/target/*:../stubs/target/lib/*' org.bukkit.Server
