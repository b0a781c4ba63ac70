#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for, run in generate-sources.

1. Links src/main/java, less the files named in not-yet-built.txt, into target/included-src.
2. Unpacks the AARs and each one's classes.jar (and libs/*.jar) into target/classes, for javac, kotlinc and Robolectric.
3. Copies each AAR's res/ into target/aar-res, less the entries Debian's aapt v1 rejects.
4. Links src/main/res with them (aapt), writing R for every package the code takes an R from,
   target/app.ap_, and the test_config.properties through which Robolectric finds them.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
JAVA = os.path.join(ROOT, "src/main/java")
RES = os.path.join(ROOT, "src/main/res")
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
ASSETS = os.path.join(ROOT, "src/main/assets")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# Packages of this tree whose code imports an R: aapt writes one R for each.
OWN_R_PACKAGES = ["ela.cea.app.common", "ela.cea.sdk.components", "br.com.pelnenia.core",
                  "br.com.pelnenia.appb2c.data", "br.com.pelnenia.appb2c.analytics",
                  "br.com.pelnenia.blackjack.ceapay", "tech.pritafen.eitri.eitri_android",
                  "com.privora.acessobio_android"]


def not_yet_built():
    path = os.path.join(ROOT, "not-yet-built.txt")
    lines = open(path, encoding="utf-8").read().splitlines() if os.path.exists(path) else []
    return {l.strip() for l in lines if l.strip() and not l.startswith("#")}


def link_sources():
    out = os.path.join(T, "included-src")
    shutil.rmtree(out, ignore_errors=True)
    skip = not_yet_built()
    for d, _, files in os.walk(JAVA):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), JAVA)
            if rel in skip or not f.endswith((".kt", ".java")):
                continue
            dst = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.link(os.path.join(d, f), dst)


def aars():
    """Unpacks each AAR that Maven copied to target/aar-files into target/aars/<name>."""
    src, base = os.path.join(T, "aar-files"), os.path.join(T, "aars")
    for f in sorted(os.listdir(src)) if os.path.isdir(src) else []:
        d = os.path.join(base, f[:-4])
        if f.endswith(".aar") and not os.path.isdir(d):
            with zipfile.ZipFile(os.path.join(src, f)) as z:
                z.extractall(d + ".tmp")
            os.rename(d + ".tmp", d)
    return sorted(os.path.join(base, d) for d in os.listdir(base) if not d.endswith(".tmp")) if os.path.isdir(base) else []


def unpack_classes():
    """Unpacks the AARs' classes once into target/aar-classes, then lays target/classes anew from them, so that
    no class of a file since put back on the not-yet list stays behind to be compiled against."""
    pristine = os.path.join(T, "aar-classes")
    stamp = os.path.join(T, "aars.unpacked")
    if not os.path.isdir(pristine) or not os.path.exists(stamp) or os.path.getmtime(stamp) < max([os.path.getmtime(a) for a in aars()] or [0]):
        shutil.rmtree(pristine, ignore_errors=True)
        os.makedirs(pristine)
        for a in aars():
            jars = [os.path.join(a, "classes.jar")]
            libs = os.path.join(a, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
            for j in jars:
                if os.path.exists(j):
                    with zipfile.ZipFile(j) as z:
                        z.extractall(pristine, [n for n in z.namelist() if not n.startswith("META-INF/versions/")])
        open(stamp, "w").close()
    classes = os.path.join(T, "classes")
    shutil.rmtree(classes, ignore_errors=True)
    shutil.copytree(pristine, classes)


REJECTED = [
    re.compile(r"<macro\b[^>]*>.*?</macro>|<macro\b[^>]*/>", re.S),  # aapt v1 has no macro type
    re.compile(r'<item name="android:lStar"[^>]*>.*?</item>', re.S),  # attribute newer than framework-res
    re.compile(r'<attr name="android:lStar"\s*/>'),
]


NEWER_API = re.compile(r"-v(3\d|[4-9]\d)$")


def sanitize_values(text):
    for r in REJECTED:
        text = r.sub("", text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    # A framework attr may be named in a styleable, not given a format again.
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', text)
    # A styleable that names one attr twice (constraintlayout 2.x) keeps the first.
    def dedupe(m):
        seen, keep = set(), []
        for line in m.group(0).split("\n"):
            n = re.search(r'<attr\b[^>]*? name="([^"]+)"', line)
            if n and n.group(1) in seen and "/>" in line:
                continue
            if n:
                seen.add(n.group(1))
            keep.append(line)
        return "\n".join(keep)
    return re.sub(r"<declare-styleable\b.*?</declare-styleable>", dedupe, text, flags=re.S)


def macros():
    """The values of material's <macro>s, which aapt v1 can't read: their uses are inlined."""
    found = {}
    for a in aars():
        for d, _, files in os.walk(os.path.join(a, "res")):
            for f in files:
                if f.endswith(".xml") and os.path.basename(d).startswith("values"):
                    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(d, f), encoding="utf-8").read()):
                        found[m.group(1)] = m.group(2).strip()
    return found


def inline_macros(text, values):
    for _ in range(5):
        text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: values.get(m.group(1), m.group(0)), text)
    return text


def library_res():
    out, values = [], None
    for a in aars():
        src = os.path.join(a, "res")
        if not os.path.isdir(src) or not os.listdir(src):
            continue
        dst = os.path.join(T, "aar-res", os.path.basename(a))
        if not os.path.isdir(dst):
            tmp = dst + ".tmp"
            shutil.rmtree(tmp, ignore_errors=True)
            # Qualifiers above API 29, the level of Debian's framework-res, name attrs it lacks.
            shutil.copytree(src, tmp, ignore=lambda d, names: [n for n in names if NEWER_API.search(n)])
            for d, _, files in os.walk(tmp):
                for f in files:
                    p = os.path.join(d, f)
                    if not f.endswith(".xml"):
                        continue
                    t = open(p, encoding="utf-8").read()
                    s = sanitize_values(t) if os.path.basename(d).startswith("values") else t
                    # aapt v1 wants an id declared where a layout first names it.
                    s = s.replace('"@id/', '"@+id/') if os.path.basename(d).startswith("layout") else s
                    if "@macro/" in s:
                        values = values if values is not None else macros()
                        s = inline_macros(s, values)
                    if s != t:
                        open(p, "w", encoding="utf-8").write(s)
            os.rename(tmp, dst)
        out.append(dst)
    return out


LSTAR = 16844359  # android.R.attr.lStar (API 31), in Robolectric's framework though not in Debian's framework-res


def restore_lstar(r_java):
    """Gives the ColorStateListItem styleable back the android:lStar that the copied res had to drop: androidx.core
    reads R.styleable.ColorStateListItem_android_lStar when it inflates a colour state list."""
    text = open(r_java, encoding="utf-8").read()
    m = re.search(r"(public static final int\[\] ColorStateListItem = \{)([^}]*)(\};)", text)
    if not m or "ColorStateListItem_android_lStar" in text:
        return
    old = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(2))]
    new = sorted(old + [LSTAR])
    text = text[:m.start()] + m.group(1) + "\n            " + ", ".join("0x%08x" % i for i in new) + "\n        " + m.group(3) + \
        "\n        public static final int ColorStateListItem_android_lStar = %d;" % new.index(LSTAR) + text[m.end():]
    text = re.sub(r"(public static final int ColorStateListItem_\w+ = )(\d+);",
                  lambda f: f.group(1) + str(new.index(old[int(f.group(2))])) + ";" if not f.group(0).count("android_lStar") else f.group(0), text)
    open(r_java, "w", encoding="utf-8").write(text)


def aar_package(a):
    m = os.path.join(a, "AndroidManifest.xml")
    if os.path.exists(m):
        p = re.search(r'package="([^"]+)"', open(m, encoding="utf-8").read())
        if p:
            return p.group(1)
    return None


def link_resources():
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    packages = OWN_R_PACKAGES + [p for p in (aar_package(a) for a in aars() if os.path.isdir(os.path.join(a, "res"))) if p]
    apk = os.path.join(T, "app.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST,
           "-I", FRAMEWORK, "-F", apk, "-J", gen,
           "--extra-packages", ":".join(sorted(set(packages)))]
    if os.path.isdir(RES):
        cmd += ["-S", RES]
    for r in library_res():
        cmd += ["-S", r]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stderr)
        sys.exit("aapt failed")
    for d, _, files in os.walk(gen):
        for f in files:
            restore_lstar(os.path.join(d, f))
    props = os.path.join(T, "test-classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(props), exist_ok=True)
    os.makedirs(ASSETS if os.path.isdir(ASSETS) else os.path.join(T, "assets"), exist_ok=True)
    with open(props, "w") as f:
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_merged_assets=%s\n" % (ASSETS if os.path.isdir(ASSETS) else os.path.join(T, "assets")))
        f.write("android_custom_package=com.cysario.appcea\n")


if __name__ == "__main__":
    link_sources()
    unpack_classes()
    link_resources()
