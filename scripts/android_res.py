#!/usr/bin/env python3
"""Android part of the Maven build (generate-sources), done as the Android Gradle plugin would:
1. the AARs' classes.jar and libs/*.jar are unpacked onto the class path (target/classes, target/test-classes);
2. the AARs' res/ and src/main/res are compiled by Debian's aapt2 and linked, libraries first, into
   target/resources.ap_, with the ids of the committed R.java pinned by --stable-ids; the build fails when
   an id differs;
3. each library's R class is generated from its own R.txt with the values of the final link;
4. Robolectric is pointed at the manifest and the resource package (target/test-config).
"""
import io, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
APP_RES = os.path.join(ROOT, 'src/main/res')
APP_R = os.path.join(ROOT, 'src/main/java/com/allaro/R.java')
PKG = 'com.allaro'


def run(*cmd):
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode:
        sys.exit('%s failed:\n%s%s' % (' '.join(cmd[:2]), p.stdout, p.stderr))
    return p.stdout


def unpack_classes(aar_dir, out):
    stamp = os.path.join(T, 'stamps', os.path.basename(aar_dir))
    if os.path.exists(stamp):
        return
    os.makedirs(out, exist_ok=True)
    for name in sorted(os.listdir(aar_dir)):
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
            for entry in aar.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                        for member in jar.namelist():
                            if not member.endswith('/') and not re.match(r'META-INF/.*\.(SF|RSA|DSA|MF)$', member):
                                jar.extract(member, out)
    os.makedirs(os.path.dirname(stamp), exist_ok=True)
    open(stamp, 'w').close()


def inline_macros(res):
    """Debian's aapt2 predates <macro>: put each macro's value where it is used and drop the definitions."""
    macros, files = {}, []
    for d, _, names in os.walk(res):
        for n in names:
            if n.endswith('.xml'):
                p = os.path.join(d, n)
                text = open(p, encoding='utf-8').read()
                files.append((p, text))
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()
    if not macros:
        return
    for p, text in files:
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], new)
        if new != text:
            open(p, 'w', encoding='utf-8').write(new)


def compile_res(res, flata):
    if os.path.exists(flata):
        return
    tmp = flata + '.tmp'
    run('aapt2', 'compile', '--dir', res, '-o', tmp)
    os.rename(tmp, flata)


def libraries():
    """(name, package, R.txt path, .flata or None) of each AAR, its res/ compiled."""
    libs = []
    aars = os.path.join(T, 'aars')
    for name in sorted(os.listdir(aars)):
        base = name[:-4]
        out = os.path.join(T, 'aar-res', base)
        if not os.path.isdir(out):
            with zipfile.ZipFile(os.path.join(aars, name)) as aar:
                aar.extractall(out, [e for e in aar.namelist()
                                     if e.startswith('res/') or e in ('R.txt', 'AndroidManifest.xml')])
            if os.path.isdir(os.path.join(out, 'res')):
                inline_macros(os.path.join(out, 'res'))
        package = re.search(r'package="([^"]+)"', open(os.path.join(out, 'AndroidManifest.xml')).read()).group(1)
        flata = None
        if os.path.isdir(os.path.join(out, 'res')) and os.listdir(os.path.join(out, 'res')):
            flata = os.path.join(T, 'flat', base + '.flata')
            compile_res(os.path.join(out, 'res'), flata)
        libs.append((base, package, os.path.join(out, 'R.txt'), flata))
    return libs


def android_extra():
    """The tiny 'android' package with the framework symbols newer than API 29 (stubs/android-res)."""
    apk = os.path.join(T, 'android-extra.apk')
    if not os.path.exists(apk):
        flata = os.path.join(T, 'flat', 'android-extra.flata')
        compile_res(os.path.join(ROOT, 'stubs/android-res/res'), flata)
        run('aapt2', 'link', '-o', apk, '--manifest', os.path.join(ROOT, 'stubs/android-res/AndroidManifest.xml'), flata)
    return apk


def committed_ids():
    """{(type, field): id} of R.java, with the attrs that stand only in R.styleable arrays."""
    text = open(APP_R).read()
    ids, arrays, indexes = {}, {}, {}
    for cls, body in re.findall(r'public static final class (\w+) \{(.*?)\n  \}', text, re.S):
        for field, value in re.findall(r'public static int (\w+) = (0x[0-9a-f]+|\d+);', body):
            if cls == 'styleable':
                indexes[field] = int(value, 0)
            else:
                ids[(cls, field)] = int(value, 0)
        for field, values in re.findall(r'(\w+) = new int\[\] \{([^}]*)\}', body):
            arrays[field] = [int(v, 0) for v in re.findall(r'0x[0-9a-f]+', values)]
    for field, index in indexes.items():
        for array, values in arrays.items():
            if field.startswith(array + '_') and index < len(values):
                attr = field[len(array) + 1:]
                if not attr.startswith('android_'):
                    ids.setdefault(('attr', attr), values[index])
    return ids


def link(flatas, extra, out, *args):
    cmd = ['aapt2', 'link', '-o', out, '-I', FRAMEWORK, '-I', extra, '--manifest', MANIFEST,
           '--auto-add-overlay', '--no-version-vectors', *args]
    for f in flatas:
        cmd += ['-R', f]
    run(*cmd)


def symbols(path):
    """{(type, name): value} of an R.txt (value as text: '0x7f...' or '{ ... }' or an index)."""
    table = {}
    for line in open(path):
        m = re.match(r'(int|int\[\]) (\w+) (\w+) (.*)', line.strip())
        if m:
            table[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
    return table


def write_library_r(libs, final):
    out = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(out, ignore_errors=True)
    for _, package, rtxt, _ in libs:
        if package == PKG or not os.path.exists(rtxt):
            continue
        classes = {}
        for (typ, name), (kind, _) in symbols(rtxt).items():
            if (typ, name) in final:
                kind, value = final[(typ, name)]
                classes.setdefault(typ, []).append('    public static final %s %s = %s;' % (kind, name,
                    'new int[] ' + value if kind == 'int[]' else value))
        if not classes:
            continue
        d = os.path.join(out, *package.split('.'))
        os.makedirs(d, exist_ok=True)
        body = ''.join('  public static final class %s {\n%s\n  }\n' % (t, '\n'.join(sorted(f))) for t, f in sorted(classes.items()))
        with open(os.path.join(d, 'R.java'), 'w') as f:
            f.write('package %s;\n\n/** Generated by scripts/android_res.py from the final link. */\npublic final class R {\n%s}\n' % (package, body))


def main():
    unpack_classes(os.path.join(T, 'aars'), os.path.join(T, 'classes'))
    unpack_classes(os.path.join(T, 'test-aars'), os.path.join(T, 'test-classes'))
    os.makedirs(os.path.join(T, 'flat'), exist_ok=True)
    libs = libraries()
    extra = android_extra()
    flatas = [f for _, _, _, f in libs if f]
    if os.path.isdir(APP_RES) and os.listdir(APP_RES):
        app = os.path.join(T, 'flat', 'app.flata')
        if os.path.exists(app):
            os.remove(app)
        compile_res(APP_RES, app)
        flatas.append(app)

    # Pass 1 gives the real names (R.java writes style Theme.X as Theme_X); pass 2 pins the committed ids.
    link(flatas, extra, os.path.join(T, 'pass1.ap_'), '--emit-ids', os.path.join(T, 'ids-pass1.txt'))
    real = {}
    for line in open(os.path.join(T, 'ids-pass1.txt')):
        m = re.match(r'[\w.]+:(\w+)/(\S+) = ', line)
        if m:
            real[(m.group(1), m.group(2).replace('.', '_'))] = m.group(2)
    ids = committed_ids()
    with open(os.path.join(T, 'stable-ids.txt'), 'w') as f:
        for (typ, field), value in sorted(ids.items()):
            f.write('%s:%s/%s = 0x%08x\n' % (PKG, typ, real.get((typ, field), field), value))
    rtxt = os.path.join(T, 'R.txt')
    link(flatas, extra, os.path.join(T, 'resources.ap_'), '--stable-ids', os.path.join(T, 'stable-ids.txt'),
         '--output-text-symbols', rtxt)
    final = symbols(rtxt)
    wrong = ['R.%s.%s: R.java 0x%08x, aapt2 %s' % (t, n, v, final[(t, n)][1])
             for (t, n), v in sorted(ids.items()) if (t, n) in final and int(final[(t, n)][1], 0) != v]
    if wrong:
        sys.exit('resource ids differ from the committed R.java:\n' + '\n'.join(wrong))
    write_library_r(libs, final)

    config = os.path.join(T, 'test-config', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                % (MANIFEST, os.path.join(T, 'resources.ap_'), PKG))


if __name__ == '__main__':
    main()
