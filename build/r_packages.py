#!/usr/bin/env python3
"""Prints, one a line, every package whose R the built sources use: each imported R
(`import a.b.R`, `import a.b.R as X`), each `a.b.R.<type>` written out in full, and the
package of each file that names a bare `R.<type>` without importing one.
Packages whose R is a source file of their own are left out.
usage: r_packages.py SOURCE_DIR..."""
import os, re, sys

TYPES = r'(?:anim|animator|array|attr|bool|color|dimen|drawable|font|fraction|id|integer|interpolator|layout|menu|mipmap|navigation|plurals|raw|string|style|styleable|transition|xml)'
IMPORT = re.compile(r'^\s*import\s+([\w.]+)\.R\b\s*(?:as\s+\w+)?\s*;?\s*$', re.M)
QUALIFIED = re.compile(r'(?<![\w.])((?:[a-z_]\w*\.)+[a-z_]\w*)\.R\.' + TYPES + r'\b')
BARE = re.compile(r'(?<![\w.])R\.' + TYPES + r'\.')
PACKAGE = re.compile(r'^\s*package\s+([\w.]+)', re.M)

used, own = set(), set()
for top in sys.argv[1:]:
    for root, _, files in os.walk(top):
        for f in files:
            if not f.endswith(('.kt', '.java')):
                continue
            text = open(os.path.join(root, f), encoding='utf-8', errors='replace').read()
            m = PACKAGE.search(text)
            pkg = m.group(1) if m else ''
            if f in ('R.java', 'R.kt'):
                own.add(pkg)
                continue
            imports = IMPORT.findall(text)
            used.update(imports)
            used.update(p for p in QUALIFIED.findall(text) if not p.startswith(('android.', 'java.')))
            if pkg and BARE.search(text) and not re.search(r'^\s*import\s+[\w.]+\.R\s*;?\s*$', text, re.M):
                used.add(pkg)
used.discard('android')
for p in sorted(used - own):
    print(p)
