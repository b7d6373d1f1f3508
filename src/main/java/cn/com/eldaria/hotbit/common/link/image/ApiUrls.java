/*
 * Supplies the default endpoint strings and path fragments, each produced once at class load by
 * StringDecoder.decode from a numeric key. The first six fields pick between two keys depending on
 * useTestEnv, and the rest use a single key.
 */
package cn.com.eldaria.hotbit.common.link.image;

import cn.com.eldaria.hotbit.asset.summary.ConfigFlags;

import encoded.strings.decoder.StringDecoder;

public class ApiUrls {

    /**
     * Read once from ConfigFlags.dirty during class initialisation. It must stay declared above
     * the fields that test it, and changing it later does not recompute them.
     */
    public static boolean useTestEnv = ConfigFlags.dirty;

    public static String httpMain = StringDecoder.decode(useTestEnv ? -249695451866212L : -249609552520292L);

    public static String wsMain = StringDecoder.decode(useTestEnv ? -249742696506468L : -249914495198308L);

    public static String wsContract = StringDecoder.decode(useTestEnv ? -250133538530404L : -249128516183140L);

    public static String wsEtfSocket = StringDecoder.decode(useTestEnv ? -249248775267428L : -249437753828452L);

    public static String h5Support = StringDecoder.decode(useTestEnv ? -249343264547940L : -249463523632228L);

    public static String httpResource = StringDecoder.decode(useTestEnv ? -248535810696292L : -248643184878692L);

    /**
     * Depends on httpMain being initialised above it. If this line moved higher, it would
     * concatenate null and the result would start with "null".
     */
    public static String httpResourceBase = httpMain + StringDecoder.decode(-248784918799460L);

    public static String websiteDownloadApp = StringDecoder.decode(-248149263639652L);

    public static String httpHelper = StringDecoder.decode(-248325357298788L);

    public static String websiteHotbit = StringDecoder.decode(-248239457952868L);

    public static String logUrl = StringDecoder.decode(-248415551612004L);

    public static String hotbitUrl = StringDecoder.decode(-247706882008164L);

    public static String ordersPath = StringDecoder.decode(-246929492927588L);

    public static String klinePath = StringDecoder.decode(-247062636913764L);

    public static String tradePath = StringDecoder.decode(-247234435605604L);

    public static String marketPath = StringDecoder.decode(-247118471488612L);

    public static String accountPath = StringDecoder.decode(-247264500376676L);

    public static String userPath = StringDecoder.decode(-246379737113700L);

}
