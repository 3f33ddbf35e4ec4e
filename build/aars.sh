#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied into target/aars (classes into
# target/classes, test-only ones into target/test-classes) and makes R with Debian's aapt
# from src/main/res and each AAR's res, and tells Robolectric where the resources are.
# usage: aars.sh [build dir, default target]
set -e
T=${1:-target}
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
res=(); pkgs=()
for a in $T/aars/*.aar; do
    n=$(basename "$a" .aar); d=$T/aar/$n
    case "$n" in androidx.test*) out=$T/test-classes;; *) out=$T/classes;; esac
    if [ ! -f "$d/.done" ] || [ "$a" -nt "$d/.done" ]; then
        rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$j" ] || continue
            unzip -qo "$j" -d "$out" -x 'META-INF/*' || [ $? -eq 11 ]   # 11: nothing but META-INF
        done
        touch "$d/.done"
    fi
    case "$n" in androidx.test*) continue;; esac
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    ${extra:+--extra-packages "$extra"} \
    -J $T/generated-sources/r -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.veldelor.cloudmusic\n' \
    "$PWD/src/main/AndroidManifest.xml" "$(cd $T && pwd)/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
