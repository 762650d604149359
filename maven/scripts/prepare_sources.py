#!/usr/bin/env python3
"""Stages the sources that are in the build and makes R with Debian's aapt.

usage: prepare_sources.py <project root> <out folder> <aar res folder> <R package> [<R package> ...]

Copies src/main/java and stubs/java into <out>/java, leaving out each file named in maven/not-in-build.txt (the
first-commit files that do not compile yet, and new classes that wait for them), and prints how many first-commit
sources are in. Then runs
aapt over src/main/AndroidManifest.xml, src/main/res and every AAR's res folder: R.java for each package
given and for each AAR's package goes into <out>/java, the resource package into <out>/resources.ap_.
"""
import os
import shutil
import subprocess
import sys

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
FIRST_COMMIT_SOURCES = 1711
FIRST_COMMIT = "e5d32b6431610e62efb9a912801fd2f9c6775371"


def not_in_build(root):
    with open(os.path.join(root, "maven", "not-in-build.txt")) as listing:
        return {line.split()[0] for line in listing if line.strip() and not line.startswith("#")}


def stage(root, java_out):
    left_out = not_in_build(root)
    shutil.rmtree(java_out, ignore_errors=True)
    for sources in (os.path.join(root, "src", "main", "java"), os.path.join(root, "stubs", "java")):
        for folder, _, files in os.walk(sources):
            for name in files:
                path = os.path.relpath(os.path.join(folder, name), sources)
                if path not in left_out:
                    os.makedirs(os.path.join(java_out, os.path.dirname(path)), exist_ok=True)
                    shutil.copyfile(os.path.join(folder, name), os.path.join(java_out, path))
    first = subprocess.run(["git", "-C", root, "ls-tree", "-r", "--name-only", FIRST_COMMIT, "src/main/java"],
                           capture_output=True, text=True).stdout.split()
    count = sum(1 for path in first if os.path.relpath(path, "src/main/java") not in left_out)
    print(f"first-commit sources in the build: {count} of {len(first) or FIRST_COMMIT_SOURCES}")


def aapt(root, out, java_out, aar_res, packages):
    app_res = os.path.join(root, "src", "main", "res")
    res = ["-S", app_res] if os.path.isdir(app_res) else []
    for aar in sorted(os.listdir(aar_res)):
        res += ["-S", os.path.join(aar_res, aar, "res")]
        with open(os.path.join(aar_res, aar, "package")) as package:
            packages.append(package.read().strip())
    extra = sorted(set(packages[1:]) - {packages[0]})
    subprocess.run(["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                    "-M", os.path.join(root, "src", "main", "AndroidManifest.xml"), "-I", FRAMEWORK,
                    *res, "-J", java_out, "-F", os.path.join(out, "resources.ap_"),
                    "--custom-package", packages[0], "--extra-packages", ":".join(extra)], check=True)


def main(root, out, aar_res, *packages):
    java_out = os.path.join(out, "java")
    stage(root, java_out)
    aapt(root, out, java_out, aar_res, list(packages))


if __name__ == "__main__":
    main(*sys.argv[1:])
