/*
 * Loads, downsizes, encodes and saves Android bitmaps, and renders QR codes. Loading from a
 * content Uri reads the image bounds first, picks an integer sample size against a fraction of the
 * screen, and decodes in RGB_565. If that throws, it resolves the Uri to a file path through
 * MediaStore and decodes the file, sampling by byte length when the file is large. Results that
 * are still big are shrunk again through ThumbnailUtils. QR images are built from ZXing's bit
 * matrix as black and white pixels, and addLogo can draw an icon, scaled to a fifth of the code's
 * width, in the centre.
 */
package cn.com.eldaria.hotbit.util2;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 图片及二维码相关工具类
 */
public class QrCodeUtils {

    /**
     * 本地存储的缓存目录
     */
    public final static String CACHE_DIR = Environment.getExternalStorageDirectory() + "/Android/data/cn.com.eldaria.huiminegou/cache";

    // ==========================================图片加载和缩放

    public static Bitmap decodeSampledBitmap(Context context, Uri uri,
                                             int reqWidth, int reqHeight) throws Exception {
        // The first pass decodes only the bounds into outWidth/outHeight without allocating
        // pixels; it consumes the stream, so a second stream is opened for the real decode.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream boundsStream = context.getContentResolver().openInputStream(uri);
        try {
            BitmapFactory.decodeStream(boundsStream, null, options);
        } finally {
            if (boundsStream != null) {
                boundsStream.close();
            }
        }

        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;

        // This is integer division, so a zero reqWidth or reqHeight throws ArithmeticException,
        // which the load methods catch and send to their file fallback.
        int widthRatio = imageWidth / reqWidth;
        int heightRatio = imageHeight / reqHeight;

        // The smaller ratio is taken so that neither side drops below its requested size; e.g.
        // 4000x3000 against 360x640 gives ratios 11 and 4, so 4 is used. When the smaller ratio is
        // 0 the average is used instead: 1000x300 against 360x640 gives (2+0)/2 = 1.
        if (imageWidth > reqWidth || imageHeight > reqHeight) {
            // 取宽高比率中较小者作为采样率，为0时取两者平均值
            int sampleRatio;
            if (widthRatio < heightRatio) {
                sampleRatio = widthRatio;
            } else {
                sampleRatio = heightRatio;
            }
            options.inSampleSize = sampleRatio == 0 ? (widthRatio + heightRatio) / 2 : sampleRatio;
        }

        options.inJustDecodeBounds = false;
        // RGB_565 stores 2 bytes per pixel with no alpha, half the size of ARGB_8888.
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        InputStream pixelStream = context.getContentResolver().openInputStream(uri);
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(pixelStream, null, options);
            return bitmap;
        } finally {
            if (pixelStream != null) {
                pixelStream.close();
            }
        }
    }

    public static ByteArrayOutputStream toJpegStream(Bitmap bitmap) {
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        // The stream is returned unread, so callers can take the bytes or wrap them, as
        // toInputStream does.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteStream);
        return byteStream;
    }

    public static byte[] toPngBytes(Bitmap bitmap) {
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteStream);
        return byteStream.toByteArray();
    }

    public static InputStream toInputStream(Bitmap bitmap) {
        ByteArrayOutputStream byteStream = toJpegStream(bitmap);
        // The data goes through JPEG, so any transparency in the bitmap is lost in the returned
        // stream.
        return new ByteArrayInputStream(byteStream.toByteArray());
    }

    public static Bitmap decodeByteArray(byte[] imageByteArray) {
        // An empty array yields null without calling the decoder; BitmapFactory itself returns
        // null for bytes it cannot decode.
        if (imageByteArray.length != 0) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageByteArray, 0,
                    imageByteArray.length);
            return bitmap;
        }
        return null;
    }

    /**
     * 将一个Uri图片文件地址转化为Bitmap对象，并将其压缩至手机屏幕宽度三分之一以内
     * <p>
     * decodeSampledBitmap 出现异常时，通过文件路径用常规方法进行图片加载
     *
     * @param context 上下文对象
     * @param uri     图片文件Uri地址
     * @return 用于显示图片的Bitmap对象
     */
    public static Bitmap loadCompressedBitmap(Context context, Uri uri) {
        try {
            // The target box is a third of the screen in each dimension.
            Bitmap bitmap = decodeSampledBitmap(context, uri, CommonUtils.getScreenWidth(context) / 3,
                    CommonUtils.getScreenHeight(context) / 3);
            // The limit is 3*256*1024 = 786432 bytes; e.g. a 720x1280 RGB_565 bitmap takes 1843200
            // bytes and is shrunk again.
            if (getBitmapByteCount(bitmap) > 3 * 256 * 1024) {
                return scaledThumbnail(bitmap, CommonUtils.getScreenWidth(context) / 3, //
                        CommonUtils.getScreenHeight(context) / 3);
            }
            return bitmap;
        } catch (Exception e) {
            // Any exception from the sampled path lands here, including one from a null bitmap
            // reaching getBitmapByteCount.
            e.printStackTrace();

            String path;
            try {
                // getFilePathFromUri throws a RuntimeException when the query gives no cursor or
                // no row, and this method turns that into a null result.
                path = getFilePathFromUri(context, uri);
            } catch (RuntimeException pathError) {
                pathError.printStackTrace();
                return null;
            }
            if (path == null) {
                return null;
            }
            File file = new File(path);
            // Files above 200704 bytes get a sample size of length / 200704 + 1; e.g. a
            // 1000000-byte file gives 4 + 1 = 5.
            if (file.exists() && file.isFile() && file.length() > 200704L) {
                return decodeFileWithSample(path, (int) (file.length() / 200704L + 1));
            }

            return decodeFile(path);
        }

    }

    /**
     * 将一个Uri图片文件地址转化为Bitmap对象，并将其压缩至手机屏幕宽度四分之一以内
     * <p>
     * decodeSampledBitmap 出现异常时，通过文件路径用常规方法进行图片加载
     *
     * @param context 上下文对象
     * @param uri     图片文件Uri地址
     * @return 用于显示图片的Bitmap对象
     */
    public static Bitmap loadThumbnail(Context context, Uri uri) {
        try {
            // Same flow as loadCompressedBitmap, but with a quarter-screen box, a 524288-byte
            // (2*256*1024) limit and a square crop through extractThumbnail.
            Bitmap bitmap = decodeSampledBitmap(context, uri, CommonUtils.getScreenWidth(context) / 4,
                    CommonUtils.getScreenHeight(context) / 4);

            if (getBitmapByteCount(bitmap) > 2 * 256 * 1024) {
                return extractThumbnail(bitmap, CommonUtils.getScreenWidth(context) / 4, //
                        CommonUtils.getScreenHeight(context) / 4);
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();

            String path;
            try {
                path = getFilePathFromUri(context, uri);
            } catch (RuntimeException pathError) {
                pathError.printStackTrace();
                return null;
            }
            if (path == null) {
                return null;
            }
            File file = new File(path);
            // The fallback threshold here is 131072 bytes (2*256*256); e.g. a 500000-byte file
            // gives 3 + 1 = 4.
            if (file.exists() && file.isFile() && file.length() > 2 * 256 * 256) {
                return decodeFileWithSample(path, (int) (file.length() / (2 * 256 * 256) + 1));
            }

            return decodeFile(path);
        }
    }

    // ==========================================二维码生成相关

    /**
     * 向普通二维码图片中央添加图标或图片
     *
     * @param bmpQrCode 二维码图片
     * @param bmpLogo   图标或图片
     * @return 添加图标后的图片
     */
    public static Bitmap addLogo(Bitmap bmpQrCode, Bitmap bmpLogo) {
        Bitmap bitmap = null;

        // A null QR gives null; a null or zero-sized logo returns the QR bitmap object itself, not
        // a copy.
        if (bmpQrCode == null) {
            return null;
        } else if (bmpLogo == null) {
            return bmpQrCode;
        }

        int bitmapWidth = bmpQrCode.getWidth();
        int bitmapHeight = bmpQrCode.getHeight();

        int logoWidth = bmpLogo.getWidth();
        int logoHeight = bmpLogo.getHeight();

        if (bitmapWidth == 0 || bitmapHeight == 0) {
            return null;
        }

        if (logoWidth == 0 || logoHeight == 0) {
            return bmpQrCode;
        }

        // 得到图标尺寸与二维码尺寸的比例
        float ratio = (bitmapWidth * 1.0F / 5) / logoWidth;

        // 创建一个带图标的内容大小的二维码图片
        bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);

        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(bmpQrCode, 0, 0, null);

            // The canvas is scaled about the centre before the logo is drawn at its unscaled
            // centred position, so the scaled logo stays centred; the QR was drawn before scaling,
            // so it keeps its full size.
            canvas.scale(ratio, ratio, bitmapWidth / 2, bitmapHeight / 2);

            // 开始添加中央的图标
            canvas.drawBitmap(bmpLogo, (bitmapWidth - logoWidth) / 2, (bitmapHeight - logoHeight) / 2, null);

            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // Any drawing failure discards the partly drawn bitmap and returns null.
            bitmap = null;
            e.getStackTrace();
        }

        return bitmap;
    }

    /**
     * 将字符串转换为一个指定边长大小的方形二维码图片
     *
     * @param content 二维码要存储的内容
     * @param size    二维码图片边长
     * @return 根据指定内容生成的二维码图片
     */
    public static Bitmap createQrCode(String content, int size) {

        if (TextUtils.isEmpty(content)) {
            return null;
        }

        // 设置一个二位码的编码信息，其实是一个Key，Value键值对形式
        Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
        // UTF-8 lets non-ASCII content be encoded, level Q can recover about a quarter of damaged
        // codewords, and a margin of 1 leaves a one-module quiet zone.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.Q);
        hints.put(EncodeHintType.MARGIN, 1);

        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        BitMatrix bitMatrix = null;
        try {
            // 生成一个二位码矩阵信息
            bitMatrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, size,
                    size, hints);

            // 根据矩阵信息逐点生成黑白两种颜色
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            int[] pixels = new int[width * height];

            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = bitMatrix.get(x, y) ? Color.BLACK
                            : Color.WHITE;
                }
            }

            Bitmap bitmap = Bitmap
                    .createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return null;
    }

    // ==========================================工具

    public static String getFilePathFromUri(Context context, Uri uri) {
        String[] proj = {MediaStore.Images.Media.DATA};

        // Reads the MediaStore DATA column of the first row; a null cursor or an empty result
        // makes the calls below throw a RuntimeException.
        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String picFilePath = cursor.getString(columnIndex);
        cursor.close();

        return picFilePath;
    }

    /**
     * 根据不同手机系统版本，获取Bitmap的分配内存大小
     *
     * @param bitmap 位图对象
     * @return 系统分配的内存大小
     */
    public static int getBitmapByteCount(Bitmap bitmap) {
        // From API 19 this reports the whole allocation, which can exceed the pixel size when a
        // bitmap reuses a larger buffer; API 12–18 use getByteCount, and older versions use row
        // bytes times height.
        if (Build.VERSION.SDK_INT >= 19) {
            return bitmap.getAllocationByteCount();
        } else if (Build.VERSION.SDK_INT >= 12) {
            return bitmap.getByteCount();
        } else {
            return bitmap.getRowBytes() * bitmap.getHeight();
        }
    }

    /**
     * 缩放文件
     *
     * @param imageFilePath   图片文件路径
     * @param reqWidthPixels  缩放后要求的宽度大小
     * @param reqHeightPixels 缩放后要求的高度大小
     * @return 解码后的位图
     */
    public static Bitmap decodeSampledFile(String imageFilePath, int reqWidthPixels,
                                           int reqHeightPixels) {
        // Path-based twin of decodeSampledBitmap with the same ratio rules; decodeFile opens the
        // file itself for each pass.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFilePath, options);

        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;

        int widthSampleRatio = imageWidth / reqWidthPixels;
        int heightSampleRatio = imageHeight / reqHeightPixels;

        if (imageWidth > reqWidthPixels || imageHeight > reqHeightPixels) {
            // 取宽高比率中较小者作为采样率，为0时取两者平均值
            int sampleRatio;
            if (widthSampleRatio < heightSampleRatio) {
                sampleRatio = widthSampleRatio;
            } else {
                sampleRatio = heightSampleRatio;
            }
            options.inSampleSize = sampleRatio == 0 ? (widthSampleRatio + heightSampleRatio) / 2 : sampleRatio;
        }

        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap = BitmapFactory.decodeFile(imageFilePath, options);

        return bitmap;
    }

    /**
     * 解析文件为位图
     *
     * @param imageFilePath 图片文件路径
     * @return 解码后的位图
     */
    public static Bitmap decodeFile(String imageFilePath) {
        return BitmapFactory.decodeFile(imageFilePath);
    }

    /**
     * @param bitmap    原始位图对象
     * @param dstWidth  图片宽度
     * @param dstHeight 图片高度
     * @return 缩小后的位图
     */
    public static Bitmap scaledThumbnail(Bitmap bitmap, int dstWidth, int dstHeight) {

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // The smaller ratio, raised to at least 2, divides both sides, so the aspect ratio is kept
        // and the result is at least halved. E.g. 1080x1920 with a 360x640 target gives 3 and then
        // 360x640, while 500x500 gives min(1,0) = 0, raised to 2, so 250x250.
        int widthSampleRatio = width / dstWidth;
        int heightSampleRatio = height / dstHeight;
        int sampleRatio = (widthSampleRatio < heightSampleRatio) ? widthSampleRatio : heightSampleRatio;
        if (sampleRatio < 2) {
            sampleRatio = 2;
        }

        width = width / sampleRatio;
        height = height / sampleRatio;

        return ThumbnailUtils.extractThumbnail(bitmap, width, height);
    }

    /**
     * 提取正方形缩略图
     *
     * @param bitmap 原始位图对象
     * @return 正方形缩略图
     */
    public static Bitmap extractSquareThumbnail(Bitmap bitmap) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The bitmap is re-encoded as JPEG only to read its bounds, so size is the bitmap's own
        // width and the result is a width-by-width square.
        BitmapFactory.decodeStream(toInputStream(bitmap), null, options);

        int size = options.outWidth;
        return extractThumbnail(bitmap, size, size);

    }

    /**
     * 截取位图指定尺寸的正方形缩略图，边长取宽高中较小者
     *
     * @param bitmap    原始位图对象
     * @param reqWidth  所需截取的宽度大小
     * @param reqHeight 所需截取的高度大小
     * @return 缩略图
     */
    public static Bitmap extractThumbnail(Bitmap bitmap, int reqWidth, int reqHeight) {

        // The smaller requested side is used for both, so the result is always square;
        // ThumbnailUtils scales the source and crops its centre to that square.
        reqWidth = (reqWidth < reqHeight) ? reqWidth : reqHeight;

        return ThumbnailUtils.extractThumbnail(bitmap, reqWidth, reqWidth);
    }


    /**
     * 创建解码选项
     *
     * @param sampledRatio 图片缩放比率
     * @return 解码选项
     */
    private static Options createDecodeOptions(int sampledRatio) {
        // System.gc is only a request to the runtime; no bounds pass happens here, so the caller's
        // sample ratio is used as given.
        System.gc();
        Options options = new Options();
        options.inPurgeable = true;
        options.inSampleSize = sampledRatio;
        return options;
    }

    public static Bitmap decodeFileWithSample(String filePath, int sampledRatio) {
        return BitmapFactory.decodeFile(filePath, createDecodeOptions(sampledRatio));
    }

    public static File saveBitmap(Bitmap bitmap, String fileFullName) {
        // Missing parent directories are created first. A failed write is only logged and the File
        // is still returned, so a returned File does not prove the image was written.
        File file = new File(fileFullName);

        // 创建目录
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file;
    }

    public static File saveScaledFile(String filePath, int reqWidth, int reqHeight) {
        Bitmap bitmap = decodeSampledFile(filePath, reqWidth, reqHeight);
        // The name comes from filePath.hashCode(), so the same path always maps to the same file
        // and overwrites it; the hash can be negative, giving names such as "-12345.jpg".
        return saveBitmap(bitmap, CACHE_DIR + "/" + filePath.hashCode() + ".jpg");
    }
}
