package stubs.server;

import cn.com.eldaria.hotbit.common.link.image.ApiClient;
import cn.com.eldaria.hotbit.common.link.image.ApiConfig;
import cn.com.eldaria.hotbit.common.link.image.ApiUrls;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.util.webSocket.SocketClient;

/** Points the app's address settings (ApiConfig's setters, ApiUrls' file names) and its clients at a running stand-in server. */
public final class AppAddresses {
    private AppAddresses() {
    }

    public static void pointAt(StandInServer server) {
        String base = server.baseUrl();
        ApiUrls.hotbitUrl = base + "dynamic";
        ApiUrls.ordersPath = "/vcoin_config";
        ApiUrls.marketPath = "/vcoin";
        ApiUrls.tradePath = "/vcoin_chain";
        ApiUrls.klinePath = "/vcoin_dw";
        ApiConfig.setHttpMain(base);
        ApiConfig.setWsMain(server.wsSpot());
        ApiConfig.setWsEtfSocket(server.wsEtf());
        ApiConfig.setWsContract(server.wsContract());
        ApiConfig.setHttpResource(base + "res");
        ApiConfig.setLogUrl(base + "log");
        ApiConfig.setWebsiteHotbit(base);
        ApiConfig.setHttpHelper(base + "help/");
        ApiConfig.setWebsiteDownloadApp(base + "download");
        // The app's own host switch (as ResultSubscriber runs it), so that clients built for an earlier server follow.
        ApiClient.getInstance().setBaseUrl(ApiConfig.getHttpMain());
        ApiRegistry.apiService.resetApiService();
        ApiRegistry.socketService.initApiService();
        ApiRegistry.resultHandler.reloadApi();
        SocketClient.changeUrl(ApiConfig.getWsMain());
    }
}
