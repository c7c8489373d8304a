#!/bin/sh
# Unpacks the AndroidX AARs (classes onto the class path, res for aapt) and makes R and the resource apk.
set -e
t=target
rm -rf $t/aar $t/generated-sources/r; mkdir -p $t/aar $t/classes $t/generated-sources/r
res=""
# the R packages that the code imports besides the app's own
pkgs=":com.didi.sdk.business.core.sfc:com.didi.sdk.business.core.home:com.didi.sdk.business.core.statedetection"
pkgs="$pkgs:com.didi.sdk.business.view:com.didi.sdk.tools.widgets:com.didi.sdk.foundation.permission"
pkgs="$pkgs:com.didi.sdk.foundation.push:com.didi.map.lib:com.didi.one.unifylogin.login:com.sdk.address"
for f in $t/aar-files/*.aar; do
  d=$t/aar/$(basename "$f" .aar); mkdir -p "$d"; unzip -oq "$f" -d "$d"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  [ -f "$d/classes.jar" ] && unzip -oq "$d/classes.jar" -d $t/classes
  # aapt 1 knows <item type="id"/>, not the short <id/> form that newer AARs use
  [ -d "$d/res" ] && res="$res -S $d/res" && find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name=|<item type="id" name=|g' {} +
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  --extra-packages "${pkgs#:}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_
