#!/usr/bin/env bash
# Generates R.java (app + androidx library packages) and a binary resources apk for Robolectric,
# with Debian's aapt (Android 10) against Debian's framework-res.apk (API 29).
# usage: aapt-res.sh <AndroidManifest.xml> <app res dir> <dir of unpacked AARs> <out dir> <framework-res.apk> [aapt]
set -euo pipefail
MANIFEST=$1; APPRES=$2; AARDIR=$3; OUT=$4; FW=$5; AAPT=${6:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install android-framework-res" >&2; exit 1; }
WORK=$OUT/lib-res; GEN=$OUT/r-java
rm -rf "$WORK" "$GEN"; mkdir -p "$WORK" "$GEN"

# Framework symbols this aapt can link against.
"$AAPT" dump resources "$FW" 2>/dev/null | grep -oE 'spec resource 0x01[0-9a-f]{6} android:[a-z]+/[A-Za-z0-9_.]+' \
  | awk '{print $4}' | sort -u > "$OUT/fw-res.txt"
sed -n 's|^android:attr/||p' "$OUT/fw-res.txt" > "$OUT/fw-attrs.txt"

# Library res folders (only AARs that have resources and a non-empty R.txt), each copied so it can be patched.
S_ARGS=(); PKGS=()
for d in "$AARDIR"/*/; do
  [ -d "$d/res" ] && [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  cp -r "$d/res" "$WORK/$pkg"
  S_ARGS+=(-S "$WORK/$pkg"); PKGS+=("$pkg")
done

# Patch 1: aapt2-only shorthand <id name="x"/>  ->  <item type="id" name="x"/>
find "$WORK" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +

# Patch 2: android: attributes newer than API 29 (android:lStar in androidx.core, android:clipToOutline in glance): drop their uses.
{ grep -rhoE '(android:[A-Za-z_]+=|name="android:[A-Za-z_]+")' "$WORK" || true; } \
  | sed -E 's/name="android:([A-Za-z_]+)"/\1/; s/android:([A-Za-z_]+)=/\1/' | sort -u | comm -23 - "$OUT/fw-attrs.txt" > "$OUT/dropped-attrs.txt"
while read -r X; do
  grep -rl "android:$X" "$WORK" | xargs -r sed -i -E \
    "/<attr name=\"android:$X\"[^>]*\/>/d; /<item name=\"android:$X\">[^<]*<\/item>/d; s/[[:space:]]android:$X=\"[^\"]*\"//g"
done < "$OUT/dropped-attrs.txt"

# Patch 3: references to framework resources newer than API 29 (@android:color/system_accent1_100, ...):
# drop the value line in values*/ files, drop the whole file elsewhere (only -v31 alternatives use them).
{ grep -rhoE '@android:[a-z]+/[A-Za-z0-9_.]+' "$WORK" || true; } | sed 's/^@//' | sort -u | comm -23 - "$OUT/fw-res.txt" > "$OUT/dropped-fw-refs.txt"
while read -r R; do
  for f in $(grep -rlF "@$R" "$WORK" || true); do
    case "$f" in
      */values*) sed -i "\|@$R[^A-Za-z0-9_.]|d" "$f" ;;
      *) rm -f "$f" ;;
    esac
  done
done < "$OUT/dropped-fw-refs.txt"

# foregroundServiceType="specialUse" (API 34) is unknown to this aapt: drop it from aapt's copy (Robolectric reads the text manifest).
sed "s/ *android:foregroundServiceType=\"specialUse\"//" "$MANIFEST" > "$OUT/AndroidManifest.xml"
MANIFEST=$OUT/AndroidManifest.xml

EXTRA=$(IFS=:; echo "${PKGS[*]}")
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" -S "$APPRES" "${S_ARGS[@]}" \
  -I "$FW" -J "$GEN" -F "$OUT/resources.ap_" \
  --extra-packages "$EXTRA" --output-text-symbols "$OUT"
# Styleable indexes of dropped android: attributes (androidx.core reads R.styleable.ColorStateListItem_android_lStar):
# alias them to the same-named app attribute (ColorStateListItem_lStar) so library code does not hit NoSuchFieldError.
while read -r X; do
  { grep -rlE "int [A-Za-z0-9_]+_${X} *=" "$GEN" || true; } | xargs -r sed -i -E \
    "s/^([[:space:]]*)public static (final )?int ([A-Za-z0-9_]+)_${X} *= *([0-9a-fx]+);/&\n\1public static \2int \3_android_${X} = \4;/"
done < "$OUT/dropped-attrs.txt"

echo "aapt: R for app + ${#PKGS[@]} library packages; dropped attrs: $(tr '\n' ' ' < "$OUT/dropped-attrs.txt"); dropped framework refs: $(wc -l < "$OUT/dropped-fw-refs.txt")"
