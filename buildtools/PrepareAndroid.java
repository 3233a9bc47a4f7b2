/*
 * Turns a directory of Android library archives into what a plain JVM test run needs. Each archive
 * is unpacked once, in rank order, and its jars are copied into the class output; its res
 * directory, manifest and package name are collected on the way. Service registration files from
 * all jars are gathered in memory and written only after the loop, so no jar overwrites another's.
 * The collected manifests are merged into the app's through the DOM, and a trimmed copy of that
 * merge goes to aapt together with every res directory. The resulting resource package and the
 * merged manifest are then named in the properties file the tests read.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build step (run by Maven in generate-sources with `java PrepareAndroid.java <basedir> <framework-res.apk>`):
 * unpacks every AAR of target/aar into target/classes, merges the libraries' manifests into the app's,
 * compiles the app's and the libraries' res with aapt into one table (R for every package), and writes
 * Robolectric's test_config.properties.
 */
public class PrepareAndroid {
    /**
     * Replaces ${applicationId} in library manifests, is kept out of --extra-packages even when a
     * library manifest declares it, and is written as the custom package of the test config.
     */
    static final String APP_PACKAGE = "com.meldatro.apps.intervaltimer";
    /** Libraries whose resources win over those of the libraries they depend on (the app's own come first). */
    static final List<String> FIRST = List.of("input-", "core-3", "tedpermission", "number-picker", "navigation-ui",
            "navigation-fragment", "material-", "appcompat-1", "appcompat-resources", "constraintlayout");

    /**
     * Expects exactly two arguments, the project directory first and the framework resource
     * package second; a missing one throws ArrayIndexOutOfBoundsException before any file is
     * touched.
     */
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        String frameworkRes = args[1];
        Path target = base.resolve("target");
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path unpacked = Files.createDirectories(target.resolve("aar-unpacked"));
        List<Path> aars;
        try (Stream<Path> s = Files.list(target.resolve("aar"))) {
            // Rank order fixes the order of the -S options and of the merged components. Because
            // copyJar replaces existing files, a class present in two archives ends up as the
            // later, lower-ranked archive's copy. The stable sort keeps the listing order among
            // equal ranks.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted(Comparator.comparing(PrepareAndroid::rank)).collect(Collectors.toList());
        }
        // Keyed by entry path; the TreeMap makes the order in which the files are written stable.
        Map<String, StringBuilder> services = new TreeMap<>();
        List<String> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        List<Path> manifests = new ArrayList<>();
        for (Path aar : aars) {
            // The archive name without .aar names its unpack directory; e.g. foo.aar goes to
            // aar-unpacked/foo.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = unpacked.resolve(name);
            unzip(aar, dir);
            for (Path jar : jarsOf(dir)) {
                copyJar(jar, classes, services);
            }
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                // Runs on every build, also over a directory unpacked earlier. Each rewrite leaves
                // no text its own pattern matches, so a second pass changes nothing.
                rewriteRes(res);
                resDirs.add(res.toString());
            }
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                String pkg = packageOf(manifest);
                // A package is listed once, however many archives declare it. A manifest without a
                // package attribute still joins the merge.
                if (pkg != null && !packages.contains(pkg) && !pkg.equals(APP_PACKAGE)) {
                    packages.add(pkg);
                }
                manifests.add(manifest);
            }
        }
        // Each services file holds the text of every contributing jar in archive order, each
        // followed by a newline so the last line of one cannot run into the first line of the
        // next.
        for (Map.Entry<String, StringBuilder> e : services.entrySet()) {
            Path out = classes.resolve(e.getKey());
            Files.createDirectories(out.getParent());
            Files.writeString(out, e.getValue().toString());
        }
        Path merged = target.resolve("merged/AndroidManifest.xml");
        mergeManifest(base.resolve("src/main/AndroidManifest.xml"), manifests, merged);

        // aapt knows the framework of API 29, which has no "specialUse" service type: it gets a copy without it.
        Path aaptManifest = target.resolve("merged/aapt/AndroidManifest.xml");
        Files.createDirectories(aaptManifest.getParent());
        Files.writeString(aaptManifest, Files.readString(merged).replaceAll("android:foregroundServiceType=\"specialUse\"", ""));
        Path gen = Files.createDirectories(target.resolve("generated-sources/r"));
        Path assets = base.resolve("src/main/assets");
        // -A is always passed, so a directory under target is created when the project has no
        // assets; the test config names whichever directory was chosen.
        if (!Files.isDirectory(assets)) {
            assets = Files.createDirectories(target.resolve("assets"));
        }
        Path apk = target.resolve("resources.ap_");
        // -f overwrites an existing package, --auto-add-overlay lets later -S directories add
        // resources the earlier ones lack, and -m puts the generated R sources under per-package
        // directories. The app's res is the first -S, so its resources win over every library's.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "-M", aaptManifest.toString(),
                "-I", frameworkRes, "-m", "-J", gen.toString(), "-F", apk.toString(), "-A", assets.toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (String r : resDirs) {
            cmd.add("-S");
            cmd.add(r);
        }
        cmd.add("--extra-packages");
        // aapt writes an R class for each colon-separated package, all carrying the ids of the one
        // table; e.g. packages a and b are passed as a:b.
        cmd.add(String.join(":", packages));
        // inheritIO sends aapt's output to the build log, and waitFor blocks until aapt ends; any
        // non-zero exit stops the step before the config is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        // Robolectric reads this resource path from the test classpath. The values are absolute
        // paths because base was made absolute at the start.
        Path config = target.resolve("test-config/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + apk + "\nandroid_merged_manifest=" + merged
                + "\nandroid_merged_assets=" + assets + "\nandroid_custom_package=" + APP_PACKAGE + "\n");
    }

    /**
     * Returns the index of the first FIRST entry the file name contains, or FIRST.size() when none
     * matches. List order decides, so a name containing both material- and input- ranks 0, and a
     * name matching nothing ranks 10.
     */
    static int rank(Path aar) {
        String n = aar.getFileName().toString();
        for (int i = 0; i < FIRST.size(); i++) {
            if (n.contains(FIRST.get(i))) {
                return i;
            }
        }
        return FIRST.size();
    }

    static List<Path> jarsOf(Path dir) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) {
            jars.add(dir.resolve("classes.jar"));
        }
        Path libs = dir.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (Stream<Path> s = Files.list(libs)) {
                s.filter(j -> j.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        return jars;
    }

    /**
     * Returns at once when dir exists, so each archive is unpacked only on the first build.
     */
    static void unzip(Path zip, Path dir) throws IOException {
        if (Files.isDirectory(dir)) {
            return;
        }
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    // Parent directories are created for each file because an archive need not
                    // list its directory entries.
                    Files.createDirectories(out.getParent());
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * Copies a jar's entries into classes, except the skipped kinds below; service files are
     * collected into services instead of being copied.
     */
    static void copyJar(Path jar, Path classes, Map<String, StringBuilder> services) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // Module descriptors, jar manifests and signature files each describe one jar, and
                // in the shared directory they would overwrite one another.
                if (e.isDirectory() || n.endsWith("module-info.class") || n.equals("META-INF/MANIFEST.MF")
                        || n.matches("META-INF/[^/]*\\.(SF|RSA|DSA)")) {
                    continue;
                }
                if (n.startsWith("META-INF/services/")) {
                    // in is positioned at this entry, so readAllBytes reads only the entry's own
                    // data.
                    services.computeIfAbsent(n, k -> new StringBuilder())
                            .append(new String(in.readAllBytes(), StandardCharsets.UTF_8)).append('\n');
                    continue;
                }
                Path out = classes.resolve(n);
                Files.createDirectories(out.getParent());
                // Files.copy reads to the end of the current entry only; REPLACE_EXISTING lets a
                // later archive's copy overwrite an earlier one.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Plain text rewrites of library res that aapt at API 29 rejects. */
    static void rewriteRes(Path res) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path f : files) {
            String text = Files.readString(f);
            String out;
            // Only files in a directory whose name begins with values get the value rewrites;
            // layouts and all other xml get only the id rewrite.
            if (f.getParent().getFileName().toString().startsWith("values")) {
                // <dimen name="w">50%</dimen> becomes an item of type dimen with format fraction
                // and the same 50% text, and <id name="a"/> becomes <item type="id" name="a"/>.
                // The format is dropped from declarations of android: attributes, but only when
                // format is written before name.
                out = text.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                                "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>")
                        .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
            } else {
                // Turns every reference "@id/x into "@+id/x, which declares the id where it is
                // used; text already reading @+id/ does not match.
                out = text.replace("\"@id/", "\"@+id/");
            }
            // A file is written back only when a rewrite changed it.
            if (!out.equals(text)) {
                Files.writeString(f, out);
            }
        }
    }

    /**
     * Finds the first package attribute anywhere in the text by pattern rather than by parsing,
     * and returns null when there is none.
     */
    static String packageOf(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /** The app's manifest plus the libraries' permissions and components. */
    static void mergeManifest(Path app, List<Path> libs, Path out) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed for getAttributeNS here and for getNamespaceURI in
        // stripTools.
        f.setNamespaceAware(true);
        Document doc = f.newDocumentBuilder().parse(app.toFile());
        Element root = doc.getDocumentElement();
        // The first application element of the app's manifest receives every library component.
        Element application = (Element) root.getElementsByTagName("application").item(0);
        for (Path lib : libs) {
            String pkg = packageOf(lib);
            // ${applicationId} is replaced in the text before parsing, so values built from it
            // name the app.
            String text = Files.readString(lib).replace("${applicationId}", APP_PACKAGE);
            Document l = f.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
            NodeList children = l.getDocumentElement().getChildNodes();
            for (int i = 0; i < children.getLength(); i++) {
                Node n = children.item(i);
                if (n instanceof Element && ((Element) n).getTagName().equals("uses-permission")) {
                    // Library permissions are inserted before application, which keeps them among
                    // the manifest's top-level declarations.
                    root.insertBefore(doc.importNode(n, true), application);
                } else if (n instanceof Element && ((Element) n).getTagName().equals("application")) {
                    NodeList components = n.getChildNodes();
                    for (int j = 0; j < components.getLength(); j++) {
                        if (components.item(j) instanceof Element) {
                            Element c = (Element) doc.importNode(components.item(j), true);
                            String name = c.getAttributeNS("http://schemas.android.com/apk/res/android", "name");
                            // A relative component name is made absolute with the library's own
                            // package; e.g. .Foo in a library with package a.b becomes a.b.Foo.
                            // Otherwise it would resolve against the app's package.
                            if (name.startsWith(".")) {
                                c.setAttributeNS("http://schemas.android.com/apk/res/android", "android:name", pkg + name);
                            }
                            // Attributes in the tools namespace are removed from the component and
                            // all its descendants before it is appended.
                            stripTools(c);
                            application.appendChild(c);
                        }
                    }
                }
            }
        }
        Files.createDirectories(out.getParent());
        // A default Transformer writes the document as it is, without indentation.
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(out.toFile()));
    }

    static void stripTools(Element e) {
        NamedNodeMap attrs = e.getAttributes();
        // Walks the attributes from the last index down, because removing one shifts the indexes
        // after it in the live NamedNodeMap.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Node a = attrs.item(i);
            if ("http://schemas.android.com/tools".equals(a.getNamespaceURI())) {
                e.removeAttributeNode((Attr) a);
            }
        }
        NodeList children = e.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            if (children.item(i) instanceof Element) {
                stripTools((Element) children.item(i));
            }
        }
    }
}
