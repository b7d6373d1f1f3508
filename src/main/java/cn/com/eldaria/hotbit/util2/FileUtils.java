/*
 * Recursive file helpers: getSize adds up file lengths through a folder tree, delete removes a
 * tree depth first, and readText decodes a whole file as UTF-8.
 */
package cn.com.eldaria.hotbit.util2;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** File helpers for UrlFileCache: size of a file or folder, delete, read as text. */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * A missing file or an empty folder gives 0.
     */
    public static long getSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += getSize(child);
        }
        return size;
    }

    /**
     * Children are deleted first because only an empty folder can be deleted. Their results are
     * ignored, only the top-level result is returned, and a missing file counts as deleted.
     */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) return true;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        return file.delete();
    }

    public static String readText(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
