#!/usr/bin/env bash
# Run by maven-antrun at generate-sources (see pom.xml): lays out the sources that are in the build,
# puts the Android libraries that Ivy retrieved on the class path (target/classes), makes R with
# Debian's aapt from the app's and the libraries' resources, and writes Robolectric's test config.
set -euo pipefail
base=$1 pkg=$2 excludes=$3
t=$base/target libs=$base/target/android-libs aar=$base/target/aar classes=$base/target/classes

# 1. Sources: src/main/java and stubs/, less the exclude list (entries may be globs).
rm -rf "$t/app-src" && mkdir -p "$t/app-src" "$classes"
cp -r "$base/src/main/java/." "$t/app-src/"
if [ -d "$base/stubs" ]; then cp -r "$base/stubs/." "$t/app-src/"; fi
(cd "$t/app-src" && for p in $excludes; do rm -rf $p; done)

# 2. Library classes into target/classes, once per set of libraries; a class in two archives fails.
stamp=$(ls "$libs" | md5sum | cut -c1-32)
if [ "$(cat "$t/libs.stamp" 2>/dev/null)" != "$stamp" ]; then
  rm -rf "$aar" && mkdir -p "$aar" && : > "$t/class-list"
  for f in "$libs"/*; do
    n=$(basename "$f") && n=${n%.*}
    jars=$f
    if [[ $f == *.aar ]]; then
      unzip -qo "$f" -d "$aar/$n"
      jars=$(ls "$aar/$n/classes.jar" "$aar/$n"/libs/*.jar 2>/dev/null || true)
    fi
    for j in $jars; do
      unzip -Z1 "$j" | grep '\.class$' | grep -v '^META-INF/\|module-info\.class' | sed "s|\$| $n|" >> "$t/class-list" || true
      unzip -qo "$j" -d "$classes" -x 'META-INF/versions/*' module-info.class 'META-INF/*.SF' 'META-INF/*.RSA' \
        'META-INF/*.DSA' META-INF/MANIFEST.MF > /dev/null 2>&1 || [ $? -eq 11 ]
    done
  done
  dups=$(cut -d' ' -f1 "$t/class-list" | sort | uniq -d | head -5)
  if [ -n "$dups" ]; then
    for c in $dups; do grep "^$c " "$t/class-list"; done
    echo "prepare.sh: classes found in two archives (a version mix)" >&2 && exit 1
  fi

  # aapt v1 knows neither API 30+ folders nor aapt2's syntax: rewrite the libraries' resources.
  find "$aar" -path '*/res/*' -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)$' -prune -exec rm -rf {} +
  for r in "$aar"/*/res; do
    macros=$(cat "$r"/values/*.xml 2>/dev/null | perl -ne 'print "$1=$2\n" while /<macro name="([^"]+)">([^<]*)<\/macro>/g' || true)
    find "$r" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
      BEGIN { %m = map { split /=/, $_, 2 } split /\n/, q{'"$macros"'} }
      s/\@macro\/([\w.]+)/$m{$1}/g;
      s/<macro name="[^"]+">[^<]*<\/macro>//g;
      s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
      s/<dimen name="([^"]+)">([^<]*%)<\/dimen>/<item type="dimen" name="$1">$2<\/item>/g;
      s/"\@id\//"\@+id\//g;
      s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g;
      s/<attr name="android:lStar"\s*\/>/<attr name="android_lStar" format="float"\/>/g;
      s/\s+android:lStar="[^"]*"//g;'
  done
  echo "$stamp" > "$t/libs.stamp"
  rm -f "$t/res.stamp"
fi

# 3. R for the app and for each library whose classes read their own R, then compiled.
rstamp=$( (cat "$t/libs.stamp"; find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" -type f -print0 \
  | sort -z | xargs -0 cat) | md5sum | cut -c1-32)
if [ "$(cat "$t/res.stamp" 2>/dev/null)" != "$rstamp" ]; then
  res=(-S "$base/src/main/res") extra=()
  for d in "$aar"/*/; do
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -f "$d/classes.jar" ] && [ "$(unzip -p "$d/classes.jar" | grep -ac "${p//.//}/R\\$" || true)" != 0 ]; then
      extra+=("$p")
    fi
  done
  rm -rf "$t/generated-sources/r" && mkdir -p "$t/generated-sources/r"
  aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${extra[*]}")" \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"
  find "$t/generated-sources/r" -name R.java -print0 | xargs -0 javac --release 17 -nowarn -d "$classes"
  echo "$rstamp" > "$t/res.stamp"
fi

# 4. Robolectric reads the manifest and the binary resources from here.
mkdir -p "$t/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$base/src/main/AndroidManifest.xml" "$t/resources.ap_" "$pkg" > "$t/test-classes/com/android/tools/test_config.properties"
