/*
 * Holds the value that PrivateKeyCache passes to FileStorage, decoded once when the class loads.
 */
package cn.com.eldaria.hotbit.util;

import encoded.strings.decoder.StringDecoder;

public class StorageKeys {
    public static String storageKey  =StringDecoder.decode(-250661819507812L) ;
}
