package backend;

import java.io.IOException;

/**
 * Stand-in backend: registers every area's endpoints, one handler class per area. Note:
 * AccountApi serves the policy pages through the catch-all "GET /prod-api/*"; exact paths and
 * longer prefixes win over it.
 */
final class Apis {
    private Apis() {
    }

    static void registerAll(StandInServer s) throws IOException {
        AccountApi.register(s);
        RegionApi.register(s);
        OrderApi.register(s);
        LineApi.register(s);
        MapApi.register(s);
        FileApi.register(s);
        WalletApi.register(s);
        AddressApi.register(s);
        MallApi.register(s);
        ServiceApi.register(s);
        ComplaintApi.register(s);
    }
}
