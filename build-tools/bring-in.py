#!/usr/bin/env python3
"""Developer tool: tries to bring off-build files into the build (pom.xml's off-build list), in a private build dir.
usage: build-tools/bring-in.py --build-dir DIR [--prefix P ...] [--file F ...] [--dry]
Files are paths relative to src/main/java. Knot files (../shared/notes/knot.txt) are never taken off.
--park FILE puts a (new) file on the list.
Compiles the build with the candidates added, drops failing ones until it compiles, then (unless --dry)
removes the compiling ones from pom.xml's list under a lock. Errors per file go to DIR/errors.txt."""
import argparse, fcntl, re, subprocess, sys, os, collections
ROOT=os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
ap=argparse.ArgumentParser()
ap.add_argument('--build-dir',required=True); ap.add_argument('--prefix',action='append',default=[])
ap.add_argument('--file',action='append',default=[]); ap.add_argument('--dry',action='store_true')
ap.add_argument('--park',action='append',default=[],help='put a (new) file ON the off list, e.g. a new class that cannot compile yet')
a=ap.parse_args()
os.makedirs(a.build_dir,exist_ok=True)
knot_file=os.path.join(ROOT,'..','shared','notes','knot.txt')
knot={l.strip().replace('src/main/java/','') for l in open(knot_file) if l.strip()} if os.path.exists(knot_file) else set()
lockf=open(os.path.join(ROOT,'pom.xml'),'r')
def read_list():
    s=open(f'{ROOT}/pom.xml').read()
    m=re.search(r'<offBuild>(.*?)</offBuild>',s,re.S)
    return [l.strip() for l in m.group(1).splitlines() if l.strip()]
def write_list(lst):
    s=open(f'{ROOT}/pom.xml').read()
    body='\n'+''.join('      '+l+'\n' for l in sorted(set(lst)))+'    '
    s=re.sub(r'<offBuild>.*?</offBuild>',lambda m:'<offBuild>'+body+'</offBuild>',s,flags=re.S)
    open(f'{ROOT}/pom.xml','w').write(s)
if a.park:
    fcntl.flock(lockf,fcntl.LOCK_EX); write_list(read_list()+a.park); fcntl.flock(lockf,fcntl.LOCK_UN)
    print('parked on the off list:',a.park); sys.exit(0)
fcntl.flock(lockf,fcntl.LOCK_EX); L=read_list(); fcntl.flock(lockf,fcntl.LOCK_UN)
C={f for f in L if (any(f.startswith(p) for p in a.prefix) or f in a.file) and f not in knot}
C={f for f in C if os.path.exists(f'{ROOT}/src/main/java/{f}')}
print(f'candidates: {len(C)}',flush=True)
P=set(L)-C
errs=collections.defaultdict(list)
it=0
while True:
    it+=1
    lf=f'{a.build_dir}/offlist.txt'; open(lf,'w').write('\n'.join(sorted(P))+'\n')
    r=subprocess.run(['mvn','-q','-B','-o','compile',f'-DbuildDir={a.build_dir}',f'-DoffListFile={lf}'],cwd=ROOT,capture_output=True,text=True,env=dict(os.environ,MAVEN_OPTS='-Xmx3g'))
    log=r.stdout+r.stderr
    open(f'{a.build_dir}/last.log','w').write(log)
    bad=set()
    lines=log.splitlines()
    for i,line in enumerate(lines):
        m=re.search(r'/build-src/([^\s:\[]+\.(?:kt|java))(?::|:\[)(.*)',line)
        if m:
            f=m.group(1); bad.add(f)
            e=m.group(2).strip()
            if i+1<len(lines) and lines[i+1].strip().startswith('symbol'): e+='  '+lines[i+1].strip()
            if len(errs[f])<60 and e not in errs[f]: errs[f].append(e)
    print(f'iter {it}: rc={r.returncode} failing={len(bad)}',flush=True)
    if r.returncode==0: break
    if not bad:
        print('build failed with no file errors; see',f'{a.build_dir}/last.log'); sys.exit(3)
    outside=bad-C
    if outside:
        print('errors in files outside the candidates (someone broke an in-build file?):',sorted(outside)); 
        P|=bad&C
        if not (bad&C): sys.exit(2)
        continue
    P|=bad
good=C-P
with open(f'{a.build_dir}/errors.txt','w') as fh:
    for f in sorted(C&P):
        fh.write(f'== {f}\n'+''.join('   '+e+'\n' for e in errs.get(f,['(dropped in a cascade: depends on a failing file)'])))
print(f'compiles: {len(good)}; still failing: {len(C&P)} (errors in {a.build_dir}/errors.txt)')
for f in sorted(good): print('  +',f)
if not a.dry and good:
    fcntl.flock(lockf,fcntl.LOCK_EX)
    L2=read_list(); write_list([f for f in L2 if f not in good])
    fcntl.flock(lockf,fcntl.LOCK_UN)
    print('removed from pom.xml <offBuild>')
