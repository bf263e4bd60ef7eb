#!/bin/sh
# Unpacks the support AARs, puts their classes beside the app's, and makes R and the resource apk with aapt.
set -e
T=target
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
for aar in $(find $T/aars $T/test-aars -name '*.aar'); do
    dir=${aar%.aar}
    [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
    case $aar in $T/aars/*) out=$T/classes ;; *) out=$T/test-classes ;; esac
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $out
done
pkgs=""; res=""
for m in $(find $T/aars -name AndroidManifest.xml); do
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
    pkgs="$pkgs${pkgs:+:}$p"
    [ -d "$(dirname "$m")/res" ] && res="$res -S $(dirname "$m")/res"
done
aapt package -f -m --auto-add-overlay --extra-packages "$pkgs" -M src/main/AndroidManifest.xml \
    -S src/main/res $res -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r -F $T/resources.ap_
