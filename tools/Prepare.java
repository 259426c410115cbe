import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by the pom in generate-sources (java tools/Prepare.java FRAMEWORK_RES_APK TARGET_DIR):
 * takes the AARs that maven-dependency-plugin copied to TARGET/aars/SCOPE/, puts their classes into
 * TARGET/classes (test scope: TARGET/test-classes), runs Debian's aapt over the app's and the AARs' res/ to make
 * R.java (TARGET/generated-sources/r) and the resource APK (TARGET/resources.ap_), and writes the
 * test_config.properties by which Robolectric finds that APK.
 */
public class Prepare {
    /**
     * Set from args[1] at the start of main; every output path is resolved against it.
     */
    static Path TARGET;

    public static void main(String[] args) throws Exception {
        String frameworkRes = args[0];
        TARGET = Paths.get(args[1]);
        List<String> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        // Scopes are walked in this fixed order, so res folders and packages reach the aapt
        // command in compile, runtime, provided order; within one scope the directory stream
        // decides the order.
        for (String scope : new String[] {"compile", "runtime", "provided", "test"}) {
            Path dir = TARGET.resolve("aars").resolve(scope);
            if (!Files.isDirectory(dir)) continue;
            Path classes = TARGET.resolve(scope.equals("test") ? "test-classes" : "classes");
            try (DirectoryStream<Path> aars = Files.newDirectoryStream(dir, "*.aar")) {
                for (Path aar : aars) {
                    // Example: foo-1.0.aar unpacks to aars-unpacked/foo-1.0; replace removes every
                    // ".aar" in the name, not only the suffix.
                    Path out = TARGET.resolve("aars-unpacked").resolve(aar.getFileName().toString().replace(".aar", ""));
                    Path done = out.resolve(".done");
                    // The marker is created only after all copying succeeds, so an interrupted run
                    // unpacks again; once it exists the AAR is not unpacked again even if it
                    // changed, but its res still feeds aapt below.
                    if (!Files.exists(done)) {
                        unzip(Files.newInputStream(aar), out, null);
                        Files.createDirectories(classes);
                        Path jar = out.resolve("classes.jar");
                        if (Files.exists(jar)) unzip(Files.newInputStream(jar), classes, ".class");
                        Path libs = out.resolve("libs");
                        if (Files.isDirectory(libs)) {
                            try (DirectoryStream<Path> jars = Files.newDirectoryStream(libs, "*.jar")) {
                                for (Path j : jars) unzip(Files.newInputStream(j), classes, ".class");
                            }
                        }
                        Files.createFile(done);
                    }
                    Path res = out.resolve("res");
                    // Test-scope AARs contribute classes only, and an empty res folder is skipped.
                    // A manifest without a package attribute still passes its res but adds no
                    // extra package.
                    if (!scope.equals("test") && Files.isDirectory(res) && res.toFile().list().length > 0) {
                        resDirs.add(res.toString());
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                                .matcher(new String(Files.readAllBytes(out.resolve("AndroidManifest.xml")), "UTF-8"));
                        if (m.find()) packages.add(m.group(1));
                    }
                }
            }
        }
        Path manifest = Paths.get("src/main/AndroidManifest.xml");
        Path tmp = TARGET.resolve("r-tmp");
        Files.createDirectories(tmp);
        // -m creates package subfolders under the -J folder, and --auto-add-overlay lets the AAR
        // res folders add new resources rather than only override existing ones.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", frameworkRes, "-S", "src/main/res"));
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        cmd.addAll(Arrays.asList("-J", tmp.toString(), "-F", TARGET.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO shows aapt's output in the build log; a nonzero exit stops the run before
        // R.java or the config are written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Path gen = TARGET.resolve("generated-sources/r");
        try (java.util.stream.Stream<Path> files = Files.walk(tmp)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Path dest = gen.resolve(tmp.relativize(f));
                byte[] bytes = Files.readAllBytes(f);
                // Skipping identical files keeps their old modification time, so an unchanged
                // R.java is not seen as a changed source.
                if (!Files.exists(dest) || !Arrays.equals(bytes, Files.readAllBytes(dest))) {
                    Files.createDirectories(dest.getParent());
                    Files.write(dest, bytes);
                }
            }
        }
        Path config = TARGET.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Absolute paths let Robolectric find the manifest and APK whatever the working directory
        // of the tests.
        Files.write(config, ("android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + TARGET.resolve("resources.ap_").toAbsolutePath() + "\n"
                + "android_custom_package=com.example.link.yuejiajia\n").getBytes("UTF-8"));
    }

    static void unzip(InputStream in, Path dest, String onlySuffix) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                // A null onlySuffix copies every file; with ".class", the other jar entries are
                // dropped.
                if (e.isDirectory() || (onlySuffix != null && !e.getName().endsWith(onlySuffix))) continue;
                Path f = dest.resolve(e.getName()).normalize();
                Files.createDirectories(f.getParent());
                // Files.copy reads only the current entry from the zip stream; REPLACE_EXISTING
                // lets a later jar overwrite a same-named class from an earlier one.
                Files.copy(zip, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
