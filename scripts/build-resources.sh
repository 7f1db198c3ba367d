#!/usr/bin/env bash
# Build step run by Maven (generate-sources). Maven puts no AAR on a class path and has no
# Android resource compiler, so this script:
#  1. unpacks each AAR that maven-dependency-plugin copied to target/aar; the classes of the
#     main ones go to target/classes (on the compile and test class paths), the test ones'
#     (androidx.test) stay in target/aar/<name>/classes.jar for surefire;
#  2. copies their res/ with the three fixes Debian's aapt v1 needs;
#  3. runs aapt once: the resource package target/dortano.ap_ (read by Robolectric) and the
#     R classes of the libraries. The app's own R classes are the committed R$*.java, so aapt's
#     jaltavik/ajngf/dortano/R.java is dropped, and so is the string class of androidx.appcompat.R
#     (androidx/appcompat/R$string.java is committed).
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=$base/target
gen=$target/generated-sources/r
work=$target/aar-unpacked
framework=/usr/share/android-framework-res/framework-res.apk
test_aars=" monitor espresso-idling-resource "

rm -rf "$work" "$gen"
mkdir -p "$work" "$gen" "$target/classes"
res_args=()
packages=()
for aar in "$target"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$work/$name
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [[ $test_aars == *" $name "* ]]; then
        continue
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then
            unzip -qq -o "$jar" -d "$target/classes"
        fi
    done
    rm -rf "$target/classes/META-INF"
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt v1 knows no <id name=".."/>, no android:lStar (API 31), and no format on a
        # redeclared android: attribute.
        find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i \
            -e 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' \
            -e '/android:lStar/d' \
            -e 's/<attr format="dimension" name="android:translation\([XYZ]\)"\/>/<attr name="android:translation\1"\/>/g' {} +
        find "$dir/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e '/android:lStar/d' {} +
        res_args+=(-S "$dir/res")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m -J "$gen" -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
    "${res_args[@]}" --auto-add-overlay -I "$framework" -F "$target/dortano.ap_" \
    --extra-packages "$extra"

# android:lStar (0x0101063c, API 31) was dropped for aapt, but androidx.core reads
# R.styleable.ColorStateListItem_android_lStar: put the attribute back into that styleable, in id
# order, and move the indexes after it.
find "$gen" -name R.java -exec perl -0pi -e '
    if (/int\[\] ColorStateListItem = \{\s*([^}]*?)\s*\};/) {
        my @ids = split /,\s*/, $1;
        my $pos = grep { hex($_) < 0x0101063c } @ids;
        splice(@ids, $pos, 0, "0x0101063c");
        my $list = join(", ", @ids);
        s/(int\[\] ColorStateListItem = \{\s*)[^}]*?(\s*\};)/$1$list$2/;
        s/(int ColorStateListItem_\w+ = )(\d+);/$1 . ($2 >= $pos ? $2 + 1 : $2) . ";"/ge;
        s/(int\[\] ColorStateListItem = \{)/int ColorStateListItem_android_lStar = $pos;\n        public static final $1/;
    }' {} +

rm -f "$gen/jaltavik/ajngf/dortano/R.java"
# Drop the nested class "string" of androidx.appcompat.R: it ends at the first line holding "}".
sed -i '/^    public static final class string {/,/^    }/d' "$gen/androidx/appcompat/R.java"
