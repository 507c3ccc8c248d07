#!/usr/bin/env python3
"""Stages src/main/java into target/staged/java, less the sources not yet in the build, and with it the
stand-ins: each stubs/<library>/ folder is a source root of its own, merged into the same tree.
usage: stage.py PATTERN... (from the pom's build.notYet; globs relative to src/main/java, or stubs/...: '*', '?' and [..] stay in a folder, '**' spans folders)"""
import os, re, shutil, sys
SRC = 'src/main/java'; OUT = 'target/staged/java'
def regex(glob):
    conv = {'**': '.*', '*': '[^/]*', '?': '[^/]'}
    return re.compile(''.join(conv.get(t, t if t.startswith('[') else re.escape(t)) for t in re.split(r'(\*\*|\*|\?|\[[^]]*\])', glob)) + '$')
patterns = [regex(p) for a in sys.argv[1:] for p in a.split() if p]
shutil.rmtree(OUT, ignore_errors=True)
kept = left = 0
for root, _, files in os.walk('stubs'):
    for f in files:
        path = os.path.join(root, f)
        if any(p.match(path) for p in patterns):
            left += 1; continue
        rel = os.path.relpath(path, 'stubs').split(os.sep, 1)[1]
        os.makedirs(os.path.join(OUT, os.path.dirname(rel)), exist_ok=True)
        shutil.copy2(os.path.join(root, f), os.path.join(OUT, rel))
for root, _, files in os.walk(SRC):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), SRC)
        if any(p.match(rel) for p in patterns):
            left += 1; continue
        os.makedirs(os.path.join(OUT, os.path.dirname(rel)), exist_ok=True)
        shutil.copy2(os.path.join(SRC, rel), os.path.join(OUT, rel)); kept += 1
print(f'stage: {kept} sources in the build, {left} not yet')
