#!/usr/bin/env bash
# Build step run by Maven (generate-sources): Maven resolves the AAR libraries but puts none on a
# class path, so this unpacks each one's classes into target/classes (test-only ones into
# target/test-aar-classes) and links all resources with aapt into R classes and target/resources.ap_.
# Usage: tools/android-build.sh <framework-res.apk> <jetifier class path>
set -euo pipefail
framework=$1
jetifier_classpath=$2
t=target
rm -rf $t/aar $t/assets $t/generated-sources/r
mkdir -p $t/aar $t/assets $t/classes $t/test-aar-classes $t/generated-sources/r

runtime_aars=$(tr ':' '\n' < $t/aars.txt)
test_aars=$(tr ':' '\n' < $t/test-aars.txt | grep -vxF -f <(echo "$runtime_aars"))

# Unpacks an AAR into target/aar/<name> and its jars into the given classes folder.
unpack() {
    local out=$t/aar/$(basename "$1" .aar)
    mkdir -p "$out/res"
    unzip -qo "$1" -d "$out"
    for jar in "$out"/classes.jar "$out"/libs/*.jar; do
        # exit code 11: the jar has no META-INF to leave out
        [ ! -f "$jar" ] || unzip -qo "$jar" -d "$2" -x 'META-INF/*' 2> /dev/null || [ $? -eq 11 ]
    done
    echo "$out"
}

res_args=()
packages=()
for aar in $runtime_aars; do
    case $aar in
        *ahbottomnavigation*)
            java -cp "$jetifier_classpath" tools/Jetify.java "$aar" $t/ahbottomnavigation-androidx.aar
            aar=$t/ahbottomnavigation-androidx.aar ;;
    esac
    out=$(unpack "$aar" $t/classes)
    res_args+=(-S "$out/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -n 1)")
    [ -d "$out/assets" ] && cp -r "$out/assets/." $t/assets/
done
for aar in $test_aars; do
    unpack "$aar" $t/test-aar-classes > /dev/null
done

# aapt v1 reads these library resources only in an older spelling of the same meaning.
find $t/aar -path '*/res/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
find $t/aar -path '*/res/layout*' -name '*.xml' -exec sed -i 's#="@id/#="@+id/#g' {} +

extra=$(printf '%s\n' "${packages[@]}" | grep -vx 'com.norvedor' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -I "$framework" \
    -S src/main/res "${res_args[@]}" \
    --extra-packages "$extra" -A $t/assets \
    -J $t/generated-sources/r -F $t/resources.ap_
