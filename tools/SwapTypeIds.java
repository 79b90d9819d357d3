/*
 * Exchanges the type ids 0x01 and 0x03 inside package 0x7f resource ids, first in a resources APK
 * and then in Java source files. main runs swapApk first: it copies every zip entry into a sibling
 * .tmp file. Before each entry is written, it patches resources.arsc through swapTable,
 * swapPackage and swapEntries, or a compiled XML file through swapXml, then moves the copy over
 * the APK. Every binary id goes through swapId, which bumps the shared counter swapped. swapJava
 * then rewrites hex literals as text, and any broken ordering aborts through fail.
 */
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Swaps the type ids 0x01 and 0x03 of package 0x7f (0x7f01xxxx <-> 0x7f03xxxx) in what aapt v1 wrote:
 * resources.arsc and the compiled XML files of a resources APK, and the hex literals of R.java files.
 * Run with the JDK's single-file launcher: java SwapTypeIds.java RESOURCES_APK [R_JAVA_DIR_OR_FILE ...]
 */
public class SwapTypeIds {
    static final int PACKAGE = 0x7f;
    static final int TYPE_A = 0x01;
    static final int TYPE_B = 0x03;

    /**
     * Chunk type codes of the Android binary resource format; every chunk starts with type u16,
     * headerSize u16 and size u32.
     */
    static final int RES_STRING_POOL_TYPE = 0x0001;
    static final int RES_TABLE_TYPE = 0x0002;
    static final int RES_XML_TYPE = 0x0003;
    static final int RES_XML_CDATA_TYPE = 0x0104;
    static final int RES_XML_START_ELEMENT_TYPE = 0x0102;
    static final int RES_XML_RESOURCE_MAP_TYPE = 0x0180;
    static final int RES_TABLE_PACKAGE_TYPE = 0x0200;
    static final int RES_TABLE_TYPE_TYPE = 0x0201;
    static final int RES_TABLE_TYPE_SPEC_TYPE = 0x0202;

    /**
     * Res_value data types whose data word holds a resource id and so must be swapped.
     */
    static final int TYPE_REFERENCE = 0x01;
    static final int TYPE_ATTRIBUTE = 0x02;
    static final int TYPE_DYNAMIC_REFERENCE = 0x07;
    static final int TYPE_DYNAMIC_ATTRIBUTE = 0x08;

    static final int FLAG_COMPLEX = 0x0001;
    static final int SORTED_FLAG = 0x0001;
    /**
     * Offset marker for an absent entry in a type chunk; as an int it equals -1.
     */
    static final int NO_ENTRY = 0xFFFFFFFF;

    /**
     * Counts ids changed in either direction in the binary files only, since swapJava edits text
     * without calling swapId.
     */
    static int swapped;

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: java SwapTypeIds.java RESOURCES_APK [R_JAVA_DIR_OR_FILE ...]");
            System.exit(2);
        }
        swapApk(Path.of(args[0]));
        for (int i = 1; i < args.length; i++) {
            List<Path> files;
            // Files.walk on a plain file yields just that file, so a single R.java may be passed.
            // Sorting fixes the processing order.
            try (Stream<Path> walk = Files.walk(Path.of(args[i]))) {
                files = walk.filter(p -> p.toString().endsWith(".java")).sorted().toList();
            }
            for (Path file : files) {
                swapJava(file);
            }
        }
    }

    /**
     * Only the type byte of a package 0x7f id changes: 0x7f010005 becomes 0x7f030005 and back. Ids
     * such as 0x7f020005 or 0x01010000 return unchanged and are not counted.
     */
    static int swapId(int id) {
        if (id >>> 24 != PACKAGE) {
            return id;
        }
        int type = (id >>> 16) & 0xff;
        if (type == TYPE_A) {
            swapped++;
            return (id & 0xff00ffff) | (TYPE_B << 16);
        }
        if (type == TYPE_B) {
            swapped++;
            return (id & 0xff00ffff) | (TYPE_A << 16);
        }
        return id;
    }

    static void fail(String what) {
        throw new IllegalStateException(what);
    }

    // ---- resources APK ----

    static void swapApk(Path apk) throws IOException {
        // Writing to a sibling and moving only after every entry succeeded leaves the APK as it
        // was whenever fail or an IOException stops the copy.
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        int tables = 0;
        int xmls = 0;
        try (ZipFile zip = new ZipFile(apk.toFile());
             CountingOutputStream counter = new CountingOutputStream(Files.newOutputStream(tmp));
             ZipOutputStream out = new ZipOutputStream(counter)) {
            for (Enumeration<? extends ZipEntry> en = zip.entries(); en.hasMoreElements(); ) {
                ZipEntry in = en.nextElement();
                // The buffer wraps this same array, so the in-place patches below are what gets
                // written at out.write(data).
                byte[] data = zip.getInputStream(in).readAllBytes();
                ByteBuffer buf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (in.getName().equals("resources.arsc")) {
                    swapTable(buf);
                    tables++;
                } else if (data.length >= 8 && buf.getShort(0) == RES_XML_TYPE && buf.getShort(2) == 8) {
                    swapXml(buf, in.getName());
                    xmls++;
                }
                ZipEntry entry = new ZipEntry(in.getName());
                entry.setTime(in.getTime());
                entry.setMethod(in.getMethod());
                // ZipOutputStream needs size, compressed size and CRC before putNextEntry for
                // STORED entries; for deflated entries it computes them itself.
                if (in.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    entry.setSize(data.length);
                    entry.setCompressedSize(data.length);
                    entry.setCrc(crc.getValue());
                    // Start stored data on a 4-byte boundary, as zipalign would.
                    int nameLength = in.getName().getBytes(StandardCharsets.UTF_8).length;
                    // The local header is 30 fixed bytes plus the name plus the extra field,
                    // starting at counter.count. With count 1000 and a 13-byte name, data would
                    // start at 1043; 1043 % 4 is 3, so pad is 1 and data starts at 1044.
                    int pad = (int) ((4 - (counter.count + 30 + nameLength) % 4) % 4);
                    if (pad > 0) {
                        entry.setExtra(new byte[pad]);
                    }
                }
                out.putNextEntry(entry);
                out.write(data);
                out.closeEntry();
            }
        }
        // Exactly one resources.arsc must have been patched. Otherwise the .tmp file stays and the
        // APK is not replaced.
        if (tables != 1) {
            fail(apk + ": " + tables + " resources.arsc");
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
        System.out.println("SwapTypeIds: " + apk.getFileName() + ": resources.arsc and " + xmls
                + " compiled XML files, " + swapped + " ids");
    }

    /**
     * Tracks how many bytes have reached the file so swapApk knows where the next local header
     * begins. Both write methods count, and the array form forwards in one call instead of byte by
     * byte.
     */
    static class CountingOutputStream extends FilterOutputStream {
        long count;

        CountingOutputStream(OutputStream out) {
            super(out);
        }

        @Override
        public void write(int b) throws IOException {
            out.write(b);
            count++;
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            out.write(b, off, len);
            count += len;
        }
    }

    // ---- resources.arsc ----

    static void swapTable(ByteBuffer buf) {
        if (buf.getShort(0) != RES_TABLE_TYPE) {
            fail("resources.arsc: not a resource table");
        }
        int end = buf.getInt(4);
        // Walks the top-level chunks after the table header, stepping by each chunk's size field.
        for (int pos = buf.getShort(2) & 0xffff; pos < end; pos += buf.getInt(pos + 4)) {
            // The package id is the u32 at offset 8 of a ResTable_package.
            if (buf.getShort(pos) == RES_TABLE_PACKAGE_TYPE && buf.getInt(pos + 8) == PACKAGE) {
                swapPackage(buf, pos);
            } else if (buf.getShort(pos) == RES_TABLE_PACKAGE_TYPE) {
                // aapt writes the app's package alone; another one would need its values swapped too.
                fail("resources.arsc: unexpected package " + Integer.toHexString(buf.getInt(pos + 8)));
            }
        }
    }

    static void swapPackage(ByteBuffer buf, int pkg) {
        // In ResTable_package, the 256-byte name ends at 268, where the typeStrings offset sits.
        // typeIdOffset follows at 284 when the header is at least 288 bytes; a nonzero value would
        // shift the id-to-name mapping.
        int headerSize = buf.getShort(pkg + 2) & 0xffff;
        int end = pkg + buf.getInt(pkg + 4);
        if (headerSize >= 288 && buf.getInt(pkg + 284) != 0) {
            fail("resources.arsc: type id offset");
        }
        // Type names: typeStrings[id - 1].
        int pool = pkg + buf.getInt(pkg + 268);
        // The pool must hold at least three strings (count at +8) and must not be flagged sorted
        // (flags at +16), because reordering its index would break a sorted pool.
        if (buf.getShort(pool) != RES_STRING_POOL_TYPE || buf.getInt(pool + 8) < Math.max(TYPE_A, TYPE_B)
                || (buf.getInt(pool + 16) & SORTED_FLAG) != 0) {
            fail("resources.arsc: type string pool");
        }
        // The string offset array starts right after the pool header, so swapping entries 0 and 2
        // moves the names of types 1 and 3 along with their ids.
        int offsets = pool + (buf.getShort(pool + 2) & 0xffff);
        int a = buf.getInt(offsets + 4 * (TYPE_A - 1));
        buf.putInt(offsets + 4 * (TYPE_A - 1), buf.getInt(offsets + 4 * (TYPE_B - 1)));
        buf.putInt(offsets + 4 * (TYPE_B - 1), a);

        List<int[]> chunks = new ArrayList<>(); // {start, size, type id} of the typeSpec and type chunks
        // Reordering stays enabled only when the body is string pools followed solely by typeSpec
        // and type chunks; any other chunk, or a pool after them, disables it.
        boolean reorder = true;
        for (int pos = pkg + headerSize; pos < end; pos += buf.getInt(pos + 4)) {
            int type = buf.getShort(pos) & 0xffff;
            if (type == RES_TABLE_TYPE_SPEC_TYPE || type == RES_TABLE_TYPE_TYPE) {
                // Both ResTable_typeSpec and ResTable_type keep the type id byte at offset 8; the
                // returned id is the new one.
                int id = swapTypeByte(buf, pos + 8);
                if (type == RES_TABLE_TYPE_TYPE) {
                    swapEntries(buf, pos);
                }
                chunks.add(new int[] {pos, buf.getInt(pos + 4), id});
            } else if (type != RES_STRING_POOL_TYPE || !chunks.isEmpty()) {
                reorder = false;
            }
        }
        // Keep the chunks in type id order, as aapt writes them.
        if (reorder && !chunks.isEmpty()) {
            // After the swap, chunks for ids 1, 2, 3 sit in the order 3, 2, 1. Sorting by new id
            // restores 1, 2, 3, and the copy runs from the first chunk to the package end.
            int start = chunks.get(0)[0];
            List<int[]> sorted = new ArrayList<>(chunks);
            // List.sort is guaranteed stable, so equal ids keep their file order.
            sorted.sort((x, y) -> Integer.compare(x[2], y[2])); // stable: each typeSpec stays before its types
            byte[] region = new byte[end - start];
            int at = 0;
            for (int[] c : sorted) {
                buf.get(c[0], region, at, c[1]);
                at += c[1];
            }
            // A gap or overlap between chunks would make the concatenation differ from the region
            // length.
            if (at != region.length) {
                fail("resources.arsc: package chunk layout");
            }
            buf.put(start, region);
        }
    }

    static int swapTypeByte(ByteBuffer buf, int at) {
        int id = buf.get(at) & 0xff;
        if (id == TYPE_A || id == TYPE_B) {
            id = id == TYPE_A ? TYPE_B : TYPE_A;
            buf.put(at, (byte) id);
        }
        return id;
    }

    static void swapEntries(ByteBuffer buf, int chunk) {
        // Flags sit at offset 9 of ResTable_type; any nonzero value stops the run before the
        // offset table is read.
        int flags = buf.get(chunk + 9) & 0xff;
        if (flags != 0) {
            fail("resources.arsc: type chunk flags " + flags);
        }
        int count = buf.getInt(chunk + 12);
        int entries = chunk + buf.getInt(chunk + 16);
        // The u32 entry offsets follow the chunk header, and each is relative to entriesStart at
        // offset 16.
        int offsets = chunk + (buf.getShort(chunk + 2) & 0xffff);
        for (int i = 0; i < count; i++) {
            int offset = buf.getInt(offsets + 4 * i);
            if (offset == NO_ENTRY) {
                continue;
            }
            int entry = entries + offset;
            // ResTable_entry is size u16, flags u16, key u32. A simple entry's Res_value follows
            // at entry + size. A complex entry has its parent at 8, its map count at 12, and
            // 12-byte maps (name u32 plus Res_value) after size bytes.
            int size = buf.getShort(entry) & 0xffff;
            int entryFlags = buf.getShort(entry + 2) & 0xffff;
            if ((entryFlags & FLAG_COMPLEX) == 0) {
                swapValue(buf, entry + size);
                continue;
            }
            buf.putInt(entry + 8, swapId(buf.getInt(entry + 8))); // parent
            int maps = buf.getInt(entry + 12);
            boolean sorted = true;
            boolean stillSorted = true;
            // Keys are compared as unsigned via longs starting at -1, so the first key always
            // passes. Only bags that were strictly ascending are checked: 0x7f010002 then
            // 0x7f020000 becomes 0x7f030002 then 0x7f020000 and fails.
            long previous = -1;
            long previousNew = -1;
            for (int m = 0; m < maps; m++) {
                int map = entry + size + 12 * m;
                int name = buf.getInt(map);
                int newName = swapId(name);
                buf.putInt(map, newName);
                sorted &= (name & 0xffffffffL) > previous;
                stillSorted &= (newName & 0xffffffffL) > previousNew;
                previous = name & 0xffffffffL;
                previousNew = newName & 0xffffffffL;
                swapValue(buf, map + 4);
            }
            if (sorted && !stillSorted) {
                fail("resources.arsc: the swap breaks the key order of a bag");
            }
        }
    }

    /** A Res_value: size u16, res0 u8, dataType u8, data u32. */
    static void swapValue(ByteBuffer buf, int value) {
        // dataType is the byte at +3 and the id is the u32 at +4.
        int dataType = buf.get(value + 3) & 0xff;
        if (dataType == TYPE_REFERENCE || dataType == TYPE_ATTRIBUTE
                || dataType == TYPE_DYNAMIC_REFERENCE || dataType == TYPE_DYNAMIC_ATTRIBUTE) {
            buf.putInt(value + 4, swapId(buf.getInt(value + 4)));
        }
    }

    // ---- compiled XML ----

    static void swapXml(ByteBuffer buf, String name) {
        int end = buf.getInt(4);
        // Walks the chunks after the 8-byte XML header, stepping by each chunk's size.
        for (int pos = 8; pos < end; pos += buf.getInt(pos + 4)) {
            int type = buf.getShort(pos) & 0xffff;
            int headerSize = buf.getShort(pos + 2) & 0xffff;
            if (type == RES_XML_RESOURCE_MAP_TYPE) {
                // The resource map is a plain array of u32 ids after the header, one per attribute
                // name string.
                int count = (buf.getInt(pos + 4) - headerSize) / 4;
                int[] ids = new int[count];
                int[] newIds = new int[count];
                for (int i = 0; i < count; i++) {
                    ids[i] = buf.getInt(pos + headerSize + 4 * i);
                    newIds[i] = swapId(ids[i]);
                    buf.putInt(pos + headerSize + 4 * i, newIds[i]);
                }
                for (int i = 1; i < count; i++) {
                    // Only pairs that were ascending before and no longer are rejected, compared
                    // unsigned.
                    if (Integer.compareUnsigned(ids[i - 1], ids[i]) < 0
                            && Integer.compareUnsigned(newIds[i - 1], newIds[i]) >= 0) {
                        fail(name + ": the swap breaks the order of the resource map");
                    }
                }
            } else if (type == RES_XML_START_ELEMENT_TYPE) {
                // ResXMLTree_attrExt follows the node header; attributeStart is measured from it,
                // and each attribute's Res_value sits 12 bytes in.
                int ext = pos + headerSize;
                int attributeStart = buf.getShort(ext + 8) & 0xffff;
                int attributeSize = buf.getShort(ext + 10) & 0xffff;
                int attributeCount = buf.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < attributeCount; i++) {
                    // ns u32, name u32, rawValue u32, typedValue
                    swapValue(buf, ext + attributeStart + attributeSize * i + 12);
                }
            } else if (type == RES_XML_CDATA_TYPE) {
                // CDATA ext is a data string index u32 followed by a Res_value.
                swapValue(buf, pos + headerSize + 4); // data u32, typedValue
            }
        }
    }

    // ---- R.java ----

    static final Pattern HEX_ID = Pattern.compile("\\b0x7f0([13])([0-9a-fA-F]{4})\\b");
    /**
     * Captures an int[] name and the text of its initializer up to the first closing brace.
     */
    static final Pattern ARRAY = Pattern.compile("int\\[\\]\\s+(\\w+)\\s*=\\s*\\{([^}]*)\\}");

    static void swapJava(Path file) throws IOException {
        String text = Files.readString(file, StandardCharsets.UTF_8);
        Matcher m = HEX_ID.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            // The replacement holds no $ or backslash, so appendReplacement inserts it literally.
            m.appendReplacement(sb, "0x7f0" + (m.group(1).equals("1") ? "3" : "1") + m.group(2));
        }
        m.appendTail(sb);
        String result = sb.toString();
        // Styleable indexes rely on each array's ids staying in ascending order.
        Matcher arrays = ARRAY.matcher(result);
        while (arrays.find()) {
            long previous = -1;
            for (String item : arrays.group(2).split(",")) {
                item = item.trim();
                if (item.isEmpty()) {
                    continue;
                }
                // Long.decode accepts both hex and decimal items; a value not greater than the
                // previous one fails, and an item it cannot parse throws.
                long value = Long.decode(item);
                if (value <= previous) {
                    fail(file + ": the swap breaks the order of " + arrays.group(1));
                }
                previous = value;
            }
        }
        // Files are rewritten only when a literal actually changed.
        if (!result.equals(text)) {
            Files.writeString(file, result, StandardCharsets.UTF_8);
        }
    }
}
