// Stand-in for the native 7-Zip library (not served, cannot load here): runs only the extract
// command CommandBuilder writes, on zip archives, with java.util.zip.
package com.hzy.libp7zip;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Unlike the native library, which hands any 7-Zip command line to 7-Zip, this stub returns exit
 * code 2 without running anything when a command does not exactly match the extract pattern. A
 * failed run also removes every file and folder this call created, where 7-Zip would not.
 */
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
                File outDir = new File(m.group(2));
                for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                    ZipEntry entry = e.nextElement();
                    File target = new File(outDir, entry.getName());
                    if (entry.isDirectory()) {
                        makeDirs(target, written);
                        continue;
                    }
                    makeDirs(target.getParentFile(), written);
                    written.add(target);
                    InputStream in = zip.getInputStream(entry);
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
