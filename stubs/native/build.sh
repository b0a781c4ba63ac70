#!/bin/sh
# Builds the native-library stand-ins (native_values.c) into $1 (default target/native), one per library name.
set -e
cd "$(dirname "$0")"
out=${1:-../../target/native}
mkdir -p "$out"
jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
build() { # <library name> [extra flags]
  name=$1; shift
  cc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" -DLIB_NAME="\"$name\"" "$@" -o "$out/lib$name.so" native_values.c
}
build cea-native-lib -DCEA_NATIVE_LIB
build cea-pay-native-lib
build cea-pay-native-lib-hml
build cea-pay-native-lib-dev
