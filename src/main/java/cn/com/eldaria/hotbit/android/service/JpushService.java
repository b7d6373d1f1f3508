/*
 * Subclasses the JPush common service, adding only a no-argument constructor that calls its
 * parent's.
 */
package cn.com.eldaria.hotbit.android.service;

import cn.jpush.android.service.JCommonService;

public class JpushService extends JCommonService {
    public JpushService() {
        super();
    }
}
