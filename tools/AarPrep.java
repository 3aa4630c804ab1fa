/*
 * Prepares an Android app build that uses plain aapt: it mirrors the app sources, unpacks every
 * AAR's jars into the class output trees, rewrites library resources so aapt can read them, links
 * them, and generates library R classes with the linked ids. The static paths and settings are
 * filled once by main from "--key=value" arguments, and every helper reads them, so main must set
 * them before anything else runs. Work is ordered because each step reads the previous one's
 * output: explode feeds both class unpacking and resource copying, and the R.txt written by aapt
 * drives both R generation and the committed R.java check.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build step run by Maven (exec-maven-plugin, phase generate-sources). No dependencies beyond the JDK.
 *
 *  1. unpacks classes.jar (+ libs/*.jar) of every AAR in target/aar/main into target/classes and of
 *     the test-only AARs (target/aar/all minus main) into target/test-classes;
 *  2. copies every AAR's res/ into target/aarprep/res/NAME, dropping references to android: symbols that
 *     Debian's framework-res.apk (API 29) does not define (android:lStar, ...);
 *  3. links src/main/res + all library res with aapt into target/aarprep/resources.ap_ (R.txt beside it);
 *  4. writes an R.java for each library package from that library's own R.txt with the linked ids
 *     (styleables rebuilt and re-sorted; android attrs unknown to API 29 keep their real id from R.txt);
 *  5. checks that the committed app R.java (src/main/java/PKG/R.java) has the ids aapt assigned
 *     (res/values/public.xml pins them) - aapt's own app R.java is NOT compiled;
 *  6. writes target/test-classes/com/android/tools/test_config.properties for Robolectric;
 *  7. copies src/main/java into target/app-src, less the files the keep-out list names (one glob a
 *     line, relative to src/main/java, '#' starts a comment): the compilers read target/app-src.
 */
public class AarPrep {
  /**
   * Set by main before any helper runs; prep is build/aarprep and holds every intermediate file.
   */
  static Path base, build, prep;
  static String appPkg, aapt, framework;
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

  public static void main(String[] args) throws Exception {
    long t0 = System.currentTimeMillis();
    Map<String, String> a = new HashMap<>();
    // Each argument must contain '='; the first two characters (the "--" of "--basedir=...") are
    // dropped, so "--aapt=/usr/bin/aapt" stores key "aapt".
    for (String s : args) { int i = s.indexOf('='); a.put(s.substring(2, i), s.substring(i + 1)); }
    base = Paths.get(a.get("basedir"));
    build = Paths.get(a.get("build"));
    appPkg = a.get("package");
    aapt = a.get("aapt");
    framework = a.get("framework");
    prep = build.resolve("aarprep");
    // Runs before the framework check, so the source mirror is refreshed even when the build later
    // stops for a missing framework-res.apk.
    copySources(Paths.get(a.get("keepout")));
    Files.createDirectories(prep);
    if (!Files.exists(Paths.get(framework)))
      fail("missing " + framework + " - run: apt-get install -y aapt android-framework-res");

    List<Path> mainAars = list(build.resolve("aar/main"));
    Set<String> mainNames = mainAars.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
    // An AAR counts as test-only when its file name is in aar/all but not in aar/main, so the same
    // library in both goes to the main tree only.
    List<Path> testAars = list(build.resolve("aar/all")).stream()
        .filter(p -> !mainNames.contains(p.getFileName().toString())).collect(Collectors.toList());

    // ---- 1. classes -------------------------------------------------------------------------
    String stampText = stamp(mainAars) + "|" + stamp(testAars);
    // The stamp holds only file names and sizes, e.g. "a.aar:1200;b.aar:88;|c.aar:40;", so a
    // changed AAR of identical size is not noticed.
    Path stampFile = prep.resolve("classes.stamp");
    Path mainMarker = build.resolve("classes/META-INF/aarprep.stamp");
    Path testMarker = build.resolve("test-classes/META-INF/aarprep.stamp");
    // The markers live inside the two output trees, so wiping either tree while the stamp survives
    // still forces a fresh unpack.
    boolean classesFresh = Files.exists(stampFile) && Files.readString(stampFile).equals(stampText)
        && Files.exists(mainMarker) && Files.exists(testMarker);
    // Exploding happens even when classes are fresh, because later steps need each library's
    // directory, name and package.
    List<Lib> libs = new ArrayList<>();
    for (Path p : mainAars) libs.add(explode(p, false));
    for (Path p : testAars) libs.add(explode(p, true));
    if (!classesFresh) {
      for (Lib l : libs) unpackClasses(l, build.resolve(l.test ? "test-classes" : "classes"));
      Files.createDirectories(mainMarker.getParent()); Files.writeString(mainMarker, "");
      Files.createDirectories(testMarker.getParent()); Files.writeString(testMarker, "");
      Files.writeString(stampFile, stampText);
    }
    long t1 = System.currentTimeMillis();

    // ---- 2. sanitize library resources ---------------------------------------------------------
    Set<String> fw = frameworkSymbols();
    Path resRoot = prep.resolve("res");
    // Cleared each run so resources of an AAR that was removed do not reach aapt.
    deleteTree(resRoot);
    List<Path> resDirs = new ArrayList<>();
    int dropped = 0;
    for (Lib l : libs) {
      Path src = l.dir.resolve("res");
      // Material Components' res is written for aapt2 (macros, fractions, API 31 colours), and Chucker's
      // (library-4.0.0) builds on it; their R classes keep placeholder ids, read only by classes no job
      // runs (AnnouncementBottomSheet, Chucker's own screens)
      if (!Files.isDirectory(src) || l.name.startsWith("material-1.") || l.name.equals("library-4.0.0")) continue;
      Path dst = resRoot.resolve(l.name);
      dropped += copySanitized(src, dst, fw);
      resDirs.add(dst);
    }

    // ---- 3. aapt --------------------------------------------------------------------------------
    Path apk = prep.resolve("resources.ap_");
    Path rgen = prep.resolve("rgen");
    deleteTree(rgen); Files.createDirectories(rgen);
    // In the -S list the app's res comes first, so it takes precedence over library res;
    // --auto-add-overlay lets later directories add resources that earlier ones lack.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay", "--no-version-vectors",
        "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
        "-I", framework, "-F", apk.toString(), "-J", rgen.toString(), "--output-text-symbols", prep.toString()));
    Path appRes = base.resolve("src/main/res");
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
    Path assets = base.resolve("src/main/assets");
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    exec(cmd);
    long t2 = System.currentTimeMillis();

    // ---- 4. library R classes -----------------------------------------------------------------
    Symbols full = Symbols.parse(prep.resolve("R.txt"));
    Path mainR = build.resolve("generated-sources/aar-r"), testR = build.resolve("generated-test-sources/aar-r");
    deleteTree(mainR); deleteTree(testR);
    Set<String> done = new HashSet<>();
    // Placeholder ids for symbols aapt did not link (for example from skipped res dirs) start at
    // 0x7f7f0000; the counter is a one-element array so libR advances it and ids stay distinct
    // across all libraries.
    int fake = 0x7f7f0000;
    int[] fakeCounter = {fake};
    for (Lib l : libs) {
      // Libraries without a manifest package, the app's own package and packages already written
      // are skipped; main AARs come first in libs, so a shared package lands under the main
      // generated tree.
      if (l.pkg == null || l.pkg.equals(appPkg) || done.contains(l.pkg)) continue;
      Path rtxt = l.dir.resolve("R.txt");
      // done.add records the package only once its R.txt is found non-empty, so a later AAR with
      // the same package is skipped.
      if (!Files.exists(rtxt) || Files.size(rtxt) == 0 || !done.add(l.pkg)) continue;
      String java = libR(l.pkg, Files.readAllLines(rtxt), full, fw, fakeCounter);
      Path out = (l.test ? testR : mainR).resolve(l.pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, java);
    }

    // ---- 5. committed app R.java must match aapt's ids -------------------------------------------
    Path committed = base.resolve("src/main/java").resolve(appPkg.replace('.', '/')).resolve("R.java");
    int checked = 0;
    if (Files.exists(committed)) {
      List<String> bad = new ArrayList<>();
      String cur = null;
      // The committed file is scanned line by line: cur tracks the latest "class X" seen, and each
      // "int name = 0x..." is looked up as "X/name" in aapt's R.txt.
      Pattern clsRe = Pattern.compile("class\\s+(\\w+)"), fRe = Pattern.compile("int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+)");
      for (String line : Files.readAllLines(committed)) {
        Matcher c = clsRe.matcher(line);
        if (c.find()) cur = c.group(1);
        Matcher f = fRe.matcher(line);
        if (f.find() && cur != null) {
          checked++;
          String got = full.ints.get(cur + "/" + f.group(1));
          // Ids are compared as numbers, so "0x7F0B0001" and "0x7f0b0001" agree; a field aapt did
          // not assign (got == null) is also reported.
          if (got == null || Long.decode(got).longValue() != Long.decode(f.group(2)).longValue())
            bad.add(cur + "." + f.group(1) + " committed=" + f.group(2) + " aapt=" + got);
        }
      }
      if (!bad.isEmpty())
        fail("committed R.java disagrees with aapt (pin the ids in src/main/res/values/public.xml): " + bad);
    }

    // ---- 6. Robolectric config ----------------------------------------------------------------
    Path emptyAssets = prep.resolve("assets");
    // Created even when unused so the properties file always names an existing assets directory.
    Files.createDirectories(emptyAssets);
    Path cfg = build.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Properties p = new Properties();
    p.setProperty("android_merged_manifest", base.resolve("src/main/AndroidManifest.xml").toString());
    p.setProperty("android_resource_apk", apk.toString());
    p.setProperty("android_merged_assets", (Files.isDirectory(assets) ? assets : emptyAssets).toString());
    p.setProperty("android_custom_package", appPkg);
    try (Writer w = Files.newBufferedWriter(cfg)) { p.store(w, "generated by tools/AarPrep.java"); }

    System.out.printf("[aarprep] %d AARs (%d test-only), classes %s in %d ms; aapt linked %d res dirs in %d ms "
        + "(%d unsupported android: refs dropped); %d library R classes; committed R.java: %d ids verified; total %d ms%n",
        libs.size(), testAars.size(), classesFresh ? "up to date" : "unpacked", t1 - t0, resDirs.size(), t2 - t1,
        dropped, done.size(), checked, System.currentTimeMillis() - t0);
  }

  /** Mirrors src/main/java into build/app-src, leaving out what the keep-out list matches. */
  static void copySources(Path keepout) throws IOException {
    Path src = base.resolve("src/main/java"), out = build.resolve("app-src");
    List<PathMatcher> out_ = new ArrayList<>();
    for (String l : Files.readAllLines(keepout)) {
      // Text from '#' on is dropped and blank lines are ignored.
      l = l.replaceAll("#.*", "").trim();
      if (!l.isEmpty()) out_.add(FileSystems.getDefault().getPathMatcher("glob:" + l));
    }
    Set<Path> keep = new HashSet<>();
    int left = 0;
    try (Stream<Path> s = Files.walk(src)) {
      for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
        Path rel = src.relativize(p);
        // A kept-out file is neither copied nor added to keep, so a stale copy of it is deleted by
        // the sweep below.
        if (out_.stream().anyMatch(m -> m.matches(rel))) { left++; continue; }
        Path t = out.resolve(rel.toString());
        keep.add(t);
        // COPY_ATTRIBUTES carries the source's modification time, so an unchanged file matches it
        // on the next run and is not copied again.
        if (Files.exists(t) && Files.getLastModifiedTime(t).equals(Files.getLastModifiedTime(p))) continue;
        Files.createDirectories(t.getParent());
        Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
      }
    }
    // Removes mirrored files whose source vanished or is now kept out; keep.size() counts all
    // mirrored files, copied or not.
    if (Files.isDirectory(out))
      try (Stream<Path> s = Files.walk(out)) {
        for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) if (!keep.contains(p)) Files.delete(p);
      }
    System.out.printf("[aarprep] sources: %d files built, %d kept out%n", keep.size(), left);
  }

  // ------------------------------------------------------------------------------------------------
  static class Lib { String name, pkg; Path dir; boolean test; }

  /**
   * The .done marker is written only after a full unzip, so an interrupted unzip or an AAR newer
   * than the marker causes a clean re-extract.
   */
  static Lib explode(Path aar, boolean test) throws IOException {
    Lib l = new Lib();
    l.name = aar.getFileName().toString().replaceAll("\\.aar$", "");
    l.test = test;
    l.dir = prep.resolve("aars").resolve(l.name);
    Path done = l.dir.resolve(".done");
    if (!Files.exists(done) || Files.getLastModifiedTime(done).compareTo(Files.getLastModifiedTime(aar)) < 0) {
      deleteTree(l.dir);
      unzip(aar, l.dir, n -> true);
      Files.writeString(done, "");
    }
    Path mf = l.dir.resolve("AndroidManifest.xml");
    if (Files.exists(mf)) {
      // Takes the first package="..." in the manifest text; without one pkg stays null and no R
      // class is generated for that library.
      Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(mf));
      if (m.find()) l.pkg = m.group(1);
    }
    return l;
  }

  /**
   * All jars of all libraries land in one tree; same-named entries overwrite earlier ones, and
   * each jar's manifest and module-info are left out so they do not collide.
   */
  static void unpackClasses(Lib l, Path out) throws IOException {
    List<Path> jars = new ArrayList<>();
    if (Files.exists(l.dir.resolve("classes.jar"))) jars.add(l.dir.resolve("classes.jar"));
    Path libsDir = l.dir.resolve("libs");
    if (Files.isDirectory(libsDir)) jars.addAll(list(libsDir, ".jar"));
    for (Path j : jars)
      unzip(j, out, n -> !n.equals("META-INF/MANIFEST.MF") && !n.endsWith("module-info.class"));
  }

  /** android:TYPE/NAME symbols of framework-res.apk, e.g. "attr/colorPrimary". Cached. */
  static Set<String> frameworkSymbols() throws Exception {
    // The dump is parsed once and reused whenever the cache file exists.
    Path cache = prep.resolve("framework-symbols.txt");
    if (!Files.exists(cache)) {
      Process pr = new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true).start();
      Set<String> s = new TreeSet<>();
      // Matches dump lines like "spec resource 0x01010034 android:attr/textColor:", storing
      // "attr/textColor".
      Pattern re = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+)/([\\w.]+):");
      try (BufferedReader r = new BufferedReader(new InputStreamReader(pr.getInputStream(), StandardCharsets.UTF_8))) {
        for (String line; (line = r.readLine()) != null; ) { Matcher m = re.matcher(line); if (m.find()) s.add(m.group(1) + "/" + m.group(2)); }
      }
      // An empty result counts as failure as well, since every later sanitizing check would then
      // drop every android: reference.
      if (pr.waitFor() != 0 || s.isEmpty()) fail("aapt dump resources " + framework + " failed");
      Files.write(cache, s);
    }
    return new HashSet<>(Files.readAllLines(cache));
  }

  static final Pattern REF = Pattern.compile("(?:@\\*?android:(\\w+)/([\\w.]+))|(?:\\?\\*?android:(?:attr/)?([\\w.]+))");

  /**
   * Returns false on the first reference whose type is in the list and whose symbol is absent from
   * the framework set; references of other types, and values without any, pass.
   */
  static boolean known(String v, Set<String> fw) {
    Matcher m = REF.matcher(v);
    while (m.find()) {
      String sym = m.group(1) != null ? m.group(1) + "/" + m.group(2) : "attr/" + m.group(3);
      if (sym.startsWith("style/") || sym.startsWith("attr/") || sym.startsWith("color/") || sym.startsWith("drawable/")
          || sym.startsWith("dimen/") || sym.startsWith("string/") || sym.startsWith("id/") || sym.startsWith("integer/")
          || sym.startsWith("bool/") || sym.startsWith("anim/") || sym.startsWith("layout/") || sym.startsWith("interpolator/")
          || sym.startsWith("animator/") || sym.startsWith("array/") || sym.startsWith("fraction/") || sym.startsWith("mipmap/")) {
        // A dotted name such as "style/Theme.Material" is also accepted as "style/Theme_Material".
        if (!fw.contains(sym) && !fw.contains(sym.replace('.', '_'))) return false;
      }
    }
    return true;
  }

  /** Copies a res dir; in XML files removes attributes/items that use android: symbols unknown to API 29. */
  static int copySanitized(Path src, Path dst, Set<String> fw) throws Exception {
    // One-element array so clean can count drops through recursion.
    int[] dropped = {0};
    try (Stream<Path> s = Files.walk(src)) {
      for (Path p : (Iterable<Path>) s::iterator) {
        Path t = dst.resolve(src.relativize(p).toString());
        if (Files.isDirectory(p)) { Files.createDirectories(t); continue; }
        // Non-XML files such as PNGs are copied byte for byte.
        if (!p.toString().endsWith(".xml")) { Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING); continue; }
        String text = Files.readString(p);
        // aapt2-only syntax that aapt 1 rejects ("Found tag id where item is expected")
        text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // aapt2 accepts a forward @id reference in a layout, aapt 1 wants it declared
        if (src.relativize(p).toString().startsWith("layout")) text = text.replace("\"@id/", "\"@+id/");
        // aapt 1 refuses a format on a framework attribute inside a declare-styleable
        text = text.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
        // Files without any android: text need no parsing and are written with only the text
        // rewrites applied.
        if (!text.contains("android:")) { Files.writeString(t, text); continue; }
        // Parsing is namespace-aware, which clean needs to recognise android: attributes by
        // namespace URI rather than prefix.
        Document doc = DocumentBuilderFactory.newDefaultNSInstance().newDocumentBuilder()
            .parse(new org.xml.sax.InputSource(new StringReader(text)));
        // Only changed documents are reserialized; otherwise the rewritten text is kept as is.
        if (clean(doc.getDocumentElement(), fw, dropped)) {
          Transformer tr = TransformerFactory.newInstance().newTransformer();
          tr.transform(new DOMSource(doc), new StreamResult(t.toFile()));
        } else {
          Files.writeString(t, text);
        }
      }
    }
    return dropped[0];
  }

  /**
   * Returns true when this element or any descendant lost an attribute or child.
   */
  static boolean clean(Element e, Set<String> fw, int[] dropped) {
    boolean changed = false;
    String name = e.getAttribute("name");
    NamedNodeMap attrs = e.getAttributes();
    // Walks attributes from the end because removing one shifts the indexes of those after it.
    for (int i = attrs.getLength() - 1; i >= 0; i--) {
      Attr at = (Attr) attrs.item(i);
      // An attribute is dropped either for its own name (android:foo when "attr/foo" is not a
      // framework symbol) or for its value (a reference known() rejects).
      boolean unknownAttr = ANDROID_NS.equals(at.getNamespaceURI()) && !fw.contains("attr/" + at.getLocalName());
      if (unknownAttr || !known(at.getValue(), fw)) { e.removeAttributeNode(at); changed = true; dropped[0]++; }
    }
    List<Node> remove = new ArrayList<>();
    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
      if (c instanceof Element ce) {
        String n = ce.getAttribute("name");
        boolean bad = false;
        // Catches style items and styleable entries such as name="android:foo": they are removed
        // when "attr/foo" is missing from the framework.
        if (n.startsWith("android:") && (ce.getTagName().equals("item") || ce.getTagName().equals("attr")))
          bad = !fw.contains("attr/" + n.substring(8));
        // Only elements without child elements have their text checked, so a container is never
        // dropped for text of its children.
        boolean leaf = ce.getElementsByTagName("*").getLength() == 0;
        if (!bad && leaf && !known(ce.getTextContent(), fw)) bad = true;
        // Dropped children are collected and removed after the loop, since removing during the
        // sibling walk would break getNextSibling.
        if (bad) { remove.add(ce); dropped[0]++; continue; }
        changed |= clean(ce, fw, dropped);
      }
    }
    for (Node n : remove) e.removeChild(n);
    return changed || !remove.isEmpty();
  }

  // ---- R.txt handling ----------------------------------------------------------------------------
  static class Symbols {
    /**
     * Keys are "type/name", so "attr/foo" and "id/foo" stay apart.
     */
    final Map<String, String> ints = new LinkedHashMap<>();      // "type/name" -> "0x7f..."
    final Map<String, String> arrays = new LinkedHashMap<>();    // styleable name -> "{ ... }"
    final List<String[]> lines = new ArrayList<>();              // [kind, type, name, value]
    static Symbols parse(Path p) throws IOException { return parse(Files.readAllLines(p)); }
    static Symbols parse(List<String> ls) {
      Symbols s = new Symbols();
      for (String l : ls) {
        // Limit 4 keeps a styleable's "{ 0x1, 0x2 }" list as one field despite its spaces; lines
        // with fewer than four fields are ignored.
        String[] f = l.trim().split("\\s+", 4);
        if (f.length < 4) continue;
        s.lines.add(f);
        if (f[0].equals("int")) s.ints.put(f[1] + "/" + f[2], f[3]);
        else s.arrays.put(f[2], f[3]);
      }
      return s;
    }
  }

  /**
   * Generates the R class source for one library, keeping only the symbols the library's own R.txt
   * lists, with linked ids substituted.
   */
  static String libR(String pkg, List<String> libLines, Symbols full, Set<String> fw, int[] fake) {
    Symbols lib = Symbols.parse(libLines);
    Map<String, StringBuilder> classes = new TreeMap<>();
    List<String[]> ls = lib.lines;
    for (int i = 0; i < ls.size(); i++) {
      String[] f = ls.get(i);
      if (f[0].equals("int[]")) {
        // "int[] styleable S { ids }" is followed by its n children "int styleable S_attr index"
        String st = f[2];
        String body = f[3].replaceAll("[{}\\s]", "");
        // An empty body "{ }" yields zero children instead of one empty id.
        String[] libIds = body.isEmpty() ? new String[0] : body.split(",");
        int n = libIds.length;
        long[][] ids = new long[n][];
        String[] names = new String[n];
        for (int j = 0; j < n; j++) {
          // A child line that is missing or belongs to another styleable gives attr null; its slot
          // still gets an id but no index constant.
          String[] c = i + 1 + j < ls.size() ? ls.get(i + 1 + j) : null;
          String attr = c != null && c[2].startsWith(st + "_") ? c[2].substring(st.length() + 1) : null;
          // The child's value is its position in the library's array, used to fetch the library id
          // for android_ attributes.
          int idx = c != null ? Integer.parseInt(c[3]) : j;
          long id;
          if (attr != null && attr.startsWith("android_")) {
            id = Long.decode(libIds[idx].trim());   // framework ids are public and stable, also beyond API 29
          } else {
            String v = attr == null ? null : full.ints.get("attr/" + attr);
            // Unlinked or unnamed app attributes take a placeholder id from the shared counter.
            id = v != null ? Long.decode(v) : (fake[0]++);
          }
          // Each entry keeps its original position j so names can follow the ids after sorting.
          ids[j] = new long[] {id, j};
          names[j] = attr;
        }
        // Skips the child lines already consumed here, so the loop resumes at the next symbol.
        i += n;
        // Example: library {0x7f010002, 0x01010034} with S_foo 0 and S_android_textSize 1, and
        // attr/foo linked as 0x7f030010, sort to [0x01010034, 0x7f030010], giving
        // S_android_textSize = 0 and S_foo = 1.
        Arrays.sort(ids, Comparator.comparingLong(x -> x[0]));   // obtainStyledAttributes needs sorted ids
        StringBuilder arr = new StringBuilder();
        StringBuilder sb = classes.computeIfAbsent("styleable", k -> new StringBuilder());
        for (int j = 0; j < n; j++) {
          if (j > 0) arr.append(", ");
          arr.append(String.format("0x%08x", ids[j][0]));
          String attr = names[(int) ids[j][1]];
          if (attr != null) sb.append("    public static int ").append(st).append('_').append(attr).append(" = ").append(j).append(";\n");
        }
        sb.append("    public static int[] ").append(st).append(" = { ").append(arr).append(" };\n");
        continue;
      }
      // Plain styleable ints are skipped because the array branch above already wrote them with
      // their new indexes.
      if (f[1].equals("styleable")) continue;
      String v = full.ints.get(f[1] + "/" + f[2]);
      if (v == null) v = String.format("0x%08x", fake[0]++);
      // Fields are written non-final, so javac reads them at run time instead of inlining the
      // values into callers.
      classes.computeIfAbsent(f[1], k -> new StringBuilder())
          .append("    public static int ").append(f[2]).append(" = ").append(v).append(";\n");
    }
    StringBuilder out = new StringBuilder("/* generated by tools/AarPrep.java from the AAR's R.txt and the linked ids */\n");
    out.append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
    // The TreeMap emits the nested classes in alphabetical order.
    for (var e : classes.entrySet())
      out.append("  public static final class ").append(e.getKey()).append(" {\n    private ").append(e.getKey())
         .append("() {}\n").append(dedupe(e.getValue().toString())).append("  }\n");
    return out.append("}\n").toString();
  }

  /**
   * Keeps the first declaration of each field name and drops later ones; lines that are not field
   * declarations, such as the constructor, pass through.
   */
  static String dedupe(String body) {
    Set<String> seen = new HashSet<>();
    StringBuilder sb = new StringBuilder();
    for (String l : body.split("\n")) {
      Matcher m = Pattern.compile("public static int(?:\\[\\])? (\\w+) =").matcher(l);
      if (m.find() && !seen.add(m.group(1))) continue;
      sb.append(l).append('\n');
    }
    return sb.toString();
  }

  // ---- utils ---------------------------------------------------------------------------------------
  static List<Path> list(Path dir) throws IOException { return list(dir, ".aar"); }
  /**
   * Sorted so stamps, placeholder ids and the pick among libraries sharing a package come out the
   * same each run; a missing directory gives an empty list.
   */
  static List<Path> list(Path dir, String ext) throws IOException {
    if (!Files.isDirectory(dir)) return new ArrayList<>();
    try (Stream<Path> s = Files.list(dir)) { return s.filter(p -> p.toString().endsWith(ext)).sorted().collect(Collectors.toList()); }
  }

  /**
   * Changes when an AAR is added, removed, renamed or changes size.
   */
  static String stamp(List<Path> ps) throws IOException {
    StringBuilder sb = new StringBuilder();
    for (Path p : ps) sb.append(p.getFileName()).append(':').append(Files.size(p)).append(';');
    return sb.toString();
  }

  static void unzip(Path zip, Path out, java.util.function.Predicate<String> keep) throws IOException {
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        if (!keep.test(e.getName())) continue;
        // Entries that normalize to a path outside out, such as "../x", are skipped.
        Path t = out.resolve(e.getName()).normalize();
        if (!t.startsWith(out)) continue;
        if (e.isDirectory()) { Files.createDirectories(t); continue; }
        Files.createDirectories(t.getParent());
        Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  /**
   * Reverse order deletes children before their parents; File.delete reports failure only by its
   * return value, which is ignored.
   */
  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete()); }
  }

  static void exec(List<String> cmd) throws Exception {
    Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // All output is read before waitFor so the child cannot block on a full pipe; it is shown only
    // if the exit status is non-zero.
    String out = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (pr.waitFor() != 0) fail("aapt failed:\n" + out);
  }

  /**
   * Exits the JVM with status 1 and never returns, so callers go on only when the checked
   * condition holds.
   */
  static void fail(String msg) { System.err.println("[aarprep] ERROR: " + msg); System.exit(1); }
}
