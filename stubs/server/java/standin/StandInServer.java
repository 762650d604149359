/*
 * The stand-in server for the app's server APIs, for runs and tests on this machine. It listens on
 * localhost, keeps its state as JSON seeded from stubs/server/resources/standin/seed.json, and computes
 * every answer from that state and the request. The app reaches it through its own settings
 * (res/raw/app_environment.properties). Each API is a Routes class registered here.
 */
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

public final class StandInServer implements AutoCloseable {
    /** The port the app's settings point at. */
    public static final int PORT = 8089;

    private final HttpServer http;
    private final JsonObject state;

    private StandInServer(HttpServer http, JsonObject state) {
        this.http = http;
        this.state = state;
    }

    public static StandInServer start() throws IOException {
        return start(PORT);
    }

    public static StandInServer start(int port) throws IOException {
        JsonObject state;
        try (Reader seed = new InputStreamReader(
                StandInServer.class.getResourceAsStream("/standin/seed.json"), StandardCharsets.UTF_8)) {
            state = JsonParser.parseReader(seed).getAsJsonObject();
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Router router = new Router();
        new StartupRoutes(state).register(router);
        new LoginRoutes(state).register(router);
        new AuthRoutes(state).register(router);
        new HeaderEnrichmentRoutes(state).register(router);
        new ConsentRoutes(state).register(router);
        new ProfileRoutes(state).register(router);
        new TvPinRoutes(state).register(router);
        new HgwRoutes(state).register(router);
        new MagentaRoutes(state).register(router);
        new BenefitRoutes(state).register(router);
        new WebshopRoutes(state).register(router);
        new NotificationRoutes(state).register(router);
        new HelpRoutes(state).register(router);
        new SupportTicketRoutes(state).register(router);
        new InFlightRoutes(state).register(router);
        new ChatRoutes(state).register(router);
        new DashboardRoutes(state).register(router);
        new ManageServiceRoutes(state).register(router);
        new BillingRoutes(state).register(router);
        new ProlongationRoutes(state).register(router);
        new SelfCareRoutes(state).register(router);
        new TopUpRoutes(state).register(router);
        new TariffRoutes(state).register(router);
        new SlaveSimRoutes(state).register(router);
        new CallSettingsRoutes(state).register(router);
        new BalanceTransferRoutes(state).register(router);
        new CardRoutes(state).register(router);
        new EsimRoutes(state).register(router);
        new CompanyRoutes(state).register(router);
        http.createContext("/", router);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return new StandInServer(http, state);
    }

    /** The server's state; tests change it to steer what the server answers. */
    public JsonObject state() {
        return state;
    }

    /**
     * The requests received so far, or -1 while one is still being answered: tests wait until this
     * stays the same for a while.
     */
    public static long requestsAnswered() {
        return Router.IN_FLIGHT.get() > 0 ? -1 : Router.RECEIVED.get();
    }

    @Override
    public void close() {
        http.stop(0);
    }
}
