#!/bin/sh
# Links the app's resources with every AAR's (Debian's aapt): R.java for each package, and the
# resource APK that Robolectric reads. Arguments: project dir, unpacked AAR dir, R source dir, APK path.
set -e
project=$1; aars=$2; rdir=$3; apk=$4
mkdir -p "$rdir"
res="-S $project/src/main/res"
pkgs="com.melritix.common"
for d in "$aars"/*/; do
    [ -d "$d/res" ] && res="$res -S ${d}res"
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    [ -n "$p" ] && pkgs="$pkgs:$p"
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -I /usr/share/android-framework-res/framework-res.apk \
    -M "$project/src/main/AndroidManifest.xml" $res \
    --extra-packages "$pkgs" -J "$rdir" -F "$apk"
