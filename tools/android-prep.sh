#!/usr/bin/env bash
# Called by exec-maven-plugin at generate-sources:
#   android-prep.sh <module dir> <build dir> <framework-res.apk> "<AARs to jetify>" "<extra R packages>"
# 1. jetifies the named AARs (they still name android.support), then unzips every AAR that
#    maven-dependency-plugin copied to target/aar/{main,test}
# 2. puts each AAR's classes.jar (and libs/*.jar) into target/classes (main) or target/test-classes (test)
# 3. runs Debian's aapt2 on the module's manifest + res/ + assets/ and every AAR's res/, generating
#    target/generated-sources/r/**/R.java (module package, every library package, every package that
#    has a hand-written R.java, the extra packages) and target/resources.ap_ (what Robolectric loads);
#    every id of a hand-written R.java is pinned with --stable-ids
# 4. drops generated R.java files whose package already has a hand-written R.java in src/main/java,
#    and fails if a hand-written constant differs from the resource table
set -euo pipefail
exec </dev/null # reads no input: what is typed for a session started in the same build stays for it
BASE=$1; OUT=$2; FRAMEWORK=$3; JETIFY=${4:-}; EXTRA_PKGS=${5:-}
TOOLS=$(cd "$(dirname "$0")" && pwd)
MAIN_SRC=$BASE/src/main
AARS=$OUT/aars; GEN=$OUT/generated-sources/r

rm -rf "$AARS" "$GEN" "$OUT/aapt2"; mkdir -p "$AARS/main" "$AARS/test" "$GEN" "$OUT/classes" "$OUT/test-classes" "$OUT/aapt2"

if [ -n "$JETIFY" ]; then
  maps=()
  for name in $JETIFY; do
    src=$OUT/aar/main/$name.aar
    [ -e "$src" ] || { echo "jetify: $src not found" >&2; exit 1; }
    mv "$src" "$OUT/aar/$name.support.aar"
    maps+=("$OUT/aar/$name.support.aar" "$src")
  done
  java -cp "$OUT/jetifier/*" "$TOOLS/Jetify.java" "${maps[@]}"
fi

for kind in main test; do
  dest=$OUT/classes; [ $kind = test ] && dest=$OUT/test-classes
  for aar in "$OUT"/aar/$kind/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$AARS/$kind/$name"
    for jar in "$AARS/$kind/$name"/classes.jar "$AARS/$kind/$name"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$dest"; fi
    done
  done
done

# library packages: every AAR with resources or a non-empty R.txt (as AGP does)
extra=(); links=()
for d in "$AARS"/main/*; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && { [ -s "$d/R.txt" ] || [ -d "$d/res" ]; }; then extra+=("$pkg"); fi
  if [ -d "$d/res" ]; then               # -R overlays: last wins, so libraries first and the app last
    aapt2 compile --dir "$d/res" -o "$OUT/aapt2/$(basename "$d").zip"
    links+=(-R "$OUT/aapt2/$(basename "$d").zip")
  fi
done
# packages that already have a hand-written R.java: generate them too (compared, then dropped below)
hand_r=()
while IFS= read -r hand; do
  hand_r+=("$hand")
  rel=${hand#"$MAIN_SRC/java/"}; extra+=("$(dirname "$rel" | tr / .)")
done < <(find "$MAIN_SRC/java" -name R.java 2>/dev/null | sort)
for p in ${EXTRA_PKGS//:/ }; do extra+=("$p"); done
extra_joined=$(IFS=:; echo "${extra[*]}")
assets=(); [ -d "$MAIN_SRC/assets" ] && assets=(-A "$MAIN_SRC/assets")

if [ -d "$MAIN_SRC/res" ]; then
  aapt2 compile --dir "$MAIN_SRC/res" -o "$OUT/aapt2/app.zip"
  links+=(-R "$OUT/aapt2/app.zip")
fi
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MAIN_SRC/AndroidManifest.xml" | head -1)
stable=()
if [ ${#hand_r[@]} -gt 0 ]; then
  python3 "$TOOLS/stable-ids.py" "$app_pkg" "${hand_r[@]}" > "$OUT/aapt2/stable-ids.txt"
  stable=(--stable-ids "$OUT/aapt2/stable-ids.txt")
fi
aapt2 link -o "$OUT/resources.ap_" -I "$FRAMEWORK" --manifest "$MAIN_SRC/AndroidManifest.xml" \
  "${links[@]}" --auto-add-overlay "${assets[@]}" --java "$GEN" "${stable[@]}" \
  --output-text-symbols "$OUT/R.txt" ${extra_joined:+--extra-packages "$extra_joined"}

# hand-written R classes win over generated ones; check their numbers against the table
status=0
for hand in "${hand_r[@]}"; do
  rel=${hand#"$MAIN_SRC/java/"}
  if [ -f "$GEN/$rel" ]; then
    python3 "$TOOLS/compare-r.py" "$hand" "$GEN/$rel" || status=1
    rm -f "$GEN/$rel"
  fi
done
echo "android-prep: ${#extra[@]} extra R packages, R.java in $GEN"
exit $status
