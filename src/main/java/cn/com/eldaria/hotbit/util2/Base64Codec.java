/*
 * Converts between byte arrays and standard Base64 text (A–Z, a–z, 0–9, '+', '/', with '='
 * padding) through two lookup tables that the static initializer fills once when the class loads.
 * encode walks the input three bytes at a time and emits four table characters per group, then
 * pads a one- or two-byte tail. decode strips spaces, tabs, CR and LF in place and requires a
 * multiple of four characters. It decodes every quartet but the last directly, then treats the
 * last one separately so that padding can shorten the result. Both methods return null for null
 * input, and decode also returns null for malformed text instead of throwing.
 */
package cn.com.eldaria.hotbit.util2;

public final class Base64Codec {
    /** 每个二进制位组中的位数 */
    private static final int BITS_PER_GROUP = 24;

    /** 每个四元组中的字符数 */
    private static final int QUAD_SIZE = 4;

    /** 每个字节中的位数 */
    private static final int BYTE_BITS = 8;

    /** 两个字节中的位数 */
    private static final int NIBBLE_BITS = 16;

    /** 编码表大小 */
    private static final int ENCODE_TABLE_SIZE = 64;

    /** ASCII字符集上限 */
    private static final int ASCII_LIMIT = 128;

    /** 负字节掩码用于符号扩展 */
    private static final int SIGN_BIT_MASK = 0xFFFFFF80;

    /** Base64填充字符 */
    private static char PAD_CHAR = '=';

    /** Base64解码表 */
    private static byte[] DECODE_TABLE = new byte[ASCII_LIMIT];

    /** Base64编码表 */
    private static char[] ENCODE_TABLE = new char[ENCODE_TABLE_SIZE];

    static {
        // 初始化解码表
        for (int i = 0; i < ASCII_LIMIT; ++i) {
            // Every slot starts at -1, so characters outside the alphabet, '=' included, fail
            // isValidChar; the loops below overwrite only the 64 alphabet slots.
            DECODE_TABLE[i] = (byte)-1;
        }

        // 大写字母 A-Z
        for (int i = (byte)'Z'; i >= (byte)'A'; --i) {
            // 'A'..'Z' map to 0..25, e.g. 'T' becomes 19.
            DECODE_TABLE[i] = (byte)(i - (byte)'A');
        }

        // 小写字母 a-z
        for (int i = (byte)'z'; i >= (byte)'a'; --i) {
            // 'a'..'z' map to 26..51, e.g. 'u' becomes 46.
            DECODE_TABLE[i] = (byte)(i - (byte)'a' + 26);
        }

        // 数字 0-9
        for (int i = (byte)'9'; i >= (byte)'0'; --i) {
            // '0'..'9' map to 52..61.
            DECODE_TABLE[i] = (byte)(i - (byte)'0' + 52);
        }

        // + 和 / 字符
        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;

        // 初始化编码表
        // 26个大写字母
        for (int i = 0; i <= 25; ++i) {
            // The encode table is the exact inverse of the decode table, so
            // ENCODE_TABLE[DECODE_TABLE[c]] == c for every alphabet character.
            ENCODE_TABLE[i] = (char)('A' + i);
        }

        // 26个小写字母
        for (int i = 26, j = 0; i <= 51; ++i, ++j) {
            ENCODE_TABLE[i] = (char)('a' + j);
        }

        // 10个数字
        for (int i = 52, j = 0; i <= 61; ++i, ++j) {
            ENCODE_TABLE[i] = (char)('0' + j);
        }

        // + 和 / 字符
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    /**
     * 解码 Base64 字符串
     *
     * @param base64 Base64 编码的字符串
     * @return 解码后的二进制数据
     */
    public static byte[] decode(String base64) {
        if (base64 == null) {
            return null;
        }

        char[] base64Data = base64.toCharArray();
        // Whitespace is removed from the char copy, not from the caller's string; afterwards only
        // the first dataLength entries matter, and the length check below counts non-whitespace
        // characters only.
        int dataLength = removeWhitespace(base64Data);

        if (dataLength % 4 != 0) {
            return null; // 长度必须是4的倍数
        }

        int numberQuadruple = dataLength / 4;
        // Empty or all-whitespace input decodes to an empty array rather than null.
        if (numberQuadruple == 0) {
            return new byte[0];
        }

        // Sized for a full final quartet; the padding branches copy into shorter arrays when the
        // last quartet holds only one or two bytes.
        byte decodedOctets[] = new byte[numberQuadruple * 3];

        int dataIndex = 0;
        int encodedIndex = 0;

        // 处理前 n-1 个四位组
        for (int i = 0; i < numberQuadruple - 1; i++) {
            int i0 = base64Data[dataIndex++];
            int i1 = base64Data[dataIndex++];
            int i2 = base64Data[dataIndex++];
            int i3 = base64Data[dataIndex++];

            // '=' fails this check, so padding is accepted only in the final quartet.
            if (!isValidChar((char)i0) || !isValidChar((char)i1)
                    || !isValidChar((char)i2) || !isValidChar((char)i3)) {
                return null; // 包含无效字符
            }

            byte b0 = DECODE_TABLE[i0];
            byte b1 = DECODE_TABLE[i1];
            byte b2 = DECODE_TABLE[i2];
            byte b3 = DECODE_TABLE[i3];

            // Each quartet carries 24 bits as four 6-bit values. For "TWFu" the values are 19, 22,
            // 5 and 46, so byte one is 19<<2 | 22>>4 = 77, byte two is (22&0xf)<<4 | 5>>2 = 97,
            // and byte three is 5<<6 | 46 = 366, which the byte cast truncates to 110.
            decodedOctets[encodedIndex++] = (byte)(b0 << 2 | b1 >> 4);
            decodedOctets[encodedIndex++] = (byte)((b1 & 0xf) << 4 | (b2 >> 2) & 0xf);
            decodedOctets[encodedIndex++] = (byte)(b2 << 6 | b3);
        }

        // 处理最后一个四位组
        int i0 = base64Data[dataIndex++];
        int i1 = base64Data[dataIndex++];

        // If either of the first two characters is invalid, control falls through to the final
        // null.
        if (isValidChar((char)i0) && isValidChar((char)i1)) {
            byte b0 = DECODE_TABLE[i0];
            byte b1 = DECODE_TABLE[i1];

            int i2 = base64Data[dataIndex++];
            int i3 = base64Data[dataIndex++];

            // Four real characters in the last quartet mean no padding, so the full pre-sized
            // array is returned unchanged.
            if ((isValidChar((char)i2)) && isValidChar((char)i3)) {
                byte b2 = DECODE_TABLE[i2];
                byte b3 = DECODE_TABLE[i3];

                decodedOctets[encodedIndex++] = (byte)(b0 << 2 | b1 >> 4);
                decodedOctets[encodedIndex++] = (byte)((b1 & 0xf) << 4 | (b2 >> 2) & 0xf);
                decodedOctets[encodedIndex++] = (byte)(b3 | b2 << 6);

                return decodedOctets;
            }

            // 处理填充情况
            if (isPadChar((char)i2) && isPadChar((char)i3)) {
                // With "xx==" the two values hold 12 bits, of which only the top 8 form the byte,
                // so the low 4 bits of the second value must be zero.
                if ((b1 & 0xf) != 0) { // 最后4位应该为0
                    return null;
                }

                // encodedIndex already equals (numberQuadruple - 1) * 3 here, so the extra byte
                // lands right after the copied prefix.
                byte[] tmp = new byte[(numberQuadruple - 1) * 3 + 1];
                System.arraycopy(decodedOctets, 0, tmp, 0, (numberQuadruple - 1) * 3);
                tmp[encodedIndex++] = (byte)(b0 << 2 | b1 >> 4);
                return tmp;
            } else if (!isPadChar((char)i2) && isPadChar((char)i3)) {
                // 单字节填充
                byte b2 = DECODE_TABLE[i2];
                // With "xxx=" the three values hold 18 bits for 16 data bits, so the low 2 bits of
                // the third value must be zero.
                if ((b2 & 0x3) != 0) { // 最低2位应该为0
                    return null;
                }

                byte[] tmp = new byte[(numberQuadruple - 1) * 3 + 2];
                System.arraycopy(decodedOctets, 0, tmp, 0, (numberQuadruple - 1) * 3);
                tmp[encodedIndex++] = (byte)(b0 << 2 | b1 >> 4);
                tmp[encodedIndex++] = (byte)(((b2 >> 2) & 0xf) | (b1 & 0xf) << 4);
                return tmp;
            }
        }

        // Reached when the first two characters are invalid, or when the last two are not both
        // valid, not both '=', and not a character followed by '='.
        return null; // 无效编码
    }

    /**
     * 编码二进制数据为 Base64 字符串
     *
     * @param binaryData 要编码的二进制数据
     * @return Base64 编码的字符串
     */
    public static String encode(byte[] binaryData) {
        if (binaryData == null) {
            return null;
        }

        // The bit count drives the grouping: the remainder modulo 24 can only be 0, 8 or 16,
        // meaning zero, one or two leftover bytes.
        int lengthDataBits = binaryData.length * BYTE_BITS;
        if (lengthDataBits == 0) {
            return "";
        }

        int fewerThan24bits = lengthDataBits % BITS_PER_GROUP;
        int numberTriplets = lengthDataBits / BITS_PER_GROUP;
        // A partial group still takes a full quartet; e.g. 4 bytes give 32 bits, which is one
        // triplet plus a remainder of 8, so 8 output characters.
        int numberQuartet = fewerThan24bits != 0 ? numberTriplets + 1 : numberTriplets;
        char encodedData[];

        encodedData = new char[numberQuartet * 4];

        byte k, l, b1, b2, b3;

        int encodedIndex = 0;
        int dataIndex = 0;

        int i = 0;
        for (; i < numberTriplets; i++, encodedIndex += 4) {
            b1 = binaryData[dataIndex++];
            b2 = binaryData[dataIndex++];
            b3 = binaryData[dataIndex++];

            l = (byte)(b2 & 0xf);
            k = (byte)(b1 & 0x3);

            // Java shifts a negative byte arithmetically and fills the top bits with ones. For
            // negatives the XOR clears those copies, so the result equals an unsigned shift: 0x80
            // >> 2 is -32, and XOR 0xc0 leaves 0x20 (32) after the cast. SIGN_BIT_MASK tests bit 7
            // and above, so the plain branch runs only for 0..127.
            byte val1 = ((b1 & SIGN_BIT_MASK) == 0) ? (byte)(b1 >> 2) : (byte)((b1) >> 2 ^ 0xc0);
            byte val2 = ((b2 & SIGN_BIT_MASK) == 0) ? (byte)(b2 >> 4) : (byte)((b2) >> 4 ^ 0xf0);
            byte val3 = ((b3 & SIGN_BIT_MASK) == 0) ? (byte)(b3 >> 6) : (byte)((b3) >> 6 ^ 0xfc);

            encodedData[encodedIndex] = ENCODE_TABLE[val1];
            // The second character joins the low 2 bits of b1 (k) with the top 4 bits of b2. The
            // third joins the low 4 bits of b2 (l) with the top 2 bits of b3, and the fourth is
            // the low 6 bits of b3.
            encodedData[encodedIndex + 1] = ENCODE_TABLE[val2 | (k << 4)];
            encodedData[encodedIndex + 2] = ENCODE_TABLE[(l << 2) | val3];
            encodedData[encodedIndex + 3] = ENCODE_TABLE[b3 & 0x3f];
        }

        // 处理最后剩余的数据
        if (fewerThan24bits == BYTE_BITS) { // 只剩一个字节
            // One leftover byte gives two characters and "=="; e.g. 77 gives val1 = 19 ('T') and
            // k<<4 = 16 ('Q'), so the output is "TQ==".
            b1 = binaryData[dataIndex];
            k = (byte)(b1 & 0x3);
            byte val1 = ((b1 & SIGN_BIT_MASK) == 0) ? (byte)(b1 >> 2) : (byte)((b1) >> 2 ^ 0xc0);
            encodedData[encodedIndex++] = ENCODE_TABLE[val1];
            encodedData[encodedIndex++] = ENCODE_TABLE[k << 4];
            // Java evaluates the left index before the right-hand side, so this chained assignment
            // writes '=' to two consecutive slots.
            encodedData[encodedIndex++] = encodedData[encodedIndex++] = PAD_CHAR;
        } else if (fewerThan24bits == NIBBLE_BITS) { // 还剩两个字节
            b1 = binaryData[dataIndex++];
            b2 = binaryData[dataIndex];
            // Here k and l swap roles compared with the loop: k is the low 4 bits of b2 and l the
            // low 2 bits of b1. E.g. bytes 77 and 97 give 'T', then 6|16 = 22 ('W'), then 1<<2 = 4
            // ('E'), then '=', i.e. "TWE=".
            k = (byte)(b2 & 0xf);
            l = (byte)(b1 & 0x3);

            byte val1 = ((b1 & SIGN_BIT_MASK) == 0) ? (byte)(b1 >> 2) : (byte)((b1) >> 2 ^ 0xc0);
            byte val2 = ((b2 & SIGN_BIT_MASK) == 0) ? (byte)(b2 >> 4) : (byte)((b2) >> 4 ^ 0xf0);

            encodedData[encodedIndex++] = ENCODE_TABLE[val1];
            encodedData[encodedIndex++] = ENCODE_TABLE[val2 | (l << 4)];
            encodedData[encodedIndex++] = ENCODE_TABLE[k << 2];
            encodedData[encodedIndex++] = PAD_CHAR;
        }

        return new String(encodedData);
    }

    /**
     * 判断字符是否为有效的 base64 字符
     *
     * @param octect 字符
     * @return 如果是有效 base64 字符则返回 true
     */
    private static boolean isValidChar(char octect) {
        // Validate octect is a valid base64 data character
        return octect < ASCII_LIMIT && DECODE_TABLE[octect] != -1;
    }

    private static boolean isPadChar(char octect) {
        return octect == PAD_CHAR;
    }

    /**
     * 从 data 字符数组中移除 whitespace 字符
     *
     * @param data 要从中移除空白的 char 字符数组
     * @return 新长度
     */
    private static int removeWhitespace(char[] data) {
        if (data == null) {
            return 0;
        }

        int newSize = 0;
        int len = data.length;

        for (int i = 0; i < len; i++) {
            if (!isWhitespace(data[i])) {
                // Compacts the non-whitespace characters toward the front of the same array; a
                // null array counts as length 0.
                data[newSize++] = data[i];
            }
        }
        return newSize;
    }

    private static boolean isWhitespace(char octect) {
        // Only space, CR, LF and tab count as whitespace; other characters such as form feed stay
        // in the input and later fail isValidChar.
        return octect == 0x20 || octect == 0xd || octect == 0xa || octect == 0x9;
    }

}
