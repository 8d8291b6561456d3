#!/usr/bin/env bash
# Maven's generate-sources step: unpacks the aar libraries that maven-dependency-plugin copied to
# target/aars into target/classes, links src/main/res with their res/ folders into target/app.ap_
# with aapt2, giving each app resource the id that src/main/java/.../R.java names, and compiles the
# libraries' R classes.
set -euo pipefail
t=target
pkg=com.app.alwaysliveyoga
rm -rf $t/aar $t/res $t/r
mkdir -p $t/aar $t/res $t/r $t/classes
libs=()
packages=()
for aar in $t/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar/$name
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d $t/classes; fi
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o $t/res/"$name".zip
        libs+=(-R $t/res/"$name".zip)
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt2 compile --dir src/main/res -o $t/res/app.zip

# Lines such as "com.app.alwaysliveyoga:layout/activity_main = 0x7f0c001c", read from R.java.
awk -v pkg=$pkg '
    /static final class/ { type = $5 }
    /static final int/ {
        name = $5
        if (type == "style") gsub("_", ".", name)
        sub(";", "", $7)
        print pkg ":" type "/" name " = " $7
    }' src/main/java/com/app/alwaysliveyoga/R.java > $t/stable-ids.txt

aapt2 link -o $t/app.ap_ -I /usr/share/android-framework-res/framework-res.apk \
    --manifest src/main/AndroidManifest.xml --auto-add-overlay "${libs[@]}" -R $t/res/app.zip \
    --stable-ids $t/stable-ids.txt --java $t/r --extra-packages "$(IFS=:; echo "${packages[*]}")"
rm $t/r/com/app/alwaysliveyoga/R.java
javac -nowarn -d $t/classes $(find $t/r -name R.java)
