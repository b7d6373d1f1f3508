/*
 * Holds text in one cache directory on external storage, one file per URL, named by fileNameForUrl
 * from the URL's Base64 form. The read methods return a file's content only while its modification
 * time lies within a fixed window before now, so freshness comes from the file timestamp alone;
 * getLastModified exposes that timestamp. Size, clearing and single-entry removal are left to
 * FileUtils.
 */
package cn.com.eldaria.hotbit.util2;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;

/**
 * 网络缓存读取工具类
 */
public class UrlFileCache {
    /**
     * 本地存储的缓存目录
     */
    private final static String CACHE_DIR = Environment.getExternalStorageDirectory() + "/Android/data/cn.com.eldaria.hotbit/cache";

    /**
     * 获取缓存目录中，与指定网络地址相对应文件的最后更新时间；文件不存在时返回 2016-01-01 的时间
     *
     * @param url 网络地址
     * @return 最后更新时间
     */
    public static long getLastModified(String url) {
        try {
            File file = new File(CACHE_DIR, fileNameForUrl(url));
            if (file.exists() && file.isFile()) {
                return file.lastModified();
            } else {
                // A missing file reports a fixed past time, parsed in the device's default time
                // zone; any exception, such as the one a null url causes, reports the current time
                // instead.
                return new SimpleDateFormat("yyyyMMdd").parse("20160101").getTime();
            }
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }

    /**
     * 获取缓存数据的总大小
     */
    public static long getCacheSize() {
        return FileUtils.getSize(new File(CACHE_DIR));
    }

    /**
     * 清理所有缓存数据
     */
    public static void clearCache() {
        FileUtils.delete(new File(CACHE_DIR));
    }

    /**
     * 移除指定网络地址所对应的缓存数据
     *
     * @param url 网络地址
     */
    public static void remove(String url) {
        FileUtils.delete(new File(CACHE_DIR, fileNameForUrl(url)));
    }

    /**
     * 对给定网络地址进行转换，得到其对应缓存目录下的缓存文件名称
     *
     * @param url 网络地址
     * @return 缓存文件名称
     */
    public static String fileNameForUrl(String url) {
        String base64 = Base64Utils.encodeToString(url);
        // Keeps the second half of the single-line Base64 form of the URL and turns '=' padding
        // into '0'; e.g. a 30-byte URL encodes to 40 characters, and the last 20 form the name.
        // URLs whose encodings share that half map to the same file.
        return base64.substring(base64.length() / 2, base64.length()).replace("=", "0").trim();
    }

    /**
     * 本地读取：获取缓存目录中，与指定网络地址相对应缓存文件的内容
     *
     * @param url             网络地址
     * @param withinTimeLimit 限定读取的时间，如果在缓存文件最后修改时间到指定本地读取时间差范围之内，则触发读取操作
     * @return 本地读取的文件文本内容
     */
    private static String readIfFresh(String url, long withinTimeLimit) {
        if (url == null) {
            return null;
        }

        String cacheResult = null;
        try {
            File file = new File(CACHE_DIR, fileNameForUrl(url));
            // Age is now minus lastModified and must be strictly below the limit: with 60000 ms, a
            // file written 45 s ago is read and one written 60 s ago is not. A timestamp in the
            // future gives a negative age and counts as fresh. Missing files and any exception
            // give null.
            if (file.exists() && file.isFile()
                    && (System.currentTimeMillis() - file.lastModified() < withinTimeLimit)) {
                cacheResult = FileUtils.readText(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cacheResult;
    }

    /**
     * 读取缓存文件中文件上次修改时间，若在一个月以内，则进行本地读取；否则返回null
     *
     * @param url 网络地址
     * @return 本地文件内容，或者null
     */
    public static String readWithinMonth(String url) {
        // 一个月的时间限制，30 * 24 * 3600 * 1000
        final long withinTimeLimit = 2592000000L;
        return readIfFresh(url, withinTimeLimit);
    }

    /**
     * 读取缓存文件中文件上次修改时间，若在一分钟以内，则进行本地读取；否则返回null
     *
     * @param url 网络地址
     * @return 本地文件内容，或者null
     */
    public static String readWithinMinute(String url) {
        // 一分钟的时间限制60 * 1000
        final long withinTimeLimit = 60000L;
        return readIfFresh(url, withinTimeLimit);
    }

    /**
     * 读取缓存文件中文件上次修改时间，若在两周以内，则进行本地读取；否则返回null
     *
     * @param url 网络地址
     * @return 本地文件内容，或者null
     */
    public static String readWithinTwoWeeks(String url) {
        // 两周的时间限制14 * 24 * 3600 * 1000
        final long withinTimeLimit = 1209600000L;
        return readIfFresh(url, withinTimeLimit);
    }


}
