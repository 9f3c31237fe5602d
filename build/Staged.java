// The strict build (run by exec-maven-plugin): every source file under src/main/java and stubs is compiled, but those
// that build/excluded.txt names (each with its reason; README lists them); any compile error fails the build.
// Kotlin is compiled by kotlinc first, Java by the Eclipse compiler against the Kotlin classes.
//   stage <root>             lays out the .kt files (and the .java files, for reference) for kotlinc
//   compile <root>           compiles the Java into target/classes; writes target/compile-errors.txt grouped by file
//   report <root> [prefix..] compiles nothing to disk and prints every compile error grouped by file
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

public class Staged {
    /**
     * Source roots relative to the project root, searched in this order.
     */
    static final String[] ROOTS = {"src/main/java", "stubs"};

    public static void main(String[] args) throws Exception {
        // args[0] is the mode and args[1] the project root. STAGED_TARGET, when set, replaces
        // root/target.
        Path root = Paths.get(args[1]).toAbsolutePath();
        Path target = Paths.get(System.getenv().getOrDefault("STAGED_TARGET", root.resolve("target").toString()));
        Set<String> excluded = new LinkedHashSet<>();
        // Blank lines and lines starting with '#' are ignored. Text before a trailing '#' is the
        // root-relative path, so "src/main/java/a/B.java # reason" gives "src/main/java/a/B.java".
        for (String l : Files.readAllLines(root.resolve("build/excluded.txt"))) if (!l.isBlank() && !l.startsWith("#")) excluded.add(l.split("#")[0].trim());
        if (args[0].equals("stage")) {
            Path out = target.resolve("kotlin-src");
            deleteTree(out);
            for (String r : ROOTS) for (Path f : sources(root.resolve(r), ".java", ".kt")) {
                String rel = root.relativize(f).toString();
                if (excluded.contains(rel)) continue;
                // The link keeps the file's path below its source root, which merges both roots
                // into one tree. If both roots hold the same relative path, the first root's link
                // stays.
                Path link = out.resolve(root.resolve(r).relativize(f));
                Files.createDirectories(link.getParent());
                if (!Files.exists(link)) Files.createSymbolicLink(link, f);
            }
            return;
        }
        boolean report = args[0].equals("report");
        List<Path> files = new ArrayList<>();
        for (String r : ROOTS) for (Path f : sources(root.resolve(r), ".java")) if (!excluded.contains(root.relativize(f).toString())) files.add(f);
        // The R sources aapt generated are compiled with the rest.
        files.addAll(sources(target.resolve("generated-sources/aapt"), ".java"));
        // report writes its log to a temporary file and passes -d none, so no classes are written.
        Path log = report ? Files.createTempFile("ecj", ".xml") : target.resolve("ecj-log.xml");
        Path argFile = Files.createTempFile("ecj", ".args");
        // The class path puts target/classes first, where the Kotlin classes are, then
        // classpath.txt with any android-all jar swapped for its stripped copy.
        String cp = target.resolve("classes") + File.pathSeparator + Arrays.stream(Files.readString(target.resolve("classpath.txt")).trim()
                .split(File.pathSeparator)).map(j -> j.contains("android-all") ? withoutJava(j, target) : j).collect(Collectors.joining(File.pathSeparator));
        // -proceedOnError and the large -maxProblems make the compiler log every error in every
        // file rather than stop early.
        List<String> a = new ArrayList<>(List.of("-17", "-proceedOnError", "-maxProblems", "1000000", "-nowarn", "-encoding", "UTF-8", "-proc:none",
                "-d", report ? "none" : target.resolve("classes").toString(), "-cp", cp, "-log", log.toString()));
        for (Path f : files) a.add(f.toString());
        // Each argument is quoted with backslashes doubled, so paths with spaces or backslashes
        // survive the @file.
        Files.write(argFile, a.stream().map(s -> "\"" + s.replace("\\", "\\\\") + "\"").collect(Collectors.toList()));
        // The compiler's console output is discarded; errors are read from the XML log instead of
        // the exit code.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Xmx3g", "-jar",
                target.resolve("tools/ecj.jar").toString(), "@" + argFile).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        p.waitFor();
        Files.delete(argFile);

        Map<String, List<String>> errors = new TreeMap<>();
        Matcher src = Pattern.compile("<source [^>]*path=\"([^\"]+)\"(.*?)</source>", Pattern.DOTALL).matcher(Files.readString(log));
        // Only problems with severity ERROR are taken, each as line number and XML-escaped
        // message.
        Pattern problem = Pattern.compile("<problem [^>]*?line=\"(\\d+)\"[^>]*?severity=\"ERROR\"[^>]*>\\s*<message value=\"([^\"]*)\"");
        while (src.find()) {
            // Paths under the root are shown relative to it; others stay absolute.
            String file = src.group(1).startsWith(root.toString()) ? root.relativize(Paths.get(src.group(1))).toString() : src.group(1);
            Matcher m = problem.matcher(src.group(2));
            while (m.find()) errors.computeIfAbsent(file, k -> new ArrayList<>()).add("  " + m.group(1) + ": " + unescape(m.group(2)));
        }
        if (report) Files.delete(log);
        StringBuilder all = new StringBuilder();
        int count = 0;
        for (Map.Entry<String, List<String>> e : errors.entrySet()) {
            count += e.getValue().size();
            all.append(e.getKey()).append(" (").append(e.getValue().size()).append(")\n");
            for (String l : e.getValue()) all.append(l).append('\n');
        }
        if (report) {
            // Prefixes after the root filter which files are printed, but the closing totals count
            // every file.
            List<String> prefixes = Arrays.asList(args).subList(2, args.length);
            for (Map.Entry<String, List<String>> e : errors.entrySet())
                if (prefixes.isEmpty() || prefixes.stream().anyMatch(e.getKey()::startsWith))
                    System.out.println(e.getKey() + " (" + e.getValue().size() + ")\n" + String.join("\n", e.getValue()));
            System.out.println(errors.size() + " files with " + count + " errors in all");
            return;
        }
        Files.writeString(target.resolve("compile-errors.txt"), all.toString());
        System.out.println("[strict] " + files.size() + " Java files compiled; " + excluded.size() + " source files excluded (build/excluded.txt); "
                + errors.size() + " files with " + count + " errors (target/compile-errors.txt)");
        // Any compile error prints the grouped list and exits with status 1, failing the build.
        if (!errors.isEmpty()) {
            System.out.print(all);
            System.exit(1);
        }
    }

    /** android-all holds a few java.lang classes, which clash with the JDK's module java.base: compile against a copy without them. */
    static String withoutJava(String jar, Path target) {
        // The stripped jar is built once and reused while it exists.
        Path out = target.resolve("tools/android-all-compile.jar");
        try {
            if (!Files.exists(out)) {
                // It is written to a temporary file and then moved atomically, so the final path
                // never holds a half-written jar.
                Path tmp = Files.createTempFile(target.resolve("tools"), "android-all", ".jar");
                try (java.util.zip.ZipInputStream in = new java.util.zip.ZipInputStream(Files.newInputStream(Paths.get(jar)));
                     java.util.zip.ZipOutputStream zout = new java.util.zip.ZipOutputStream(Files.newOutputStream(tmp))) {
                    for (java.util.zip.ZipEntry e; (e = in.getNextEntry()) != null; ) {
                        // Drops everything under java/, everything under javax/ except
                        // javax/microedition/, and every entry that is not a class file.
                        if (e.getName().startsWith("java/") || (e.getName().startsWith("javax/") && !e.getName().startsWith("javax/microedition/")) || !e.getName().endsWith(".class")) continue;
                        zout.putNextEntry(new java.util.zip.ZipEntry(e.getName()));
                        in.transferTo(zout);
                    }
                }
                Files.move(tmp, out, StandardCopyOption.ATOMIC_MOVE);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toString();
    }

    static String unescape(String s) {
        // &amp; is decoded last, so "&amp;lt;" becomes "&lt;" and not "<".
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
    }

    static void deleteTree(Path p) throws IOException {
        // NOFOLLOW_LINKS makes a symlink count as existing even when its target is gone.
        // Files.walk does not follow links, so the staged links are deleted, not the files they
        // point to.
        if (!Files.exists(p, LinkOption.NOFOLLOW_LINKS)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }

    /**
     * Walks dir recursively and returns the files ending in any of the suffixes, sorted; a missing
     * directory gives an empty list.
     */
    static List<Path> sources(Path dir, String... suffixes) throws IOException {
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(f -> Arrays.stream(suffixes).anyMatch(f.toString()::endsWith)).sorted().collect(Collectors.toList());
        }
    }
}
