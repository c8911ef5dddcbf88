#!/bin/bash
# Unpacks the aar dependencies, makes R with Debian's aapt and writes Robolectric's test config.
set -e
target="$1"
base="$(pwd)"
work="$target/aar-unpacked"
mkdir -p "$work" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
resdirs=()
packages=()
unpack() { # folder of aars, classes folder
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name="$(basename "$aar" .aar)"
    [ "$2" != "$target/classes" ] && [ -e "$target/aars/$name.aar" ] && continue
    dir="$work/$name"
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
      [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$2" -x 'META-INF/*'
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then resdirs+=(-S "$dir/res"); fi
    if [ -f "$dir/R.txt" ]; then
      pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
      [ -n "$pkg" ] && packages+=("$pkg")
    fi
  done
}
unpack "$target/aars" "$target/classes"
unpack "$target/test-aars" "$target/test-classes"
extra="$(IFS=:; echo "${packages[*]}")"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${resdirs[@]}" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
mkdir -p src/main/assets
cat > "$target/test-classes/com/android/tools/test_config.properties" <<CFG
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.cms.box.movies
CFG
# The stand-in server's HTTPS side for the code's fixed hosts: a key the test run trusts
# (-Djavax.net.ssl.trustStore) and a hosts file that sends the hosts here (-Djdk.net.hosts.file).
hosts="player.movies.example media.example movies-api.example"
if [ ! -f "$target/standin.jks" ]; then
  keytool -genkeypair -keystore "$target/standin.jks" -storetype JKS -storepass standin -keypass standin \
    -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stand-in server" \
    -ext "SAN=dns:${hosts// /,dns:}" 2>/dev/null
fi
echo "127.0.0.1 localhost $hosts" > "$target/hosts"
