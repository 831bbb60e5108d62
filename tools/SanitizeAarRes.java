// Build tool: rewrites the res/ of unpacked AARs (written for aapt2) into a form that Debian's aapt v1
// (API 29 framework) reads. Run by the pom: java tools/SanitizeAarRes.java <dir holding one folder per AAR>
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

public class SanitizeAarRes {
  public static void main(String[] args) throws IOException {
    // The single argument is the directory holding one folder per unpacked AAR, and every later
    // walk starts from it.
    Path root = Paths.get(args[0]);
    // the framework apk that aapt reads is API 29: qualifiers from API 30 name attrs it does not have
    List<Path> newer;
    // Keeps only directories whose parent is named res and whose name carries a -vNN qualifier
    // with NN from 30 to 99, optionally followed by more qualifiers: values-v31 and
    // drawable-v30-night match, values-v21 does not.
    try (Stream<Path> s = Files.walk(root)) {
      newer = s.filter(p -> Files.isDirectory(p) && p.getParent().getFileName().toString().equals("res")
          && p.getFileName().toString().matches(".*-v(3\\d|[4-9]\\d)(-.*)?")).collect(Collectors.toList());
    }
    for (Path d : newer) {
      try (Stream<Path> s = Files.walk(d)) {
        // Reverse path order lists children before their parent, so each directory is already
        // empty when it is deleted.
        for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
      }
    }
    List<Path> xmls;
    try (Stream<Path> s = Files.walk(root)) {
      // This walk runs after the deletion, so files under removed folders are never read; the
      // "/res/" test relies on '/' as the path separator.
      xmls = s.filter(p -> p.toString().endsWith(".xml") && p.toString().contains("/res/")).collect(Collectors.toList());
    }
    Map<String, String> macros = new HashMap<>();
    Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
    // A first pass over every values folder gathers all macro definitions, so a reference in any
    // file can be resolved. If a name is defined twice, the one read last wins.
    for (Path p : xmls) {
      if (!p.getParent().getFileName().toString().startsWith("values")) continue;
      Matcher m = macro.matcher(Files.readString(p, StandardCharsets.UTF_8));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    Pattern macroRef = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    for (Path p : xmls) {
      String s = Files.readString(p, StandardCharsets.UTF_8), o = s;
      if (p.getParent().getFileName().toString().startsWith("values")) {
        // Bare <id/> declarations become <item type="id"/>, and format is dropped from attrs in
        // the android namespace.
        s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        s = s.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
      } else {
        // Outside values folders, every @id/ reference becomes @+id/, so the id is declared where
        // it is used.
        s = s.replace("\"@id/", "\"@+id/");
      }
      s = s.replaceAll("\\s*<macro name=\"[^\"]+\">[^<]*</macro>", "");
      // Five rounds resolve macros whose values name other macros, up to five levels deep. Unknown
      // names are left as written, and quoteReplacement keeps any $ or \ in a value literal.
      for (int i = 0; i < 5; i++) {
        s = macroRef.matcher(s).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
      }
      s = s.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
      s = s.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
      s = s.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
      // Every system_ colour reference is replaced by one fixed colour literal.
      s = s.replaceAll("@android:color/system_[a-z0-9_]+", "#FF808080");
      // A file is rewritten only when a rule changed it.
      if (!s.equals(o)) Files.writeString(p, s, StandardCharsets.UTF_8);
    }
  }
}
