/*
 * File helpers built on java.io: converting a path to a File, creating directories and files
 * (parents first), writing and reading whole strings, and extracting names and extensions from
 * paths. Failures come back as false or null, with exceptions printed rather than thrown. Path
 * arguments go through the same blank check, so null, empty or whitespace-only paths become a null
 * File.
 */
package com.renrenia.kisoframe.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

public final class FileUtils {
    private static final char[] EMPTY_CHARS = {};

    public static File toFile(String path) {
        // A blank path becomes null, which the File overloads then turn into false or null.
        return isBlank(path) ? null : new File(path);
    }

    public static boolean exists(File file) {
        return (null != file && file.exists());
    }

    public static boolean createDirectory(File dir) {
        if (null == dir) {
            return false;
        }

        if (dir.exists()) {
            // An existing regular file at this path returns false rather than being replaced.
            return dir.isDirectory();
        } else {
            return dir.mkdirs();
        }
    }

    public static boolean createFile(File file) {
        if (null == file) {
            return false;
        }

        if (file.exists()) {
            // An existing file returns true and is left untouched; an existing directory returns
            // false.
            return file.isFile();
        } else {
            // A bare file name has a null parent File, so createDirectory returns false and no
            // file is created.
            if (createDirectory(file.getParentFile())) {
                try {
                    return file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    public static boolean writeString(String path, String data, boolean isAppend) {
        return writeString(toFile(path), data, isAppend);
    }

    public static boolean writeString(File file, String data, boolean isAppend) {
        if (null == file || null == data) {
            return false;
        }

        if (createFile(file)) {
            BufferedWriter writer = null;
            try {
                // FileWriter uses the default charset. isAppend chooses between adding to the end
                // and overwriting.
                writer = new BufferedWriter(new FileWriter(file, isAppend));
                writer.write(data);
                // Returning here still runs the finally block, so the writer goes to IoUtils.close
                // on both success and failure. Buffered data reaches the file only once the writer
                // is flushed or closed.
                return true;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                IoUtils.close(writer);
            }
        }
        return false;
    }

    public static String readString(String path, String charsetName) {
        return readString(toFile(path), charsetName);
    }

    public static String readString(File file, String charsetName) {
        if (null != file) {
            String result = null;
            BufferedReader reader = null;
            try {
                StringBuilder sb = new StringBuilder();
                // A blank charset name falls back to the platform default charset.
                if (!isBlank(charsetName)) {
                    reader =
                            new BufferedReader(new InputStreamReader(new FileInputStream(file), charsetName));
                } else {
                    reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                }

                String line;
                while ((line = reader.readLine()) != null) {
                    // Every line gets "\r\n", whatever terminator it had, because readLine drops
                    // "\n", "\r" or "\r\n" alike.
                    sb.append(line).append("\r\n");
                }
                // strip the trailing line separator, if any line was read
                if (sb.length() >= 2) {
                    // For example, "a\nb\n" reads as "a\r\nb", and an empty file gives "".
                    sb.delete(sb.length() - 2, sb.length());
                }
                result = sb.toString();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                IoUtils.close(reader);
            }
            // Null after any IOException, including a missing file, since FileNotFoundException is
            // an IOException.
            return result;
        }
        return null;
    }

    public static String getFileName(String path) {
        if (!isBlank(path)) {
            // File.separator is "/" on Android, so "/sdcard/a/b.txt" gives "b.txt". A path without
            // a separator, or a blank one, is returned unchanged.
            int sepIndex = path.lastIndexOf(File.separator);
            if (sepIndex != -1) {
                return path.substring(sepIndex + 1);
            }
        }
        return path;
    }

    public static String getExtension(File file) {
        return (null != file) ? getExtension(file.getPath()) : null;
    }

    public static String getExtension(String path) {
        String result = path;
        if (!isBlank(path)) {
            int dotIndex = path.lastIndexOf('.');
            int sepIndex = path.lastIndexOf(File.separator);
            // The dot must come after the last separator, so dotted directories don't count.
            // "/a.b/c" gives "" and "/x/c.tar.gz" gives "gz". Blank input, including null, is
            // returned as is.
            result = (dotIndex != -1 && sepIndex < dotIndex) ? path.substring(dotIndex + 1) : "";
        }
        return result;
    }

    /**
     * Same blank rule as elsewhere: null, empty and whitespace-only all count.
     */
    private static boolean isBlank(String text) {
        if (null != text) {
            int len = text.length();
            for (int i = 0; i < len; i++) {
                if (!Character.isWhitespace(text.charAt(i))) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }
}
