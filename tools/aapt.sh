#!/bin/bash
# Unpacks the classes of each AAR onto the class path and links all resources with Debian's aapt.
set -e
T=target
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
S=""; P=""
for a in $T/aar/*.aar; do
  d=${a%.aar}; rm -rf $d; unzip -q -o $a -d $d
  # aapt (v1) wants "@+id/" where a library layout names an id before defining it
  [ -d $d/res ] && grep -rl '"@id/' $d/res | xargs -r sed -i 's#"@id/#"@+id/#g'
  # and <item type="id"> where newer libraries write <id name="..."/>
  [ -d $d/res ] && grep -rl '<id name=' $d/res | xargs -r sed -i 's#<id name=#<item type="id" name=#g'
  [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $T/classes
  if [ -d $d/res ]; then
    S="$S -S $d/res"
    P="${P:+$P:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$P" \
  -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.evtara.sy
P
