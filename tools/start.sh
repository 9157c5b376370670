#!/usr/bin/env bash
# Starts the app under Robolectric (src/test/java/li/yapp/sdk/Start.java): prints each screen and
# saves its screenshot under target/screens/. Arguments: activation code and SKU (optional).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
java -Drobolectric.usePreinstrumentedJars=false -Dstart.code="${1:-demo}" -Dstart.sku="${2:-li.yapp.demo}" \
    -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" org.junit.runner.JUnitCore li.yapp.sdk.Start
