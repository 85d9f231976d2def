// Build step run by maven-antrun with the JDK's single-file launcher (see pom.xml and README):
// unpacks the AARs Maven resolved, puts their classes on the class path, runs Debian's aapt on
// the app's and the libraries' res, writes one R.java per library package and Robolectric's
// test_config.properties. Arguments: the target folder and the app package.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class PrepareAndroid {
    /**
     * Absolute target folder, set first thing in main; unpack reads it, so nothing may call unpack
     * before main has set it.
     */
    static Path target;

    public static void main(String[] args) throws Exception {
        // Made absolute so the paths handed to aapt and written into the properties file do not
        // depend on the working directory.
        target = Paths.get(args[0]).toAbsolutePath();
        String appPackage = args[1];
        Path root = target.getParent();
        // Each list file holds AAR paths joined by the platform path separator; a missing or blank
        // file means no AARs.
        List<String> runtime = readList(target.resolve("aar-runtime.txt"));
        List<String> test = readList(target.resolve("aar-test.txt"));
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        List<Path> libraries = new ArrayList<>();
        // Only runtime AARs are kept as libraries, so only their res is packaged and only they get
        // an R class.
        for (String aar : runtime) libraries.add(unpack(Paths.get(aar), classes));
        // AARs needed only by tests go to test-classes; an AAR in both lists is unpacked once, for
        // runtime.
        for (String aar : test) if (!runtime.contains(aar)) unpack(Paths.get(aar), testClasses);

        Path resRoot = target.resolve("res");
        // The app's copy is rebuilt from scratch so deleted resources do not linger; library
        // copies are only overwritten.
        deleteTree(resRoot.resolve("app"));
        Path appRes = copyRes(root.resolve("src/main/res"), resRoot.resolve("app"));
        // Runs on the copy, so the generated public_ids.xml never lands in src.
        addPublicIds(appRes);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", root.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-S", appRes.toString()));
        // A library without a res folder adds nothing; every other library gets its own copy under
        // res/lib and its own -S.
        for (Path lib : libraries) {
            Path res = lib.resolve("res");
            if (Files.isDirectory(res)) {
                Path copy = copyRes(res, resRoot.resolve("lib").resolve(lib.getFileName().toString()));
                cmd.add("-S");
                cmd.add(copy.toString());
            }
        }
        Path assets = root.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // Cleared so that R classes of packages no longer present disappear; aapt writes the app's
        // R.java here.
        Path rDir = target.resolve("generated-sources/r");
        deleteTree(rDir);
        Files.createDirectories(rDir);
        // --output-text-symbols makes aapt write R.txt into resRoot, which the next step reads.
        cmd.addAll(List.of("-J", rDir.toString(), "--output-text-symbols", resRoot.toString(),
                "-F", resRoot.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO shows aapt's messages in the build log; any non-zero exit stops the build.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // Example: the line "int string app_name 0x7f010000" maps "string app_name" to
        // "0x7f010000". The limit of 4 keeps a styleable's "{ 0x1, 0x2 }" whole.
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(resRoot.resolve("R.txt"))) {
            String[] parts = line.split(" ", 4);
            values.put(parts[1] + " " + parts[2], parts[3]);
        }
        // Seeded with the app package because aapt already wrote its R. When add returns false, a
        // second AAR with an already written package is skipped.
        Set<String> written = new HashSet<>(Set.of(appPackage));
        for (Path lib : libraries) {
            Path rTxt = lib.resolve("R.txt");
            // A library with no R.txt, or an empty one, is skipped.
            if (!Files.exists(rTxt) || Files.size(rTxt) == 0) continue;
            String pkg = packageOf(lib.resolve("AndroidManifest.xml"));
            if (pkg == null || !written.add(pkg)) continue;
            // Symbol names come from the library's own R.txt and values from the merged one, so
            // the library's code sees the ids of the packaged apk.
            writeR(pkg, Files.readAllLines(rTxt), values, rDir);
        }

        // Written to test-classes so Robolectric finds it on the test class path; the assets line
        // is written even when that folder does not exist.
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + root.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_merged_assets=" + assets + "\nandroid_resource_apk=" + resRoot.resolve("resources.ap_")
                + "\nandroid_custom_package=" + appPackage + "\n");
    }

    static List<String> readList(Path file) throws IOException {
        String text = Files.exists(file) ? Files.readString(file).trim() : "";
        return text.isEmpty() ? List.of() : Arrays.asList(text.split(File.pathSeparator));
    }

    /** Unzips an AAR under target/aar and copies its classes.jar and libs/*.jar into {@code into}. */
    static Path unpack(Path aar, Path into) throws IOException {
        // Example: foo.aar is unpacked to the folder aar/foo.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = target.resolve("aar").resolve(name);
        // An existing folder is reused as it is, so an AAR whose file name stays the same is not
        // unpacked again.
        if (!Files.isDirectory(dir)) unzip(aar, dir, n -> true);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            // Every jar's classes land in one folder, and a later jar replaces a file of the same
            // name. module-info.class and META-INF entries are dropped, except .kotlin_module
            // files, which Kotlin reads to find top-level declarations.
            unzip(jar, into, n -> !n.endsWith("module-info.class")
                    && (!n.startsWith("META-INF/") || n.endsWith(".kotlin_module")));
        }
        return dir;
    }

    interface NameFilter { boolean accept(String name); }

    static void unzip(Path zip, Path into, NameFilter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !filter.accept(e.getName())) continue;
                // Normalizing and then checking the prefix skips entries whose names, such as
                // ../x, would land outside into.
                Path out = into.resolve(e.getName()).normalize();
                if (!out.startsWith(into)) continue;
                Files.createDirectories(out.getParent());
                // Copies only the current entry, because the zip stream reports end of input at
                // the end of each entry.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Copies a res folder, rewriting what aapt 2 accepts and aapt 1 does not. */
    static Path copyRes(Path from, Path to) throws IOException {
        // Example: <id name="x"/> becomes <item type="id" name="x"/>, and <attr
        // name="android:text" format="string"/> loses its format attribute in either attribute
        // order.
        Pattern idItem = Pattern.compile("<id name=(\"[^\"]*\")\\s*/>");
        Pattern androidAttrFormat = Pattern.compile("(<attr name=\"android:[^\"]*\")\\s+format=\"[^\"]*\"");
        Pattern formatAndroidAttr = Pattern.compile("<attr format=\"[^\"]*\"\\s+(name=\"android:[^\"]*\")");
        try (Stream<Path> files = Files.walk(from)) {
            // Files.walk yields each folder before its contents, so the folder exists before its
            // files are written.
            for (Path f : (Iterable<Path>) files::iterator) {
                Path out = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) { Files.createDirectories(out); continue; }
                if (!f.toString().endsWith(".xml")) { Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING); continue; }
                String text = Files.readString(f, StandardCharsets.UTF_8);
                // Only files in values folders, such as values and values-v21, get the values
                // rewrites.
                if (f.getParent().getFileName().toString().startsWith("values")) {
                    text = idItem.matcher(text).replaceAll("<item type=\"id\" name=$1/>");
                    text = androidAttrFormat.matcher(text).replaceAll("$1");
                    text = formatAndroidAttr.matcher(text).replaceAll("<attr $1");
                } else {
                    // Everywhere else, each "@id/x reference becomes "@+id/x, so an id that is
                    // used without being defined is created.
                    text = text.replace("\"@id/", "\"@+id/");
                }
                Files.writeString(out, text, StandardCharsets.UTF_8);
            }
        }
        return to;
    }

    /** aapt 1 wants each id that public.xml pins defined too. */
    static void addPublicIds(Path res) throws IOException {
        Path pub = res.resolve("values/public.xml");
        if (!Files.exists(pub)) return;
        // Matches only tags with type before name; without public.xml nothing is written.
        Matcher m = Pattern.compile("<public\\s+type=\"id\"\\s+name=\"([^\"]+)\"").matcher(Files.readString(pub));
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        while (m.find()) sb.append("    <item type=\"id\" name=\"").append(m.group(1)).append("\"/>\n");
        Files.writeString(res.resolve("values/public_ids.xml"), sb.append("</resources>\n").toString());
    }

    static String packageOf(Path manifest) throws IOException {
        // The first package attribute in the file wins; if there is none, the result is null and
        // the library is skipped.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static void writeR(String pkg, List<String> symbols, Map<String, String> values, Path rDir) throws IOException {
        // A TreeMap writes the nested classes in name order, so the output is the same on every
        // run.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : symbols) {
            String[] parts = line.split(" ", 4);
            if (parts.length < 4) continue;
            String value = values.get(parts[1] + " " + parts[2]);
            // Symbols missing from the merged R.txt are left out.
            if (value == null) continue;
            // Fields are static but not final. Example: "int[] styleable Foo { 0x1, 0x2 }" becomes
            // "public static int[] Foo = new int[]{ 0x1, 0x2 };".
            types.computeIfAbsent(parts[1], t -> new StringBuilder())
                    .append("    public static ").append(parts[0]).append(' ').append(parts[2])
                    .append(" = ").append(parts[0].equals("int[]") ? "new int[]" + value : value).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        types.forEach((type, body) -> src.append("  public static final class ").append(type).append(" {\n")
                .append(body).append("  }\n"));
        Path out = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, src.append("}\n").toString());
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order puts children before their parents, so each folder is already
            // empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
