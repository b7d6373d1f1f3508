/*
 * Keeps a key string in a static field and loads it on demand from the file that
 * StorageKeys.storageKey names. getKey checks memory, then the file, then the "pkey" entry in the
 * main preferences, which it moves into the file. setKey updates memory and the file and drops the
 * preferences copy.
 */
package cn.com.eldaria.hotbit.util;

import android.text.TextUtils;

public class PrivateKeyCache {

    private static String cachedKey ;             // 密钥缓存

    public static String getKey(){
        if (TextUtils.isEmpty(cachedKey)){
            cachedKey = FileStorage.readFile(StorageKeys.storageKey);
            if (TextUtils.isEmpty(cachedKey)){
               cachedKey = AppPrefs.getSharedInstance()
                       .getString2("pkey","");
                if (TextUtils.isEmpty(cachedKey)){
                    // When neither the file nor the preferences hold a key, this returns "" and
                    // leaves the cache empty, so the next call searches again.
                    return "";
                }else {
                    // 将SharedPreferences中的密钥移到文件中保存
                    AppPrefs.getInstance()
                            .remove2("pkey");
                    FileStorage.writeFile(StorageKeys.storageKey,cachedKey);
                }
            }
        }
        return cachedKey;
    }

    public static void setKey(String cipherKey){
        cachedKey = cipherKey;
        String keyEncoded = AppPrefs.getSharedInstance()
                .getString2("pkey","");

        if(!TextUtils.isEmpty(keyEncoded)){
            AppPrefs.getInstance()
                    .remove2("pkey");
        }

        FileStorage.writeFile(StorageKeys.storageKey,cipherKey);
    }



}
