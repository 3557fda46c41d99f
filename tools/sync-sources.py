#!/usr/bin/env python3
"""Copies <src> to <dest>, leaving out the files named in <list> (one path under <src> per line,
'#' comments), and removes from <dest> what is no longer copied. Modification times are kept, so
the compilers see only real changes.
usage: sync-sources.py <src> <dest> <list>"""
import os, shutil, sys

src, dest, listing = sys.argv[1:4]
left_out = {l.split('#')[0].strip() for l in open(listing, encoding='utf-8')} - {''}
missing = [p for p in left_out if not os.path.exists(os.path.join(src, p))]
if missing:
    sys.exit('sync-sources: listed but not in %s: %s' % (src, ', '.join(sorted(missing))))
wanted = set()
for root, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), src)
        if rel in left_out:
            continue
        wanted.add(rel)
        s, d = os.path.join(src, rel), os.path.join(dest, rel)
        st = os.stat(s)
        if not os.path.exists(d) or os.stat(d).st_mtime != st.st_mtime or os.stat(d).st_size != st.st_size:
            os.makedirs(os.path.dirname(d), exist_ok=True)
            shutil.copy2(s, d)
for root, _, files in os.walk(dest, topdown=False):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), dest)
        if rel not in wanted:
            os.remove(os.path.join(root, f))
    if root != dest and not os.listdir(root):
        os.rmdir(root)
print('sync-sources: %d files, %d left out' % (len(wanted), len(left_out)))
