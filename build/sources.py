#!/usr/bin/env python3
"""Lays target/src with the files of src/main/java that left-out.txt does not name, and all of stubs/.

left-out.txt: one path a line, relative to src/main/java (a folder ends in /); '#' starts a comment.
With --r-packages APP it prints instead each package whose R the laid sources use (imported, named in full, or
used unqualified within the package), less APP and the packages whose R.java the tree itself holds.
"""
import os
import re
import shutil
import sys

ROOT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
SRC = os.path.join(ROOT, 'src', 'main', 'java')
STUBS = os.path.join(ROOT, 'stubs')
OUT = os.path.join(ROOT, 'target', 'src')


def left_out():
    entries = []
    with open(os.path.join(ROOT, 'left-out.txt'), encoding='utf-8') as f:
        for line in f:
            line = line.split('#', 1)[0].strip()
            if line:
                entries.append(line)
    return entries


def included():
    out = left_out()
    folders = tuple(e for e in out if e.endswith('/'))
    files = set(e for e in out if not e.endswith('/'))
    for base, _, names in os.walk(SRC):
        for name in names:
            if not name.endswith(('.java', '.kt')):
                continue
            rel = os.path.relpath(os.path.join(base, name), SRC).replace(os.sep, '/')
            if rel in files or rel.startswith(folders):
                continue
            yield rel


def r_packages(app):
    tree_r = set()
    for base, _, names in os.walk(SRC):
        if 'R.java' in names:
            tree_r.add(os.path.relpath(base, SRC).replace(os.sep, '.'))
    used = set()
    for rel in included():
        with open(os.path.join(SRC, rel), encoding='utf-8', errors='replace') as f:
            text = f.read()
        used.update(re.findall(r'^import\s+([\w.]+)\.R\s*;?\s*$', text, re.M))
        used.update(re.findall(r'(?<![\w.])((?:[a-z_]\w*\.)+[a-z_]\w*)\.R\.\w+\.', text))
        if re.search(r'(?<![\w.])R\.\w+\.', text) and not re.search(r'^import\s+[\w.]+\.R\s*;?\s*$', text, re.M):
            m = re.search(r'^package\s+([\w.]+)', text, re.M)
            if m:
                used.add(m.group(1))
    return sorted(used - tree_r - {app})


def lay():
    if os.path.isdir(OUT):
        shutil.rmtree(OUT)
    for rel in included():
        link(os.path.join(SRC, rel), rel)
    for base, _, names in os.walk(STUBS):
        for name in names:
            if name.endswith(('.java', '.kt')):
                full = os.path.join(base, name)
                link(full, os.path.relpath(full, STUBS))


def link(src, rel):
    dst = os.path.join(OUT, rel)
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    os.symlink(src, dst)


if __name__ == '__main__':
    if len(sys.argv) > 2 and sys.argv[1] == '--r-packages':
        print('\n'.join(r_packages(sys.argv[2])))
    else:
        lay()
