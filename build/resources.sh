#!/usr/bin/env bash
# Resource step of the build (Maven's initialize phase, after the AARs are copied and the
# built sources laid out in target/src-java):
#  1. unpacks each AAR: its classes onto the compile classpath (target/classes), a test-only
#     AAR's onto the test classpath (target/test-classes), its res/ rewritten for aapt v1;
#  2. runs aapt over src/main/res and every AAR's res, writing R.java for the app's package,
#     each AAR's package and each package whose R the built sources use, and the resource apk;
#  3. writes the config that points Robolectric at that apk.
set -euo pipefail
T=target
APP=com.ss.android.lark
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
X=$T/aar-x
mkdir -p $X $T/classes $T/test-classes

unpack() { # aar, classes dir
  local aar=$1 out=$2 name dir
  name=$(basename "$aar" .aar); dir=$X/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then python3 build/fix_res.py "$dir/res" "$dir/res-fixed"; fi
    touch "$dir/.done"
  fi
  # the classes go again whenever their marker is gone from the classes dir
  if [ ! -f "$out/.aar-$name" ]; then
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -q -o "$jar" -d "$out" -x "META-INF/*" 2>/dev/null || true
      # Kotlin finds a library's top-level functions (core-ktx's extensions) by its module file
      unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$out" 2>/dev/null || true
    done
    touch "$out/.aar-$name"
  fi
}

res_dirs=() ; packages=()
for aar in $T/aars/*.aar; do
  unpack "$aar" $T/classes
  name=$(basename "$aar" .aar)
  [ -d "$X/$name/res-fixed" ] && res_dirs+=(-S "$X/$name/res-fixed")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$X/$name/AndroidManifest.xml" | head -1)")
done
for aar in $T/aars-test/*.aar; do
  [ -f "$T/aars/$(basename "$aar")" ] || unpack "$aar" $T/test-classes
done

# every package whose R the built sources or stand-ins use
while read -r p; do packages+=("$p"); done < <(python3 build/r_packages.py $T/src-java stubs)
extra=$(printf '%s\n' "${packages[@]}" | grep -v "^$APP\$" | grep . | sort -u | paste -sd: -)

R=$T/generated-sources/r
rm -rf $R; mkdir -p $R $T/res-empty
# the app's assets go into the apk too: Robolectric reads them from there
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" "${assets[@]}" \
  -I $FRAMEWORK -J $R --extra-packages "$extra" -F $T/resources.ap_

# drop aapt's javadoc tables (5x smaller, twice as fast to compile)
find $R -name R.java -print0 | xargs -0 perl -0pi -e 's{/\*.*?\*/}{}gs; s{^\s*//.*\n}{}gm; s{\n\s*\n}{\n}g'
# the code also reads ids as R.ViewIds.x, R.ResourceIds.x and R.FloatingViewIds.x: those name R.id
find $R -name R.java -print0 | xargs -0 perl -0pi -e '
  s/public static final class id \{/public static class id {/;
  s/\}\s*\z/    public static final class ViewIds extends id {}\n    public static final class ResourceIds extends id {}\n    public static final class FloatingViewIds extends id {}\n}\n/ if /public static class id \{/;'
# the app's R is extended by first-commit R classes: let it be, with every resource type
perl -0pi -e '
  s/public final class R \{/public class R {\n    protected R(int unused) {}/;
  s/public static final class (\w+) \{/public static class $1 {/g;
  for my $t (qw(anim animator array attr bool color dimen drawable font fraction id integer interpolator layout menu mipmap navigation plurals raw string style styleable transition xml)) {
    s/\}\s*\z/    public static class $t {}\n}\n/ unless /public static class $t \{/;
  }' $R/${APP//.//}/R.java

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=$APP
PROPS
