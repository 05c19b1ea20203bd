#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the androidx AARs onto the class path,
# runs Debian's aapt to make R and the resource apk that Robolectric loads, and writes the
# test-only network settings (hosts file and keystore for the stand-in speed-test server).
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/aar $T/generated-sources/r

unpack() { # unpack AAR $1 into its own folder, its classes into $2
  local dir=$T/aar/$(basename "$1" .aar)
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  return 0
}

res_args=() packages=()
for aar in $(ls $T/aars/main/*.aar | sort); do
  unpack "$aar" $T/classes
  dir=$T/aar/$(basename "$aar" .aar)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
for aar in $(ls $T/aars/all/*.aar | sort); do
  [ -f "$T/aars/main/$(basename "$aar")" ] || unpack "$aar" $T/test-classes
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets -I $FRAMEWORK -J $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $T/resources.ap_

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.code.sample.yingxinetspeed
PROPS

# The app's speed-test and ping hosts, pointed at this machine for tests and the start command.
HTTPS_HOSTS="bkimg.cdn.bcebos.com vd3.bdstatic.com httpbin.org api.ipify.org"
PING_HOSTS="www.12306.cn www.baidu.com www.jd.com xyq.163.com pvp.qq.com"
for h in $HTTPS_HOSTS $PING_HOSTS localhost; do echo "127.0.0.1 $h"; done > $T/hosts
if [ ! -f $T/speedtest.p12 ]; then
  keytool -genkeypair -keystore $T/speedtest.p12 -storetype PKCS12 -storepass changeit \
    -alias server -keyalg RSA -keysize 2048 -validity 3650 -dname CN=speedtest \
    -ext "SAN=$(for h in $HTTPS_HOSTS; do printf 'dns:%s,' $h; done | sed 's/,$//')" >/dev/null 2>&1
fi
