// Stand-in for the native 7-Zip library (not served, cannot load here): runs only the extract
// command CommandBuilder writes, on zip archives, with java.util.zip.
package com.hzy.libp7zip;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class P7ZipApi {
    private static final Pattern EXTRACT = Pattern.compile("7z x \"([^\"]+)\" \"-o([^\"]+)\" -aoa");

    /** Returns 7-Zip's exit code: 0 ok, 2 fatal error. On failure what was written is deleted. */
    public static int executeCommand(String command) {
        Matcher m = EXTRACT.matcher(command);
        if (!m.matches()) {
            return 2;
        }
        List<File> written = new ArrayList<File>();
        try {
            ZipFile zip = new ZipFile(m.group(1));
            try {
                File outDir = new File(m.group(2)).getCanonicalFile();
                // Every entry must stay inside outDir (zip-slip); checked before anything is written
                List<ZipEntry> entries = new ArrayList<ZipEntry>();
                for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                    ZipEntry entry = e.nextElement();
                    if (!new File(outDir, entry.getName()).getCanonicalPath().startsWith(outDir.getPath() + File.separator)) {
                        return 2;
                    }
                    entries.add(entry);
                }
                for (ZipEntry entry : entries) {
                    File target = new File(outDir, entry.getName());
                    if (entry.isDirectory()) {
                        makeDirs(target, written);
                        continue;
                    }
                    makeDirs(target.getParentFile(), written);
                    written.add(target);
                    // 7-Zip checks each file's CRC; java.util.zip does not for stored entries
                    CheckedInputStream in = new CheckedInputStream(zip.getInputStream(entry), new CRC32());
                    OutputStream out = new FileOutputStream(target);
                    try {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                    if (in.getChecksum().getValue() != entry.getCrc()) {
                        return 2;
                    }
                }
                written.clear();
                return 0;
            } finally {
                zip.close();
            }
        } catch (Exception e) {
            return 2;
        } finally {
            // Newest first, so folders are empty when they are deleted
            for (int i = written.size() - 1; i >= 0; i--) {
                written.get(i).delete();
            }
        }
    }

    private static void makeDirs(File dir, List<File> written) {
        if (dir != null && !dir.exists()) {
            makeDirs(dir.getParentFile(), written);
            if (dir.mkdir()) {
                written.add(dir);
            }
        }
    }
}
