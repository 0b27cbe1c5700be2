#!/usr/bin/env bash
# Maven's generate-sources step (see pom.xml): the AARs' classes, and R plus the resource
# apk made by Debian's aapt from src/main/res and the libraries' res.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t=$root/target
framework=/usr/share/android-framework-res/framework-res.apk

# Classes of earlier builds go, so none stands in for a deleted source.
rm -rf "$t/kotlin-classes" "$t/classes/com/pridero" "$t/classes/com/udojava" "$t/classes/com/daasuu" \
    "$t/classes/kotlinx/android/synthetic" "$t/test-classes/com/pridero"

# Each AAR unpacked once; its classes go where kotlinc, javac and surefire look.
unpack() { # aar, classes dir
    local name dir
    name=$(basename "$1" .aar)
    dir=$t/aar/$name
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir"
        mkdir -p "$dir"
        unzip -q -o "$1" -d "$dir"
        touch "$dir/.done"
    fi
    mkdir -p "$2"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
    return 0
}
for aar in "$t"/aars/main/*.aar; do unpack "$aar" "$t/classes"; done
for aar in "$t"/aars/test/*.aar; do [ -f "$aar" ] && unpack "$aar" "$t/test-classes"; done

# The libraries' res, rewritten where this aapt refuses it, and their packages.
rm -rf "$t/aar-res"
mkdir -p "$t/aar-res/ids/values"
res_args=()
packages=()
ids=()
for aar in "$t"/aars/main/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar/$name
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        while read -r id; do ids+=("$id"); done < <(awk '$1=="int" && $2=="id" {print $3}' "$dir/R.txt")
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        cp -r "$dir/res" "$t/aar-res/$name"
        find "$t/aar-res/$name" -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
        res_args+=(-S "$t/aar-res/$name")
    fi
done
{
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    printf '%s\n' "${ids[@]}" | sort -u | sed 's#.*#    <item type="id" name="&"/>#'
    echo '</resources>'
} > "$t/aar-res/ids/values/ids.xml"

rm -rf "$t/generated-sources/r"
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
    -J "$t/generated-sources/r" -F "$t/resources.ap_" \
    -S "$root/src/main/res" "${res_args[@]}" -S "$t/aar-res/ids" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"

# What Robolectric reads to load the app's manifest and resources.
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.pridero.android
PROPS
