#!/usr/bin/env python3
"""Brings into the build every file of build/out-of-build.txt that now compiles (main and test sources).

Takes the candidates off the list (all of it, or the paths/prefixes given), compiles with Maven,
puts back each file that has an error, and repeats until the build compiles. Prints what came in.
Usage: build/bring-in.py [--build-dir DIR] [PATH_OR_PREFIX ...]
"""
import os, re, subprocess, sys

top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(top)
args = sys.argv[1:]
build_dir = os.path.join(top, 'target')
if args[:1] == ['--build-dir']:
    build_dir, args = os.path.abspath(args[1]), args[2:]
listfile = 'build/out-of-build.txt'
first = subprocess.run(['git', 'rev-list', '--max-parents=0', 'HEAD'], capture_output=True,
                       text=True).stdout.split()[-1]
out = [l.strip() for l in open(listfile) if l.strip()]
cand = {f for f in out if not args or any(f.startswith(a.replace('src/main/java/', '')) for a in args)}
keep = [f for f in out if f not in cand]
import shutil
err = re.compile(r'(?:file://)?' + re.escape(build_dir) + r'/(?:test-)?src/(\S+?\.(?:java|kt))[:\[]')
while True:
    with open(listfile, 'w') as f:
        f.write(''.join(l + '\n' for l in sorted(set(keep))))
    # classes of files put back out must not linger where the next compile would find them
    for d in ('classes', 'aar', 'src', 'test-classes', 'test-src'):
        shutil.rmtree(os.path.join(build_dir, d), ignore_errors=True)
    r = subprocess.run(['mvn', '-o', '-q', '-B', 'test-compile', '-DbuildDir=' + build_dir],
                       capture_output=True, text=True)
    if r.returncode == 0:
        break
    bad = set(err.findall(r.stdout + r.stderr))
    # a first-commit file that came in too early (against a stale class) goes back out too
    back = {f for f in bad if f in cand or subprocess.run(
        ['git', 'cat-file', '-e', first + ':src/main/java/' + f], capture_output=True).returncode == 0}
    if not back:
        print((r.stdout + r.stderr)[-4000:])
        print('errors outside the candidates:', sorted(bad - cand) or 'none named', file=sys.stderr)
        sys.exit(1)
    print(f'{len(back)} back out', file=sys.stderr)
    keep += sorted(back)
    cand -= back
print('\n'.join(sorted(cand)))
