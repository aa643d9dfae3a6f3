#!/usr/bin/env python3
"""Rewrites a copy of an AAR's res/ so that Debian's aapt (v1) takes it.
usage: fix_res.py SRC_RES DEST_RES"""
import os, re, shutil, sys

src, dest = sys.argv[1], sys.argv[2]
macros = {}
ANDROID_ATTR_FORMAT = re.compile(r'<attr\s+(?:format="[^"]*"\s+)?(name="android:[^"]+")(?:\s+format="[^"]*")?')
ID = re.compile(r'<id\s+name="([^"]+)"\s*(/>|>\s*</id>)')
PERCENT_DIMEN = re.compile(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)\s*</dimen>')
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>\s*')
LSTAR_ATTR = re.compile(r'<attr\s+name="android:lStar"\s*/>')
LSTAR_VALUE = re.compile(r'\s+android:lStar="[^"]*"')


def too_new(folder):
    return any(re.fullmatch(r'v(\d+)', q) and int(q[1:]) >= 30 for q in folder.split('-')[1:])


# macros are defined in values and used anywhere
for root, _, files in os.walk(src):
    for f in files:
        if f.endswith('.xml'):
            text = open(os.path.join(root, f), encoding='utf-8').read()
            for name, value in MACRO.findall(text):
                macros[name] = value.strip()

lstar_used = False
for folder in sorted(os.listdir(src)):
    if too_new(folder):
        continue
    os.makedirs(os.path.join(dest, folder), exist_ok=True)
    for f in os.listdir(os.path.join(src, folder)):
        s, d = os.path.join(src, folder, f), os.path.join(dest, folder, f)
        if not f.endswith('.xml'):
            shutil.copyfile(s, d)
            continue
        text = open(s, encoding='utf-8').read()
        if folder.startswith('values'):
            text = MACRO.sub('', text)
            text = ANDROID_ATTR_FORMAT.sub(r'<attr \1', text)
            text = ID.sub(r'<item type="id" name="\1"/>', text)
            text = PERCENT_DIMEN.sub(r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
            if LSTAR_ATTR.search(text):
                lstar_used = True
                text = LSTAR_ATTR.sub('<attr name="android_lStar"/>', text)
        else:
            text = text.replace('"@id/', '"@+id/')
        text = LSTAR_VALUE.sub('', text)
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        with open(d, 'w', encoding='utf-8') as out:
            out.write(text)

if lstar_used:
    os.makedirs(os.path.join(dest, 'values'), exist_ok=True)
    with open(os.path.join(dest, 'values', 'lstar_attr.xml'), 'w') as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
                  '    <attr name="android_lStar" format="float"/>\n</resources>\n')
