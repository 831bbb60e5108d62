// Build tool: aapt v1 insists that attr be the package's first type (0x7f01), while app/resources2
// numbers attrs 0x7f04.... and anims 0x7f01..... GenPublic pins each at the other's type id; this tool
// then swaps the two type ids everywhere: in resources.arsc, in every compiled XML of the resource
// apk, and in the generated R sources.
// java tools/SwapTypeIds.java <resources.ap_> <R source dir> <type a> <type b>
import java.io.*;
import java.nio.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class SwapTypeIds {
  /**
   * Both are set once from the hex arguments and read by swap(), so every rewrite swaps the same
   * pair.
   */
  static int a, b;

  public static void main(String[] args) throws IOException {
    a = Integer.parseInt(args[2], 16);
    b = Integer.parseInt(args[3], 16);
    Path apk = Paths.get(args[0]);
    // The apk is copied entry by entry into a temporary zip, which then replaces it.
    Path tmp = Paths.get(args[0] + ".tmp");
    try (ZipFile in = new ZipFile(apk.toFile());
        ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
      for (ZipEntry e : Collections.list(in.entries())) {
        byte[] data = in.getInputStream(e).readAllBytes();
        if (e.getName().equals("resources.arsc")) {
          table(ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN));
        } else if (e.getName().endsWith(".xml") && data.length > 8 && data[0] == 3 && data[1] == 0) {
          // The buffer wraps data itself, so the in-place edits are what gets written below.
          xml(ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN), 0);
        }
        ZipEntry n = new ZipEntry(e.getName());
        // STORED entries need size, compressed size and CRC set before writing; the others fall
        // back to the stream's default DEFLATED method.
        if (e.getMethod() == ZipEntry.STORED) {
          CRC32 crc = new CRC32();
          crc.update(data);
          n.setMethod(ZipEntry.STORED);
          n.setSize(data.length);
          n.setCompressedSize(data.length);
          n.setCrc(crc.getValue());
        }
        out.putNextEntry(n);
        out.write(data);
        out.closeEntry();
      }
    }
    Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    // Matches only lowercase hex, e.g. with types 01 and 04 both 0x7f010005 and 0x7f04002a.
    Pattern id = Pattern.compile("0x7f(" + String.format("%02x", a) + "|" + String.format("%02x", b) + ")([0-9a-f]{4})");
    List<Path> sources;
    try (Stream<Path> s = Files.walk(Paths.get(args[1]))) {
      sources = s.filter(p -> p.toString().endsWith(".java")).collect(Collectors.toList());
    }
    for (Path p : sources) {
      String src = Files.readString(p, StandardCharsets.UTF_8);
      String swapped = id.matcher(src).replaceAll(m ->
          String.format("0x7f%02x", swap(Integer.parseInt(m.group(1), 16))) + m.group(2));
      if (!swapped.equals(src)) Files.writeString(p, swapped, StandardCharsets.UTF_8);
    }
  }

  static int swap(int type) {
    return type == a ? b : type == b ? a : type;
  }

  static int ref(int v) {
    // Ids outside package 0x7f, such as framework ones, are left untouched.
    if ((v >>> 24) != 0x7f) return v;
    // The mask keeps the package byte and the entry index and puts the swapped type in bits 16 to
    // 23.
    return (v & 0xff00ffff) | (swap((v >> 16) & 0xff) << 16);
  }

  static void fixRef(ByteBuffer buf, int at) {
    buf.putInt(at, ref(buf.getInt(at)));
  }

  // Res_value at 'at': size(2) res0(1) dataType(1) data(4)
  static void value(ByteBuffer buf, int at) {
    // Only data types 1, 2, 7 and 8 are fixed; any other data is left as is.
    int type = buf.get(at + 3) & 0xff;
    if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) fixRef(buf, at + 4);
  }

  static void table(ByteBuffer buf) {
    int headerSize = buf.getShort(2) & 0xffff, size = buf.getInt(4);
    // Each chunk's size at offset 4 advances to the next chunk, and only package chunks (0x0200)
    // are visited.
    for (int at = headerSize; at < size; at += buf.getInt(at + 4)) {
      if ((buf.getShort(at) & 0xffff) == 0x0200) pkg(buf, at);
    }
  }

  static void pkg(ByteBuffer buf, int start) {
    int headerSize = buf.getShort(start + 2) & 0xffff, size = buf.getInt(start + 4);
    // The type-strings offset follows the chunk header (8 bytes), the package id (4) and the
    // 256-byte name, and is relative to the package start.
    int typeStrings = start + buf.getInt(start + 8 + 4 + 256);
    // the type name of id t is string t-1 of the type string pool: swap the two offsets
    int offsets = typeStrings + (buf.getShort(typeStrings + 2) & 0xffff);
    int oa = buf.getInt(offsets + 4 * (a - 1)), ob = buf.getInt(offsets + 4 * (b - 1));
    buf.putInt(offsets + 4 * (a - 1), ob);
    buf.putInt(offsets + 4 * (b - 1), oa);
    for (int at = start + headerSize; at < start + size; at += buf.getInt(at + 4)) {
      int type = buf.getShort(at) & 0xffff;
      // Type-spec (0x0202) and type (0x0201) chunks both hold the type id at offset 8.
      if (type == 0x0202 || type == 0x0201) buf.put(at + 8, (byte) swap(buf.get(at + 8) & 0xff));
      if (type != 0x0201) continue;
      int hs = buf.getShort(at + 2) & 0xffff;
      int count = buf.getInt(at + 12), entries = at + buf.getInt(at + 16);
      for (int i = 0; i < count; i++) {
        // Entry offsets follow the type header; -1 marks an entry absent in this configuration.
        int off = buf.getInt(at + hs + 4 * i);
        if (off == -1) continue;
        int e = entries + off;
        int entrySize = buf.getShort(e) & 0xffff, flags = buf.getShort(e + 2) & 0xffff;
        // When flag 0x0001 is clear, the entry is simple and one Res_value follows its header.
        if ((flags & 0x0001) == 0) {
          value(buf, e + entrySize);
        } else {
          // A map entry holds its parent reference at 8 and its item count at 12; each 12-byte
          // item is an attribute id followed by a Res_value.
          fixRef(buf, e + 8);
          int n = buf.getInt(e + 12);
          for (int m = 0, map = e + entrySize; m < n; m++, map += 12) {
            fixRef(buf, map);
            value(buf, map + 4);
          }
        }
      }
    }
  }

  static void xml(ByteBuffer buf, int start) {
    int headerSize = buf.getShort(start + 2) & 0xffff, size = buf.getInt(start + 4);
    for (int at = start + headerSize; at < start + size; at += buf.getInt(at + 4)) {
      int type = buf.getShort(at) & 0xffff, hs = buf.getShort(at + 2) & 0xffff, cs = buf.getInt(at + 4);
      // The resource map (0x0180) is an array of attribute ids, each 4 bytes.
      if (type == 0x0180) {
        for (int i = at + hs; i < at + cs; i += 4) fixRef(buf, i);
      } else if (type == 0x0102) {
        int ext = at + hs;
        // Attribute start, size and count are read from the start-element extension (0x0102); each
        // attribute's typed value sits 12 bytes in.
        int attrStart = buf.getShort(ext + 8) & 0xffff, attrSize = buf.getShort(ext + 10) & 0xffff;
        int attrCount = buf.getShort(ext + 12) & 0xffff;
        for (int i = 0; i < attrCount; i++) value(buf, ext + attrStart + i * attrSize + 12);
      } else if (type == 0x0104) {
        // A CDATA chunk (0x0104) has a 4-byte string reference before its typed value.
        value(buf, at + hs + 4);
      }
    }
  }
}
