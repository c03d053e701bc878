// Runs at Maven's initialize phase (gmavenplus): what the Android Gradle plugin would do for this build.
// 1. Unpacks each AAR to target/aar/<groupId>/<artifactId>/ and puts its classes.jar on the class path.
// 2. Copies the AARs' res/ (with the three fixes Debian's aapt v1 needs) and runs aapt once over the app's
//    res/ and theirs: R.java for the app's packages, R.txt, and target/resources.ap_ for Robolectric.
// 3. Writes each library's R from its own R.txt, valued from the app's R.txt.
// 4. Writes com/android/tools/test_config.properties for Robolectric.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile
import java.util.jar.JarOutputStream

def target = new File(project.build.directory)
def base = project.basedir
def aarRoot = new File(target, 'aar')
def resRoot = new File(target, 'aar-res')
def gen = new File(target, 'generated-sources/r')
def appPackage = 'com.melderel.com.aipower'
def appPackages = ['com.melderel.com.common', 'com.melderel.com.factory', 'com.melderel.com.band', 'com.melderel.com.lamp',
                   'com.melderel.factory_band', 'com.melderel.factory_lamp']
// support-compat is here for its classes only (ARouter calls the old support library); its res clashes with androidx.
def classesOnly = ['support-compat']

def unzip = { File zip, File dir ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            def f = new File(dir, e.name)
            if (e.directory) { f.mkdirs() } else { f.parentFile.mkdirs(); f.withOutputStream { it << z.getInputStream(e) } }
        }
    }
}

def handler = new DefaultArtifactHandler('aar')
handler.addedToClasspath = true
def libs = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aarRoot, "${a.groupId}/${a.artifactId}")
    def stamp = new File(dir, '.unpacked')
    if (!stamp.exists() || stamp.lastModified() < a.file.lastModified()) {
        dir.deleteDir(); dir.mkdirs(); unzip(a.file, dir); stamp.text = a.version
    }
    def jar = new File(dir, 'classes.jar')
    if (!jar.exists()) new JarOutputStream(new FileOutputStream(jar)).close()
    a.file = jar
    a.artifactHandler = handler
    if (!(a.artifactId in classesOnly)) libs << [artifact: a, dir: dir]
}

// Inputs newer than the last aapt run? Then everything below runs again.
def apk = new File(target, 'resources.ap_')
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def appRes = new File(base, 'src/main/res')
def assets = new File(base, 'src/main/assets')
def newest = ([manifest, new File(base, 'pom.xml'), new File(base, 'build/android.groovy')] +
        (appRes.exists() ? appRes.listFiles().collectMany { it.listFiles() as List } : []))*.lastModified().max()
if (apk.exists() && apk.lastModified() >= newest && new File(gen, 'com/melderel/com/aipower/R.java').exists()) {
    log.info('aapt: resources up to date')
    return
}

// Copies of the AARs' res/, with the fixes.
resRoot.deleteDir()
def libRes = []
def referencedIds = new TreeSet<String>()
def definedIds = new HashSet<String>()
def scanIds = { File f ->
    def t = f.getText('UTF-8')
    (t =~ /@id\/([A-Za-z0-9_.]+)/).each { referencedIds << it[1] }
    (t =~ /@\+id\/([A-Za-z0-9_.]+)/).each { definedIds << it[1] }
}
libs.each { l ->
    def res = new File(l.dir, 'res')
    if (!res.exists() || !res.list()) return
    def copy = new File(resRoot, "${l.artifact.groupId}/${l.artifact.artifactId}")
    res.eachFileRecurse { f ->
        // aapt v1 can't overlay a watch-only file (play-services-base); no watch here
        if (f.directory || f.parentFile.name.contains('-watch')) return
        def out = new File(copy, res.toPath().relativize(f.toPath()).toString())
        out.parentFile.mkdirs()
        if (f.name.endsWith('.xml')) {
            def t = f.getText('UTF-8')
            // aapt v1 reads <id name="x"/> only as <item type="id" name="x"/>
            t = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            // aapt v1 refuses a format on an android: attribute inside declare-styleable
            t = t.replaceAll(/(<attr\s+name="android:[^"]+")\s+format="[^"]*"/, '$1')
                 .replaceAll(/<attr\s+format="[^"]*"\s+(name="android:[^"]+")/, '<attr $1')
            out.setText(t, 'UTF-8')
            scanIds(out)
        } else {
            out.bytes = f.bytes
        }
    }
    if (copy.exists()) libRes << copy
}
if (appRes.exists()) appRes.eachFileRecurse { if (it.file && it.name.endsWith('.xml')) scanIds(it) }
// Every @id/x that some layout uses before its @+id, declared in the lowest-priority folder.
def idsDir = new File(resRoot, 'ids/values')
idsDir.mkdirs()
new File(idsDir, 'ids.xml').setText('<resources>\n' +
        referencedIds.collect { "  <item type=\"id\" name=\"$it\"/>" }.join('\n') + '\n</resources>\n', 'UTF-8')

gen.deleteDir(); gen.mkdirs()
def symbols = new File(target, 'symbols'); symbols.deleteDir(); symbols.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest.path,
           '-I', '/usr/share/android-framework-res/framework-res.apk']
if (appRes.exists()) cmd += ['-S', appRes.path]
libRes.each { cmd += ['-S', it.path] }
cmd += ['-S', new File(resRoot, 'ids').path]
if (assets.exists()) cmd += ['-A', assets.path]
cmd += ['-J', gen.path, '--custom-package', appPackage, '--extra-packages', appPackages.join(':'),
        '--output-text-symbols', symbols.path, '-F', apk.path]
def proc = cmd.execute()
def err = new StringBuilder()
proc.consumeProcessOutput(err, err)
if (proc.waitFor() != 0) throw new RuntimeException("aapt failed:\n$err")

// Library R classes: only their own symbols, with the app's values.
def values = [:]
def arrays = [:]
new File(symbols, 'R.txt').eachLine { line ->
    def p = line.split(' ', 4)
    if (p[0] == 'int[]') arrays["${p[1]}.${p[2]}"] = p[3] else values["${p[1]}.${p[2]}"] = p[3]
}
libs.each { l ->
    def rtxt = new File(l.dir, 'R.txt')
    def man = new File(l.dir, 'AndroidManifest.xml')
    if (!rtxt.exists() || !rtxt.length() || !man.exists()) return
    def pkg = (man.getText('UTF-8') =~ /package="([^"]+)"/)[0][1]
    def byType = new TreeMap<String, List<String>>()
    rtxt.eachLine { line ->
        def p = line.split(' ', 4)
        if (p.length < 3) return
        def key = "${p[1]}.${p[2]}"
        def decl = p[0] == 'int[]' ? (arrays[key] ? "public static int[] ${p[2]} = ${arrays[key]};" : null)
                : (values[key] ? "public static int ${p[2]} = ${values[key]};" : null)
        if (decl) byType.computeIfAbsent(p[1]) { [] } << decl
    }
    def out = new File(gen, pkg.replace('.', '/') + '/R.java')
    out.parentFile.mkdirs()
    out.setText("package $pkg;\n\npublic final class R {\n" + byType.collect { t, decls ->
        "  public static final class $t {\n" + decls.collect { "    $it" }.join('\n') + '\n  }\n'
    }.join('') + '}\n', 'UTF-8')
}

def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_merged_manifest=${manifest.path}
android_merged_assets=${assets.path}
android_resource_apk=${apk.path}
android_custom_package=$appPackage
"""
log.info("aapt: ${libRes.size()} library res folders, R for ${appPackages.size() + 1} app packages")
