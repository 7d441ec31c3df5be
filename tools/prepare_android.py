#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

usage: prepare_android.py BUILD_DIR

1. Unpacks every AAR that maven-dependency-plugin copied to BUILD_DIR/aars: its classes.jar and
   libs/*.jar go into BUILD_DIR/classes (Maven puts no AAR on a class path), its res/ is rewritten
   for Debian's aapt 1 into BUILD_DIR/aar-res/<name>.
2. Links src/main/res with those resources against the framework resources of
   android-framework-res, giving the app's R.java, an R.java for each library package with the
   symbols its R.txt lists (valued as in the app's R), and BUILD_DIR/resources.ap_.
3. Writes com/android/tools/test_config.properties for Robolectric into BUILD_DIR/test-classes.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.ixriro.iflydown'


def qualifier_api(folder):
    m = re.search(r'-v(\d+)(?:-|$)', folder)
    return int(m.group(1)) if m else 0


def rewrite_res(src, dst):
    """Copies one library's res/ and rewrites the aapt 2 syntax that aapt 1 rejects."""
    macros = {}
    files = []
    for folder in sorted(os.listdir(src)):
        if qualifier_api(folder) >= 30:
            continue
        for name in sorted(os.listdir(os.path.join(src, folder))):
            path = os.path.join(src, folder, name)
            if name.endswith('.xml'):
                text = open(path, encoding='utf-8').read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()
                files.append((folder, name, text))
            else:
                os.makedirs(os.path.join(dst, folder), exist_ok=True)
                shutil.copyfile(path, os.path.join(dst, folder, name))
    for folder, name, text in files:
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
        if folder.startswith('values'):
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr\s+(?:format="[^"]*"\s+)?name="(android:[^"]+)"(?:\s+format="[^"]*")?\s*/>',
                          r'<attr name="\1"/>', text)
            text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
            text = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%p?)</dimen>',
                          r'<item name="\1" type="dimen" format="fraction">\2</item>', text)

            def dedupe(m):
                seen = set()

                def keep(a):
                    if a.group(1) in seen:
                        return ''
                    seen.add(a.group(1))
                    return a.group(0)
                return re.sub(r'\s*<attr name="(android:[^"]+)"\s*/>', keep, m.group(0))
            text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, text, flags=re.S)
        else:
            text = text.replace('"@id/', '"@+id/')
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        open(os.path.join(dst, folder, name), 'w', encoding='utf-8').write(text)


def unpack(build):
    aars = os.path.join(build, 'aars')
    classes = os.path.join(build, 'classes')
    res_root = os.path.join(build, 'aar-res')
    stamp = os.path.join(build, 'aars.stamp')
    names = sorted(n for n in os.listdir(aars) if n.endswith('.aar')) if os.path.isdir(aars) else []
    r_files, res_dirs = {}, []
    listing = []
    for name in names:
        with zipfile.ZipFile(os.path.join(aars, name)) as aar:
            manifest = aar.read('AndroidManifest.xml').decode('utf-8')
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            jars = [n for n in aar.namelist() if n == 'classes.jar' or re.match(r'libs/[^/]+\.jar$', n)]
            has_res = any(n.startswith('res/') and not n.endswith('/') for n in aar.namelist())
            if 'R.txt' in aar.namelist():
                r_files[package] = r_files.get(package, '') + aar.read('R.txt').decode('utf-8')
            if has_res:
                res_dirs.append(os.path.join(res_root, name[:-4], 'res'))
            listing.append((name, package, jars, has_res))
    if os.path.exists(stamp) and open(stamp).read() == repr(names):
        return r_files, res_dirs
    shutil.rmtree(res_root, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    for name, package, jars, has_res in listing:
        with zipfile.ZipFile(os.path.join(aars, name)) as aar:
            for jar in jars:
                with zipfile.ZipFile(aar.open(jar)) as jf:
                    for entry in jf.namelist():
                        if entry.endswith('/') or re.match(r'META-INF/.*\.(SF|RSA|DSA|MF)$', entry):
                            continue
                        target = os.path.join(classes, entry)
                        os.makedirs(os.path.dirname(target), exist_ok=True)
                        with open(target, 'wb') as out:
                            out.write(jf.read(entry))
            if has_res:
                raw = os.path.join(build, 'aar-raw', name[:-4])
                shutil.rmtree(raw, ignore_errors=True)
                for entry in aar.namelist():
                    if entry.startswith('res/') and not entry.endswith('/'):
                        aar.extract(entry, raw)
                rewrite_res(os.path.join(raw, 'res'), os.path.join(res_root, name[:-4], 'res'))
    shutil.rmtree(os.path.join(build, 'aar-raw'), ignore_errors=True)
    open(stamp, 'w').write(repr(names))
    return r_files, res_dirs


def parse_r(path):
    """Reads aapt's R.java into {(type, name): value text}."""
    values, kind = {}, None
    text = open(path, encoding='utf-8').read()
    for m in re.finditer(r'public static final class (\w+) \{|public static final int(\[\])? (\w+)\s*=\s*([^;]+);', text):
        if m.group(1):
            kind = m.group(1)
        else:
            values[(kind, m.group(3))] = ('int[]' if m.group(2) else 'int', ' '.join(m.group(4).split()))
    return values


def library_r(gen, package, r_txt, values):
    """Writes package's R with the symbols its R.txt lists, valued as in the app's R."""
    by_type = {}
    for line in r_txt.splitlines():
        parts = line.split(' ', 3)
        if len(parts) < 3:
            continue
        key = (parts[1], parts[2])
        if key in values:
            by_type.setdefault(parts[1], []).append(key)
    if ('styleable', 'ColorStateListItem_lStar') in values:
        by_type.setdefault('styleable', []).append(('styleable', 'ColorStateListItem_android_lStar'))
    out = ['package %s;' % package, '', 'public final class R {']
    for kind in sorted(by_type):
        out.append('    public static final class %s {' % kind)
        for key in by_type[kind]:
            decl, value = values.get(key) or values[('styleable', 'ColorStateListItem_lStar')]
            out.append('        public static final %s %s = %s;' % (decl, key[1], value))
        out.append('    }')
    out.append('}')
    folder = os.path.join(gen, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, 'R.java'), 'w', encoding='utf-8').write('\n'.join(out) + '\n')


def link(build, r_files, res_dirs):
    gen = os.path.join(build, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '-J', gen,
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'),
           '-S', os.path.join(ROOT, 'src/main/res')]
    for d in res_dirs:
        cmd += ['-S', d]
    cmd += ['--auto-add-overlay', '-I', FRAMEWORK, '-F', os.path.join(build, 'resources.ap_')]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('aapt failed')
    app_r = os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java')
    values = parse_r(app_r)
    text = open(app_r, encoding='utf-8').read()
    # androidx.core reads this field on SDK 31+; aapt 1 cannot declare android:lStar.
    m = re.search(r'public static final int ColorStateListItem_lStar=(\d+);', text)
    if m:
        open(app_r, 'w', encoding='utf-8').write(text.replace(m.group(0), m.group(0) +
            '\n        public static final int ColorStateListItem_android_lStar=%s;' % m.group(1)))
    for package, r_txt in sorted(r_files.items()):
        if package != APP_PACKAGE:
            library_r(gen, package, r_txt, values)


def test_config(build):
    folder = os.path.join(build, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'test_config.properties'), 'w') as out:
        out.write('android_resource_apk=%s\n' % os.path.join(build, 'resources.ap_'))
        out.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
        out.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    build = os.path.abspath(sys.argv[1])
    shutil.rmtree(os.path.join(build, "src-main"), ignore_errors=True)
    r_files, res_dirs = unpack(build)
    link(build, r_files, res_dirs)
    test_config(build)
