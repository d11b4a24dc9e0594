import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Build step: links the app's resources with the resources of every AAR through Debian's aapt (v1).
 * <ul>
 *   <li>The app's res/ and each AAR's res/ (unpacked by build/aars) are copied into workFolder with the few
 *       aapt2-only forms aapt v1 rejects rewritten: {@code <id name=".."/>} becomes
 *       {@code <item type="id" name=".."/>}, a format on an {@code android:} attr inside a styleable is dropped,
 *       and {@code @id/} in compiled XML becomes {@code @+id/} (aapt2 allows forward id references, aapt v1
 *       does not).</li>
 *   <li>The font file given is copied in as res/font/NAME.ttf.</li>
 *   <li>aapt writes R.java for the manifest package and, through --extra-packages, for the own packages given and
 *       for every AAR package whose classes read their own R; their javadoc is stripped to keep them small.</li>
 *   <li>aapt writes the resource APK, and com/android/tools/test_config.properties names it with the manifest for
 *       Robolectric's binary resource mode.</li>
 * </ul>
 * Usage: java LinkResources.java aapt frameworkRes manifest appRes aarRes aarClasses workFolder rFolder resApk
 *        testConfigFolder ownPackages(a,b,..) fontName=fontFile
 */
public class LinkResources {
    private static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    private static final Pattern ANDROID_ATTR_FORMAT =
            Pattern.compile("<attr\\s+(?:format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"|name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\")");
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");
    private static final Pattern JAVADOC = Pattern.compile("[ \\t]*/\\*\\*.*?\\*/\\n?", Pattern.DOTALL);

    public static void main(String[] args) throws IOException, InterruptedException {
        String aapt = args[0];
        Path frameworkRes = Paths.get(args[1]);
        Path manifest = Paths.get(args[2]).toAbsolutePath().normalize();
        Path appRes = Paths.get(args[3]);
        Path aarRes = Paths.get(args[4]);
        Path aarClasses = Paths.get(args[5]);
        Path work = Paths.get(args[6]);
        Path rFolder = Paths.get(args[7]);
        Path resApk = Paths.get(args[8]).toAbsolutePath().normalize();
        Path testConfig = Paths.get(args[9]).resolve("com/android/tools/test_config.properties");
        List<String> ownPackages = List.of(args[10].split(","));
        String[] font = args[11].split("=", 2);

        deleteTree(work);
        deleteTree(rFolder);
        Path genRes = work.resolve("generated-res");
        Files.createDirectories(genRes.resolve("font"));
        Files.copy(Paths.get(font[1]), genRes.resolve("font/" + font[0] + ".ttf"));

        Path appCopy = work.resolve("app-res");
        copyRewritten(appRes, appCopy);
        List<String> command = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", frameworkRes.toString(),
                "-S", appCopy.toString(), "-S", genRes.toString()));
        Set<String> aarPackages = new TreeSet<>();
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarRes)) {
            aars = s.filter(Files::isDirectory).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            Path res = aar.resolve("res");
            if (!Files.isDirectory(res)) continue;
            Path copy = work.resolve("aar-res").resolve(aar.getFileName()).resolve("res");
            copyRewritten(res, copy);
            command.add("-S");
            command.add(copy.toString());
            Matcher m = PACKAGE.matcher(Files.readString(aar.resolve("AndroidManifest.xml")));
            if (m.find()) aarPackages.add(m.group(1));
        }
        Set<String> extraPackages = new LinkedHashSet<>(ownPackages);
        extraPackages.addAll(readingOwnR(aarClasses, aarPackages));
        Files.createDirectories(rFolder);
        Files.createDirectories(resApk.getParent());
        command.addAll(List.of("-m", "-J", rFolder.toString(), "-F", resApk.toString(),
                "--extra-packages", String.join(":", extraPackages)));

        Process p = new ProcessBuilder(command).inheritIO().start();
        int exit = p.waitFor();
        if (exit != 0) {
            System.err.println("aapt failed: " + String.join(" ", command));
            System.exit(exit);
        }
        try (Stream<Path> s = Files.walk(rFolder)) {
            for (Path r : s.filter(f -> f.getFileName().toString().equals("R.java")).collect(Collectors.toList())) {
                Files.writeString(r, JAVADOC.matcher(Files.readString(r)).replaceAll(""));
            }
        }
        Files.createDirectories(testConfig.getParent());
        String packageName = PACKAGE.matcher(Files.readString(manifest)).results().findFirst().orElseThrow().group(1);
        Files.writeString(testConfig, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + resApk + "\n"
                + "android_custom_package=" + packageName + "\n");
    }

    /** Those of the given packages whose R class the given classes refer to. */
    private static Set<String> readingOwnR(Path classes, Set<String> packages) throws IOException {
        Set<String> found = new TreeSet<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(classes)) {
            files = s.filter(f -> f.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path f : files) {
            String text = new String(Files.readAllBytes(f), StandardCharsets.ISO_8859_1);
            for (String p : packages) {
                if (!found.contains(p) && text.contains(p.replace('.', '/') + "/R$")) found.add(p);
            }
        }
        return found;
    }

    private static void copyRewritten(Path from, Path to) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(from)) {
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        for (Path f : files) {
            Path target = to.resolve(from.relativize(f).toString());
            Files.createDirectories(target.getParent());
            String folder = f.getParent().getFileName().toString();
            if (!f.toString().endsWith(".xml") || folder.startsWith("raw")) {
                Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING);
            } else if (folder.startsWith("values")) {
                String text = Files.readString(f);
                text = ID_TAG.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
                Matcher m = ANDROID_ATTR_FORMAT.matcher(text);
                text = m.replaceAll(r -> "<attr name=\"" + (r.group(1) != null ? r.group(1) : r.group(2)) + "\"");
                Files.writeString(target, text);
            } else {
                Files.writeString(target, Files.readString(f).replace("\"@id/", "\"@+id/"));
            }
        }
    }

    private static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted((a, b) -> b.getNameCount() - a.getNameCount()).collect(Collectors.toList())) {
                Files.delete(p);
            }
        }
    }
}
