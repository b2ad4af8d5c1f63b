#!/usr/bin/env bash
# Helper for building an Android app with plain Maven (no Gradle, no Android SDK).
#   aar.sh unpack <dir of *.aar> <unpack dir> <classes dir>
#       unzips each AAR into <unpack dir>/<aar name>/ and its classes.jar + libs/*.jar into <classes dir>
#   aar.sh aapt <project basedir> <unpack dir> <target dir>
#       runs aapt (v1, Debian) over src/main/res + every AAR's res -> <target>/generated-sources/r, <target>/resources.ap_
set -euo pipefail
cmd=$1; shift
case "$cmd" in
unpack)
  src=$1; out=$2; classes=$3
  mkdir -p "$out" "$classes"
  shopt -s nullglob
  for f in "$src"/*.aar; do
    d="$out/$(basename "$f" .aar)"
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$f" -d "$d"
    # aapt v1 does not know aapt2's <id name="x"/> shorthand in values: rewrite to <item type="id" name="x"/>
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$classes"
    done
  done
  ;;
aapt)
  base=$1; aars=$2; target=$3
  framework=/usr/share/android-framework-res/framework-res.apk
  command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
  [ -f "$framework" ] || { echo "$framework missing: apt-get install android-framework-res" >&2; exit 1; }
  res_args=(); pkgs=()
  for d in "$aars"/*/; do
    d=${d%/}
    # material: only its classes are needed (SmartRefreshLayout's DesignUtil links AppBarLayout); its res needs
    # ConstraintLayout attrs and aapt2-only forward ids that Debian's aapt v1 rejects, and no app layout uses it
    case "$(basename "$d")" in material-*) continue;; esac
    # only AARs that ship resources get a -S and an R class
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      res_args+=(-S "$d/res")
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
      [ -n "$pkg" ] && pkgs+=("$pkg")
    fi
  done
  extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
  # resources of the replacements and stand-ins in stubs/ (their packages' R classes come from the app's R)
  [ -d "$base/stubs/res" ] && res_args=(-S "$base/stubs/res" "${res_args[@]}")
  assets=()
  [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
  rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
  set -x
  aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -I "$framework" \
    -S "$base/src/main/res" "${res_args[@]}" \
    "${assets[@]}" \
    --extra-packages "$extra" \
    -J "$target/generated-sources/r" \
    -F "$target/resources.ap_"
  ;;
*) echo "unknown command $cmd" >&2; exit 2;;
esac
