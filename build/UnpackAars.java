import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step: Maven puts no AAR on a class path. For each AAR in the given folder this puts the classes of its
 * classes.jar and libs/*.jar into the classes folder (META-INF/*.kotlin_module kept), and its res/ and
 * AndroidManifest.xml into resFolder/NAME/ for aapt. AARs named in the skipRes list keep their res out; those named
 * in the jetify list were built against the old support library and are first rewritten to AndroidX by the
 * served jetifier, as an Android build does for them.
 * Usage: java -cp JETIFIER_CLASSPATH UnpackAars.java aarFolder classesFolder resFolder skipRes,... jetify,...
 */
public class UnpackAars {
    public static void main(String[] args) throws IOException {
        Path aars = Paths.get(args[0]);
        Path classes = Paths.get(args[1]);
        Path res = Paths.get(args[2]);
        List<String> skipRes = List.of(args[3].split(","));
        List<String> jetify = List.of(args[4].split(","));
        Processor jetifier = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        List<Path> files;
        try (Stream<Path> s = Files.list(aars)) {
            files = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : files) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            boolean withRes = skipRes.stream().noneMatch(name::startsWith);
            if (jetify.stream().anyMatch(name::startsWith)) {
                Path jetified = aars.resolveSibling("aars-jetified").resolve(aar.getFileName());
                Files.createDirectories(jetified.getParent());
                jetifier.transform2(Set.of(new FileMapping(aar.toFile(), jetified.toFile())), true, false);
                aar = jetified;
            }
            Path out = res.resolve(name);
            try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
                for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip, classes);
                    } else if (withRes && (n.startsWith("res/") || n.equals("AndroidManifest.xml"))) {
                        Path target = out.resolve(n);
                        Files.createDirectories(target.getParent());
                        Files.copy(zip, target, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    private static void unjar(InputStream in, Path classes) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module"))) continue;
            Path target = classes.resolve(n);
            Files.createDirectories(target.getParent());
            Files.copy(jar, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
