#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class path and
# runs aapt over src/main/res and the AARs' res/ to make R.java (for com.calrezo and each AAR
# package) and target/resources.ap_, which Robolectric loads.
set -e
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
res_args=()
packages=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"; touch "$dir"
  fi
  case "$name" in
    androidx.*) dest=$T/test-classes ;;   # Robolectric's own AARs: test class path only
    *) dest=$T/classes ;;
  esac
  [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -d "$dest"
  case "$name" in androidx.*) continue ;; esac
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK" -J $T/generated-sources/r -F $T/resources.ap_ ${extra:+--extra-packages "$extra"}
# The server stand-in's TLS key (target/standin.p12) and a trust store holding its certificate,
# which the tests' JVM trusts (pom.xml, surefire's argLine).
if [ ! -f $T/standin-trust.p12 ]; then
  rm -f $T/standin.p12
  keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=127.0.0.1 \
    -ext san=ip:127.0.0.1 -keystore $T/standin.p12 -storetype PKCS12 -storepass standin -noprompt 2>/dev/null
  keytool -exportcert -alias standin -keystore $T/standin.p12 -storepass standin -rfc -file $T/standin.pem >/dev/null
  keytool -importcert -alias standin -file $T/standin.pem -keystore $T/standin-trust.p12 -storetype PKCS12 \
    -storepass standin -noprompt >/dev/null
fi
