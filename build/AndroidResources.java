// Build step (run by exec-maven-plugin in generate-sources): puts the AAR libraries' classes on the class path,
// rewrites their resources for Debian's aapt (v1), merges the manifests, links all resources with aapt against the
// framework, writes R for the app and for each library package, and tells Robolectric where the linked resources are.
// Arguments are key=value pairs (see pom.xml).
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidResources {
    /**
     * Parsed key=value arguments, filled by main before any other step runs. mergeManifest reads
     * "package" from this map, so it only works after main has parsed the arguments.
     */
    static Map<String, String> arg = new HashMap<>();

    public static void main(String[] args) throws Exception {
        // Each argument splits at its first '=', so a value may itself contain '='. An argument
        // with no '=' gets -1 from indexOf and makes substring throw. A repeated key keeps its
        // last value.
        for (String a : args) arg.put(a.substring(0, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
        Path work = Paths.get(arg.get("work")), gen = Paths.get(arg.get("gen"));
        Path classes = Paths.get(arg.get("classes")), testClasses = Paths.get(arg.get("testClasses"));
        List<Path> aars = list(Paths.get(arg.get("aars")), ".aar");
        // Test AARs whose file name matches a main AAR are dropped, so a library on both lists is
        // unpacked only into the main classes directory.
        Set<String> mainNames = aars.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        List<Path> testAars = list(Paths.get(arg.get("testAars")), ".aar").stream()
                .filter(p -> !mainNames.contains(p.getFileName().toString())).collect(Collectors.toList());
        Path appRes = Paths.get(arg.get("appRes")), assets = Paths.get(arg.get("assets")), manifest = Paths.get(arg.get("manifest"));

        // The stamp hashes each input file's path, size and modification time. If it matches the
        // stored one and the classes directory still exists, the whole step is skipped.
        String stamp = stamp(aars, testAars, appRes, assets, manifest);
        Path stampFile = work.resolve("stamp");
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp) && Files.exists(classes)) {
            System.out.println("[android-res] up to date");
            return;
        }
        // Earlier extractions and generated sources are removed, so resources or R classes from an
        // AAR no longer listed cannot reach the new aapt run.
        deleteTree(work.resolve("aar-res"));
        deleteTree(gen);
        Files.createDirectories(work);
        Files.createDirectories(gen);

        List<Path> libRes = new ArrayList<>();
        List<String[]> libPackages = new ArrayList<>(); // package, R.txt path
        List<String> libManifests = new ArrayList<>();
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path out = work.resolve("aar-res").resolve(name);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // classes.jar and every jar under libs/ are expanded straight into the classes
                    // directory; unzipJar keeps only their class and .kotlin_module entries.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unzipJar(zip.getInputStream(e), classes);
                    } else if (n.startsWith("res/")) {
                        // dir is the path segment after "res/"; for example
                        // "res/values-v31/values.xml" gives "values-v31". An entry lying directly
                        // in res/ has no second '/', so indexOf returns -1 and substring throws.
                        String dir = n.substring(4, n.indexOf('/', 4));
                        Matcher m = Pattern.compile("-v(\\d+)").matcher(dir);
                        // Directories qualified with an API level above 29 are skipped:
                        // drawable-v31 is dropped, drawable-v21 is kept. Only the first
                        // "-v<digits>" in the name is tested.
                        if (m.find() && Integer.parseInt(m.group(1)) > 29) continue;
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        // XML under a values directory gets the values rules of rewrite; all other
                        // XML gets only the @id to @+id rule.
                        if (n.endsWith(".xml")) data = rewrite(new String(data, StandardCharsets.UTF_8), dir.startsWith("values")).getBytes(StandardCharsets.UTF_8);
                        write(out.resolve(n), data);
                    } else if (n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                        write(out.resolve(n), zip.getInputStream(e).readAllBytes());
                    }
                }
            }
            // A library adds its res directory to the link and its manifest to the merge. It gets
            // an R class only when its manifest has a package attribute and R.txt exists.
            if (Files.isDirectory(out.resolve("res"))) libRes.add(out.resolve("res"));
            if (Files.exists(out.resolve("AndroidManifest.xml"))) {
                String man = Files.readString(out.resolve("AndroidManifest.xml"));
                libManifests.add(man);
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(man);
                if (m.find() && Files.exists(out.resolve("R.txt"))) libPackages.add(new String[]{m.group(1), out.resolve("R.txt").toString()});
            }
        }
        // From test AARs only classes.jar is taken, into the test classes directory; their
        // resources are never linked.
        for (Path aar : testAars) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                ZipEntry e = zip.getEntry("classes.jar");
                if (e != null) unzipJar(zip.getInputStream(e), testClasses);
            }
        }

        Path merged = work.resolve("AndroidManifest.xml");
        // Without an app manifest, a minimal one with the package argument and an empty
        // application element is merged instead.
        Files.writeString(merged, mergeManifest(Files.exists(manifest) ? Files.readString(manifest)
                : "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"" + arg.get("package") + "\">\n<application/>\n</manifest>\n", libManifests));

        // -m makes aapt write R.java into package directories under -J. --auto-add-overlay lets
        // the later -S directories add resources the first one does not declare.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", merged.toString(), "-I", arg.get("framework")));
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        // Library res directories are sorted by path, so the aapt command line is the same on
        // every run.
        libRes.sort(Comparator.comparing(Path::toString));
        for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // --output-text-symbols writes the linked ids to work/R.txt, which the next steps read;
        // resources.ap_ holds the linked resources.
        cmd.addAll(List.of("-J", gen.toString(), "-F", work.resolve("resources.ap_").toString(), "--output-text-symbols", work.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero aapt exit aborts before any library R is written. The stamp is not updated,
        // so the next run tries again.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> symbols = new HashMap<>();
        // Each R.txt line reads "<java type> <res type> <name> <value>", for example "int drawable
        // icon 0x7f020001". The split is limited to four fields, so an array value such as "{
        // 0x7f010000, 0x7f010001 }" stays whole.
        for (String line : Files.readAllLines(work.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) symbols.put(f[1] + " " + f[2], f[3]);
        }
        // done starts with the app package, whose R aapt already wrote. A library sharing that
        // package, or one already handled, gets no second R.
        Set<String> done = new HashSet<>(Set.of(arg.get("package")));
        for (String[] lib : libPackages) {
            if (!done.add(lib[0])) continue;
            // A TreeMap orders the inner classes by resource type name, which keeps the generated
            // source stable.
            Map<String, List<String>> byType = new TreeMap<>();
            for (String line : Files.readAllLines(Paths.get(lib[1]))) {
                String[] f = line.split(" ", 4);
                if (f.length < 4) continue;
                boolean array = f[0].equals("int[]");
                // A library symbol missing from the linked R.txt becomes 0, or "{ }" for an int[]
                // styleable, so the library R still compiles.
                String value = symbols.getOrDefault(f[1] + " " + f[2], array ? "{ }" : "0");
                byType.computeIfAbsent(f[1], k -> new ArrayList<>())
                        .add("    public static " + (array ? "int[] " : "int ") + f[2] + " = " + value + ";");
            }
            // Fields in the library R are static but not final; their values are copied from the
            // linked ids.
            StringBuilder sb = new StringBuilder("package " + lib[0] + ";\n\npublic final class R {\n");
            for (Map.Entry<String, List<String>> t : byType.entrySet())
                sb.append("  public static final class ").append(t.getKey()).append(" {\n").append(String.join("\n", t.getValue())).append("\n  }\n");
            write(gen.resolve(lib[0].replace('.', '/')).resolve("R.java"), sb.append("}\n").toString().getBytes(StandardCharsets.UTF_8));
        }

        // The properties file in the test classes points at the merged manifest and the linked
        // resources by absolute path, and names the app package.
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        write(config, ("android_merged_manifest=" + merged.toAbsolutePath() + "\nandroid_resource_apk="
                + work.resolve("resources.ap_").toAbsolutePath() + "\nandroid_custom_package=" + arg.get("package") + "\n").getBytes(StandardCharsets.UTF_8));
        // The stamp is written last, so a failure anywhere above leaves the old stamp (or none)
        // and forces a full rerun.
        Files.writeString(stampFile, stamp);
        System.out.println("[android-res] linked " + libRes.size() + " library res dirs, " + libPackages.size() + " library R classes");
    }

    /** aapt v1 reads the older resource syntax only. */
    static String rewrite(String xml, boolean values) {
        if (values) {
            // Both <id name="x"/> and the empty <id name="x"></id> become <item type="id"
            // name="x"/>.
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // Strips format from any attr that names an android: attribute, whether format comes
            // after name (this rule) or before it (next rule). For example, <attr
            // name="android:textSize" format="dimension"/> becomes <attr
            // name="android:textSize"/>.
            xml = xml.replaceAll("(<attr [^>]*name=\"android:[^\"]+\"[^>]*?)\\s+format=\"[^\"]*\"", "$1");
            xml = xml.replaceAll("(<attr) format=\"[^\"]*\"( name=\"android:[^\"]+\")", "$1$2");
            // A dimen whose text ends in '%', such as <dimen name="w">50%</dimen>, becomes <item
            // type="dimen" format="fraction" name="w">50%</item>.
            xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        } else {
            // Outside values, each quoted "@id/x" becomes "@+id/x", so aapt creates the id even
            // when no values file declares it.
            xml = xml.replace("\"@id/", "\"@+id/");
        }
        return xml;
    }

    /** The app manifest with the libraries' components, meta-data and permissions added. */
    static String mergeManifest(String app, List<String> libs) {
        String pkg = arg.get("package");
        Set<String> removed = new HashSet<>();
        // Names of self-closing app elements marked tools:node="remove" are collected, and those
        // elements are deleted. Library entries with the same names are skipped below.
        Matcher rm = Pattern.compile("<(\\w[\\w-]*)[^>]*android:name=\"([^\"]+)\"[^>]*tools:node=\"remove\"[^>]*/>").matcher(app);
        while (rm.find()) removed.add(rm.group(2));
        app = app.replaceAll("<(\\w[\\w-]*)[^>]*tools:node=\"remove\"[^>]*/>\\s*", "");
        StringBuilder components = new StringBuilder(), permissions = new StringBuilder();
        Pattern child = Pattern.compile("<(activity|activity-alias|service|receiver|provider|meta-data|uses-library)\\b[^>]*?(/>|>.*?</\\1>)", Pattern.DOTALL);
        Pattern perm = Pattern.compile("<(uses-permission|permission)\\b[^>]*?/>", Pattern.DOTALL);
        Set<String> seen = new HashSet<>();
        Map<String, String> libComponents = new LinkedHashMap<>();
        // seen starts with every android:name in the app manifest, so nothing the app already
        // declares is copied from a library.
        Matcher own = Pattern.compile("android:name=\"([^\"]+)\"").matcher(app);
        while (own.find()) seen.add(own.group(1));
        for (String lib : libs) {
            // The package is read before ${applicationId} is replaced, so relative names resolve
            // against the library's own package.
            String libPkg = find(lib, "package=\"([^\"]+)\"");
            lib = lib.replace("${applicationId}", pkg);
            int a = lib.indexOf("<application");
            if (a >= 0) {
                // Only text from the first <application onward is searched, so permissions
                // declared before it are not taken as components.
                Matcher m = child.matcher(lib.substring(a));
                while (m.find()) {
                    String name = find(m.group(), "android:name=\"([^\"]+)\"");
                    // A relative name resolves against the library package: ".Foo" in package
                    // "com.lib" becomes "com.lib.Foo". The copied element gets this full name,
                    // with its tools: attributes removed.
                    if (name != null && name.startsWith(".")) name = libPkg + name;
                    if (name == null || removed.contains(name)) continue;
                    String text = m.group().replaceAll("\\s+tools:[\\w]+=\"[^\"]*\"", "")
                            .replace("android:name=\"" + find(m.group(), "android:name=\"([^\"]+)\"") + "\"", "android:name=\"" + name + "\"");
                    // The first library to declare a name supplies the element. Later declarations
                    // of the same name add only their meta-data.
                    if (seen.add(name)) { libComponents.put(name, text); continue; }
                    // a component declared by several libraries (Firebase's ComponentDiscoveryService) keeps all their meta-data
                    String first = libComponents.get(name);
                    // Only meta-data after the later element's opening tag are gathered, so the
                    // tag's own attributes are never mistaken for one.
                    Matcher md = Pattern.compile("<meta-data\\b[^>]*?/>").matcher(text.substring(text.indexOf('>') + 1));
                    StringBuilder more = new StringBuilder();
                    while (md.find()) more.append("\n        ").append(md.group());
                    if (first == null || more.length() == 0) continue;
                    // A self-closing first element is opened up: "<service .../>" becomes
                    // "<service ...>", then the extra meta-data, then "</service>". Otherwise the
                    // meta-data go before its last closing tag.
                    libComponents.put(name, first.endsWith("/>") ? first.substring(0, first.length() - 2) + ">" + more + "\n    </" + m.group(1) + ">"
                            : first.substring(0, first.lastIndexOf("</")) + more + "\n    " + first.substring(first.lastIndexOf("</")));
                }
            }
            Matcher m = perm.matcher(lib);
            while (m.find()) {
                String name = find(m.group(), "android:name=\"([^\"]+)\"");
                // Permissions share the seen set, so each name is added once, and never when the
                // app declares it or it was removed.
                if (name != null && !removed.contains(name) && seen.add(name))
                    permissions.append("  ").append(m.group().replaceAll("\\s+tools:[\\w]+=\"[^\"]*\"", "")).append('\n');
            }
        }
        for (String c : libComponents.values()) components.append("    ").append(c).append('\n');
        app = app.replace("${applicationId}", pkg).replaceAll("\\s+tools:[\\w]+=\"[^\"]*\"", "").replaceAll("\\s+xmlns:tools=\"[^\"]*\"", "");
        // A self-closing <application/> is expanded so that a closing tag exists for the
        // components to go before.
        if (app.matches("(?s).*<application[^>]*/>.*")) app = app.replaceFirst("(<application[^>]*?)\\s*/>", "$1>\n</application>");
        int end = app.lastIndexOf("</application>");
        // Library components are inserted just before the last </application>.
        app = app.substring(0, end) + components + app.substring(end);
        int at = app.indexOf("<application");
        // Permissions go right before <application. The two spaces after them keep the application
        // tag indented.
        return app.substring(0, at) + permissions + "  " + app.substring(at);
    }

    /**
     * Returns the first capture group of the first match, or null when nothing matches.
     */
    static String find(String s, String regex) {
        Matcher m = Pattern.compile(regex).matcher(s);
        return m.find() ? m.group(1) : null;
    }

    static void unzipJar(InputStream in, Path dir) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            // classes, and the Kotlin module files that let kotlinc see the libraries' top-level functions
            if (e.isDirectory() || !(e.getName().endsWith(".class") && !e.getName().startsWith("META-INF/") || e.getName().endsWith(".kotlin_module"))) continue;
            // A later entry overwrites an earlier one at the same path, so when two AARs hold the
            // same class, the last in sorted order wins.
            write(dir.resolve(e.getName()), zin.readAllBytes());
        }
    }

    static void write(Path p, byte[] data) throws IOException {
        Files.createDirectories(p.getParent());
        Files.write(p, data);
    }

    /**
     * Lists only the top level of dir, sorted by path; a missing directory gives an empty list.
     */
    static List<Path> list(Path dir, String suffix) throws IOException {
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(suffix)).sorted().collect(Collectors.toList());
        }
    }

    /**
     * Paths are deleted in reverse sorted order, so each directory's children go before the
     * directory itself.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }

    /**
     * Only file metadata is hashed, not contents. Each walked tree is sorted, so the same inputs
     * always give the same digest.
     */
    static String stamp(List<Path> aars, List<Path> testAars, Path... inputs) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        List<Path> all = new ArrayList<>(aars);
        all.addAll(testAars);
        for (Path in : inputs) if (Files.exists(in)) try (Stream<Path> s = Files.walk(in)) { s.filter(Files::isRegularFile).sorted().forEach(all::add); }
        for (Path p : all) md.update((p + ":" + Files.size(p) + ":" + Files.getLastModifiedTime(p).toMillis() + "\n").getBytes(StandardCharsets.UTF_8));
        return HexFormat.of().formatHex(md.digest());
    }
}
