#!/usr/bin/env python3
"""Merges Android libraries (AARs) for a plain Maven build.

usage: merge_aars.py <folder of .aar files> <classes folder> [<res folder>]

Every AAR's classes.jar and libs/*.jar are unpacked into the classes folder (the first copy of a class
wins). With a res folder, each AAR that has resources gets <res folder>/<aar name>/res and a file
`package` holding its manifest package, for aapt. Debian's aapt (aapt1) rejects four forms that aapt2
writes into AARs; they are rewritten here: <id name=.../> items, format= on android: attributes in a
declare-styleable, an attribute repeated in one declare-styleable, and @id/ references in layouts.
"""
import os
import re
import shutil
import sys
import zipfile

SKIPPED = re.compile(r"^META-INF/.*\.(SF|RSA|DSA|EC)$|(^|/)module-info\.class$|^META-INF/versions/")
STYLEABLE = re.compile(r"(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)", re.S)
ATTR = re.compile(r"<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>", re.S)


def unpack_jar(data, classes):
    with zipfile.ZipFile(data) as jar:
        for entry in jar.infolist():
            if entry.is_dir() or SKIPPED.search(entry.filename):
                continue
            target = os.path.join(classes, entry.filename)
            if os.path.exists(target):
                continue
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with jar.open(entry) as src, open(target, "wb") as dst:
                shutil.copyfileobj(src, dst)


def fix_styleable(match):
    seen = set()

    def one(attr):
        text = attr.group(0)
        name = re.search(r'name="([^"]+)"', text).group(1)
        if name in seen:
            return ""
        seen.add(name)
        if name.startswith("android:"):
            text = re.sub(r'\s+format="[^"]*"', "", text)
        return text

    return match.group(1) + ATTR.sub(one, match.group(2)) + match.group(3)


def fix_resource(path, text):
    folder = path.split("/")[-2]
    if folder.startswith("values"):
        text = re.sub(r"<id(?=[\s/>])", '<item type="id"', text)
        text = text.replace("</id>", "</item>")
        text = STYLEABLE.sub(fix_styleable, text)
    elif folder.startswith("layout"):
        text = text.replace('"@id/', '"@+id/')
    return text


def unpack_res(aar, name, res_root):
    entries = [e for e in aar.infolist() if e.filename.startswith("res/") and not e.is_dir()]
    if not entries:
        return
    home = os.path.join(res_root, name)
    for entry in entries:
        target = os.path.join(home, entry.filename)
        os.makedirs(os.path.dirname(target), exist_ok=True)
        data = aar.read(entry)
        if entry.filename.endswith(".xml"):
            data = fix_resource(entry.filename, data.decode("utf-8")).encode("utf-8")
        with open(target, "wb") as dst:
            dst.write(data)
    manifest = aar.read("AndroidManifest.xml").decode("utf-8")
    package = re.search(r'\bpackage="([^"]+)"', manifest).group(1)
    with open(os.path.join(home, "package"), "w") as out:
        out.write(package)


def main(aars, classes, res_root=None):
    os.makedirs(classes, exist_ok=True)
    if res_root:
        shutil.rmtree(res_root, ignore_errors=True)
    for name in sorted(os.listdir(aars)):
        if not name.endswith(".aar"):
            continue
        with zipfile.ZipFile(os.path.join(aars, name)) as aar:
            for entry in aar.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    unpack_jar(aar.open(entry), classes)
            if res_root:
                unpack_res(aar, name[:-4], res_root)


if __name__ == "__main__":
    main(*sys.argv[1:])
