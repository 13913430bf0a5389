import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Makes the AAR dependencies that Maven resolved usable by javac, kotlinc and Robolectric, and
 * compiles the app's resources with Debian's aapt (v1; framework-res of API 29).
 *
 * <p>Run by maven-antrun-plugin in generate-sources as a single-file program:
 * {@code java tools/AndroidPrepare.java AAR_LIST BASEDIR BUILDDIR APP_PACKAGE [COMMITTED_R]}
 *
 * <ul>
 *   <li>AAR_LIST: output of maven-dependency-plugin:list with includeTypes=aar,
 *       outputAbsoluteArtifactFilename=true, outputScope=true, sort=false (class-path order)
 *   <li>COMMITTED_R: colon-separated library packages whose R.java is committed under
 *       src/main/java. aapt generates no R for them, and their numeric ids are pinned (public
 *       resources) so that the resource table really has those ids.
 * </ul>
 *
 * Writes: BUILDDIR/classes (classes of compile/runtime AARs), BUILDDIR/test-classes (classes of
 * test AARs), BUILDDIR/aar/NAME/{res,assets,AndroidManifest.xml,R.txt}, BUILDDIR/generated-sources/aapt
 * (R.java of the app and of every library package with resources), BUILDDIR/resources.ap_, and
 * BUILDDIR/test-classes/com/android/tools/test_config.properties (Robolectric binary resources).
 * Environment: AAPT (default aapt), ANDROID_FRAMEWORK_RES (default Debian's framework-res.apk),
 * ANDROID_PREPARE_VERBOSE (set: print the aapt command lines).
 */
public class AndroidPrepare {

  public static void main(String[] args) throws Exception {
    if (args.length < 4) {
      throw new IllegalArgumentException("usage: AAR_LIST BASEDIR BUILDDIR APP_PACKAGE [COMMITTED_R]");
    }
    new AndroidPrepare(args).run();
  }

  private final Path list, base, target, aarDir, gen;
  private final String appPackage;
  private final List<String> committedR = new ArrayList<>();
  private final String aapt = System.getenv().getOrDefault("AAPT", "aapt");
  private final Path frameworkRes = Paths.get(System.getenv().getOrDefault(
      "ANDROID_FRAMEWORK_RES", "/usr/share/android-framework-res/framework-res.apk"));

  AndroidPrepare(String[] a) {
    list = Paths.get(a[0]);
    base = Paths.get(a[1]);
    target = Paths.get(a[2]);
    appPackage = a[3];
    if (a.length > 4) {
      for (String p : a[4].split("[:,\\s]+")) if (!p.isEmpty()) committedR.add(p);
    }
    aarDir = target.resolve("aar");
    gen = target.resolve("generated-sources/aapt");
  }

  void run() throws Exception {
    long start = System.nanoTime();
    if (!Files.isRegularFile(frameworkRes)) {
      fail(frameworkRes + " is missing: apt-get install aapt android-framework-res");
    }
    deleteTree(aarDir);
    deleteTree(gen);
    Files.createDirectories(gen);
    Path classes = Files.createDirectories(target.resolve("classes"));
    Path testClasses = Files.createDirectories(target.resolve("test-classes"));

    // ---- 1. unpack the AARs, in Maven's class-path order ----
    List<Path> libRes = new ArrayList<>();
    Map<String, Path> rPackages = new LinkedHashMap<>();   // library package -> its R.txt
    int nMain = 0, nTest = 0;
    for (String raw : Files.readAllLines(list)) {
      String line = raw.trim();
      int dashes = line.indexOf(" -- ");
      if (dashes >= 0) line = line.substring(0, dashes);
      String[] f = line.split(":", -1);
      if (f.length < 6 || !f[2].equals("aar")) continue;
      // g:a:aar:version:scope:file or g:a:aar:classifier:version:scope:file
      boolean classifier = !Files.isRegularFile(Paths.get(join(f, 5)));
      String scope = classifier ? f[5] : f[4];
      Path file = Paths.get(join(f, classifier ? 6 : 5));
      if (!Files.isRegularFile(file)) fail("cannot parse dependency line: " + raw);
      Path dir = aarDir.resolve(f[0] + "-" + f[1]);
      boolean test = scope.equals("test");
      if (test) nTest++; else nMain++;
      try (ZipFile zip = new ZipFile(file.toFile())) {
        for (ZipEntry e : java.util.Collections.list(zip.entries())) {
          String n = e.getName();
          if (e.isDirectory()) continue;
          if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
            try (InputStream in = zip.getInputStream(e)) {
              unpackJar(in, test ? testClasses : classes);
            }
          } else if (n.startsWith("res/") || n.startsWith("assets/") || n.equals("AndroidManifest.xml")
              || n.equals("R.txt")) {
            try (InputStream in = zip.getInputStream(e)) {
              write(in, dir.resolve(n), e);
            }
          } else if (n.startsWith("jni/")) {
            log("note: " + f[0] + ":" + f[1] + " ships native code the JVM cannot use: " + n);
          }
        }
      }
      if (test) continue;
      if (Files.isDirectory(dir.resolve("res"))) libRes.add(dir.resolve("res"));
      Path rTxt = dir.resolve("R.txt");
      Path manifest = dir.resolve("AndroidManifest.xml");
      if (Files.isRegularFile(rTxt) && Files.size(rTxt) > 0 && Files.isRegularFile(manifest)) {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(manifest));
        if (m.find() && !m.group(1).equals(appPackage) && !committedR.contains(m.group(1))) {
          rPackages.putIfAbsent(m.group(1), rTxt);
        }
      }
    }

    // ---- 2. make AndroidX resources (written for aapt2) acceptable to aapt v1, meaning unchanged ----
    for (Path res : libRes) {
      try (DirectoryStream<Path> dirs = Files.newDirectoryStream(res)) {
        for (Path d : dirs) {
          // framework-res is API 29: a dir qualified for API 30+ cannot compile (e.g. material's
          // values-v31/color-v31 dynamic colours use @android:color/system_*). Drop it.
          if (d.getFileName().toString().matches(".*-v(3[0-9]|[4-9][0-9])(-.*)?")) {
            log("dropping " + aarDir.relativize(d) + " (needs API > 29)");
            deleteTree(d);
          } else if (d.getFileName().toString().startsWith("values")) {
            try (Stream<Path> files = Files.list(d)) {
              for (Path x : (Iterable<Path>) files::iterator) normalizeValues(x);
            }
          }
        }
      }
    }
    // aapt v1 needs an id declared before a forward "@id/x" reference (aapt2 does not): declare
    // every id that the libraries and the app use, in an extra resource dir of lowest precedence
    Path appRes = base.resolve("src/main/res");
    Set<String> ids = new TreeSet<>();
    Pattern idRef = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
    List<Path> scan = new ArrayList<>(libRes);
    if (Files.isDirectory(appRes)) scan.add(appRes);
    for (Path res : scan) {
      try (Stream<Path> files = Files.walk(res)) {
        for (Path x : (Iterable<Path>) files::iterator) {
          if (x.toString().endsWith(".xml")) {
            Matcher m = idRef.matcher(read(x));
            while (m.find()) ids.add(m.group(1));
          }
        }
      }
    }
    Path idsRes = aarDir.resolve("_ids/res");
    StringBuilder idsXml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String id : ids) idsXml.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
    writeString(idsRes.resolve("values/aapt_ids.xml"), idsXml.append("</resources>\n").toString());

    // ---- 3. pin the ids of the committed R classes (two aapt passes) ----
    Path pinsRes = null;
    if (!committedR.isEmpty()) {
      Path pass1 = target.resolve("aapt/pass1.ap_");
      Files.createDirectories(pass1.getParent());
      aaptPackage(appRes, null, libRes, idsRes, pass1, null);
      Map<String, Map<String, String>> names = dumpNames(pass1); // type -> (R field -> real name)
      pinsRes = aarDir.resolve("_pins/res");
      writeString(pinsRes.resolve("values/public_pins.xml"), pins(names));
    }

    // ---- 4. the real aapt run: resources.ap_, the app's R.java and its R.txt ----
    Path apk = target.resolve("resources.ap_");
    aaptPackage(appRes, pinsRes, libRes, idsRes, apk, gen);
    // ---- 5. an R class per library package, holding the names in the library's own R.txt with
    //      the app's final ids (as the Android Gradle plugin does; aapt's --extra-packages would
    //      write every resource into every R class: ~2.5 MB of source each) ----
    Map<String, String[]> symbols = new LinkedHashMap<>();   // "type/name" -> {kind, value}
    for (String line : Files.readAllLines(target.resolve("aapt/R.txt"))) {
      String[] p = line.split(" ", 4);
      if (p.length == 4) symbols.put(p[1] + "/" + p[2], new String[] {p[0], p[3]});
    }
    int missing = 0;
    for (Map.Entry<String, Path> lib : rPackages.entrySet()) {
      Map<String, StringBuilder> types = new LinkedHashMap<>();
      for (String line : Files.readAllLines(lib.getValue())) {
        String[] p = line.split(" ", 4);
        if (p.length < 3) continue;
        String[] v = symbols.get(p[1] + "/" + p[2]);
        if (v == null) { missing++; continue; }   // see the log line below
        types.computeIfAbsent(p[1], k -> new StringBuilder())
            .append("    public static final ").append(v[0]).append(' ').append(p[2]).append(" = ")
            .append(v[1]).append(";\n");
      }
      StringBuilder java = new StringBuilder("package " + lib.getKey() + ";\n\n/** Generated by tools/AndroidPrepare.java. */\npublic final class R {\n  private R() {}\n");
      for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
        java.append("  public static final class ").append(t.getKey()).append(" {\n    private ")
            .append(t.getKey()).append("() {}\n").append(t.getValue()).append("  }\n");
      }
      writeString(gen.resolve(lib.getKey().replace('.', '/')).resolve("R.java"), java.append("}\n").toString());
    }
    if (missing > 0) {
      log(missing + " names in library R.txt files have no resource in this build (only in a dropped "
          + "-v31 dir, or gone from a newer version of that library's dependency): left out of their R");
    }

    // ---- 6. Robolectric reads this from the test class path (binary resources) ----
    Path assets = base.resolve("src/main/assets");
    writeString(testClasses.resolve("com/android/tools/test_config.properties"),
        "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
            + "android_resource_apk=" + apk + "\n"
            + "android_merged_assets=" + assets + "\n"
            + "android_custom_package=" + appPackage + "\n");

    log(String.format("%d AARs -> target/classes, %d test AARs -> target/test-classes; R for %s + %d "
            + "library packages; %s (%d bytes); %.1f s",
        nMain, nTest, appPackage, rPackages.size(), apk, Files.size(apk), (System.nanoTime() - start) / 1e9));
  }

  // aapt2 accepts these, aapt v1 only in the long form
  private static final String[][] VALUE_FIXES = {
    // <id name="x"/> is shorthand for <item type="id" name="x"/>
    {"<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>"},
    // a format on a reference to a framework attr inside declare-styleable
    {"<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\""},
    {"<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\""},
    // a fraction in <dimen>
    {"<dimen name=\"([^\"]+)\">([-0-9.]+%p?)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>"},
  };

  private static void normalizeValues(Path xml) throws IOException {
    if (!xml.toString().endsWith(".xml")) return;
    String s = read(xml), t = s;
    for (String[] fix : VALUE_FIXES) t = t.replaceAll(fix[0], fix[1]);
    if (!t.equals(s)) writeString(xml, t);
  }

  private void aaptPackage(Path appRes, Path pinsRes, List<Path> libRes, Path idsRes, Path apk,
      Path javaOut) throws Exception {
    List<String> cmd = new ArrayList<>(Arrays.asList(aapt, "package", "-f", "--auto-add-overlay",
        "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString()));
    // -S order is precedence: the app, the pins, the libraries (class-path order), the id list
    if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
    if (pinsRes != null) cmd.addAll(List.of("-S", pinsRes.toString()));
    for (Path r : libRes) cmd.addAll(List.of("-S", r.toString()));
    cmd.addAll(List.of("-S", idsRes.toString()));
    Path assets = base.resolve("src/main/assets");
    if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
    cmd.addAll(List.of("-I", frameworkRes.toString(), "-F", apk.toString()));
    if (javaOut != null) {
      Files.createDirectories(target.resolve("aapt"));
      cmd.addAll(List.of("-m", "-J", javaOut.toString(), "--output-text-symbols", target.resolve("aapt").toString()));
    }
    exec(cmd);
  }

  /** type -> (R field name -> resource name), read back from a compiled resource table. */
  private Map<String, Map<String, String>> dumpNames(Path apk) throws Exception {
    String out = exec(List.of(aapt, "dump", "resources", apk.toString()));
    Map<String, Map<String, String>> names = new TreeMap<>();
    Matcher m = Pattern.compile("spec resource 0x[0-9a-f]{8} [^:]+:([^/]+)/(\\S+):").matcher(out);
    while (m.find()) {
      names.computeIfAbsent(m.group(1), k -> new TreeMap<>()).put(m.group(2).replaceAll("[.:]", "_"), m.group(2));
    }
    return names;
  }

  /**
   * Public declarations that give the committed R ids to their resources. aapt v1 requires the
   * first type (id 1) to be attr or empty, so when attr is pinned elsewhere every type is pinned
   * (through one of its resources) to an id of its own and id 1 stays empty.
   */
  private String pins(Map<String, Map<String, String>> names) throws IOException {
    Map<String, Integer> typeIds = new TreeMap<>();     // type -> type id
    Set<Integer> used = new TreeSet<>();
    StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    Pattern cls = Pattern.compile("static final class (\\w+)\\s*\\{(.*?)\\n\\s*}", Pattern.DOTALL);
    Pattern field = Pattern.compile("int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
    for (String pkg : committedR) {
      Path r = base.resolve("src/main/java").resolve(pkg.replace('.', '/')).resolve("R.java");
      if (!Files.isRegularFile(r)) fail("committed R class not found: " + r);
      Matcher c = cls.matcher(read(r));
      while (c.find()) {
        String type = c.group(1);
        if (type.equals("styleable")) continue;
        Matcher fm = field.matcher(c.group(2));
        while (fm.find()) {
          long id = Long.decode(fm.group(2));
          int typeId = (int) ((id >> 16) & 0xff);
          Integer prev = typeIds.putIfAbsent(type, typeId);
          if (prev != null && prev != typeId) fail(r + ": " + type + " ids use two type ids");
          String name = names.getOrDefault(type, Map.of()).get(fm.group(1));
          if (name == null) fail(r + ": no resource " + type + "/" + fm.group(1) + " exists to pin");
          used.add(typeId);
          xml.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
        }
      }
    }
    // aapt v1 aborts ("First type is not attr!") unless type id 1 is attr or empty
    if (names.containsKey("attr") && !typeIds.containsKey("attr")) {
      if (used.contains(1)) fail("type id 1 is pinned, but aapt v1 needs attr there");
      typeIds.put("attr", 1);
    }
    used.add(1);
    int next = 1;
    for (Map.Entry<String, Map<String, String>> t : names.entrySet()) {
      String type = t.getKey();
      if (typeIds.containsKey(type) && !(type.equals("attr") && typeIds.get(type) == 1)) continue;
      if (!typeIds.containsKey(type)) {
        while (used.contains(next)) next++;
        typeIds.put(type, next);
        used.add(next);
      }
      // pin one resource of the type (its first name) to entry 0 of the type's id
      xml.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x7f%02x0000\"/>%n",
          type, t.getValue().values().iterator().next(), typeIds.get(type)));
    }
    log("resource type ids: " + typeIds);
    return xml.append("</resources>\n").toString();
  }

  // ---------------------------------------------------------------------------------------------

  private static void unpackJar(InputStream in, Path dest) throws IOException {
    ZipInputStream jar = new ZipInputStream(in);
    for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
      String n = e.getName();
      if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
          || n.startsWith("META-INF/versions/")) continue;
      if (n.endsWith(".class")) {
        byte[] b = jetify(jar.readAllBytes(), n);
        write(new java.io.ByteArrayInputStream(b), dest.resolve(n), e);
      } else {
        write(jar, dest.resolve(n), e);
      }
    }
  }

  /**
   * Old AARs built on the pre-AndroidX support library (e.g. ratingdialog 1.0.8) name
   * android.support classes. Like the Android Gradle plugin's Jetifier, rename the ones below to
   * their AndroidX classes, in the constant pool of each class file (where class names live).
   * Add a line here for any other support class such an AAR uses. (androidx.core itself keeps a
   * few classes in android.support.v4 packages, e.g. IResultReceiver: those are not touched.)
   */
  private static final String[][] JETIFY = {
    {"android/support/v7/app/AppCompatDialog", "androidx/appcompat/app/AppCompatDialog"},
    {"android/support/v7/app/AppCompatActivity", "androidx/appcompat/app/AppCompatActivity"},
    {"android/support/v7/app/AlertDialog", "androidx/appcompat/app/AlertDialog"},
    {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
    {"android/support/v4/graphics/drawable/DrawableCompat", "androidx/core/graphics/drawable/DrawableCompat"},
    {"android/support/annotation/", "androidx/annotation/"},
  };

  private static byte[] jetify(byte[] b, String name) throws IOException {
    String all = new String(b, StandardCharsets.ISO_8859_1);
    if (!all.contains("android/support/")) return b;
    java.nio.ByteBuffer in = java.nio.ByteBuffer.wrap(b);
    java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream(b.length + 256);
    java.io.DataOutputStream out = new java.io.DataOutputStream(bytes);
    out.write(b, 0, 8);                                   // magic, minor, major
    in.position(8);
    int count = in.getShort() & 0xffff;
    out.writeShort(count);
    int changed = 0;
    for (int i = 1; i < count; i++) {
      int tag = in.get() & 0xff;
      out.writeByte(tag);
      int len;
      switch (tag) {
        case 1: {                                         // CONSTANT_Utf8
          byte[] s = new byte[in.getShort() & 0xffff];
          in.get(s);
          String u = new String(s, StandardCharsets.ISO_8859_1), v = u;
          for (String[] m : JETIFY) v = v.replace(m[0], m[1]);
          if (!v.equals(u)) changed++;
          byte[] t = v.getBytes(StandardCharsets.ISO_8859_1);
          out.writeShort(t.length);
          out.write(t);
          continue;
        }
        case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: len = 4; break;
        case 5: case 6: len = 8; i++; break;              // long and double take two slots
        case 7: case 8: case 16: case 19: case 20: len = 2; break;
        case 15: len = 3; break;
        default: throw new IOException(name + ": unknown constant pool tag " + tag);
      }
      byte[] x = new byte[len];
      in.get(x);
      out.write(x);
    }
    out.write(b, in.position(), b.length - in.position());
    if (changed == 0) return b;
    log("jetified " + name + " (" + changed + " constants renamed to AndroidX)");
    return bytes.toByteArray();
  }

  private static void write(InputStream in, Path to, ZipEntry e) throws IOException {
    Files.createDirectories(to.getParent());
    try (OutputStream out = Files.newOutputStream(to)) {
      in.transferTo(out);
    }
    if (e.getTime() > 0) Files.setLastModifiedTime(to, FileTime.fromMillis(e.getTime()));
  }

  private static String exec(List<String> cmd) throws Exception {
    if (System.getenv("ANDROID_PREPARE_VERBOSE") != null) log("run: " + String.join(" ", cmd));
    Process p;
    try {
      p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    } catch (IOException e) {
      throw new IllegalStateException("android-prepare: cannot run " + cmd.get(0)
          + " (apt-get install aapt android-framework-res)", e);
    }
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (p.waitFor() != 0) {
      System.err.println(out);
      fail("failed (" + p.exitValue() + "): " + String.join(" ", cmd));
    }
    return out;
  }

  private static String join(String[] f, int from) {
    return String.join(":", Arrays.copyOfRange(f, Math.min(from, f.length), f.length));
  }

  private static String read(Path p) throws IOException {
    return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
  }

  private static void writeString(Path p, String s) throws IOException {
    Files.createDirectories(p.getParent());
    Files.write(p, s.getBytes(StandardCharsets.UTF_8));
  }

  private static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path x : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(x);
    }
  }

  private static void log(String s) {
    System.out.println("android-prepare: " + s);
  }

  private static void fail(String s) {
    throw new IllegalStateException("android-prepare: " + s);
  }
}
