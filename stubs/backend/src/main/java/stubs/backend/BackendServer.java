/*
 * Serves the app's API paths over HTTPS on the loopback address from an in-memory Bank: the
 * constructor loads the key from server.p12 into a TLS context, then registers each path as a
 * Route whose "{name}" segments become regex groups. Every request goes to handle, which reads the
 * whole body as UTF-8 and tries the routes in the order they were added, so the fixed /terms paths
 * win over /terms/{type}. The matched parameters, headers and body reach the route's Handler as a
 * Call. A Handler's answer becomes a 200 reply: a Pdf.Document as application/pdf, a Page as HTML,
 * null as an empty body, anything else as Gson JSON. A Bank.ApiError becomes its own status with a
 * {code, message} body; a path with no route gives 404, and any other RuntimeException gives 500.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's server (api.bank.example), not the real one. It serves the paths of the app's
 * InvestorApi over HTTPS on this machine, with the key whose certificate the app bundles as
 * R.raw.certificate, and keeps its state in memory ({@link Bank}, which starts from seed.json). A hosts
 * file (stubs/backend/hosts, given to the JVM as -Djdk.net.hosts.file) points the app's host at it.
 */
public final class BackendServer {

    private static final String V5 = "/investor-app-v5";
    private static final String OPENING = "/account-opening-v1/registration";

    /** What a route does with a call; it answers the body to send with 200, or null for none. */
    private interface Handler {
        Object handle(Call call);
    }

    private record Route(String method, Pattern path, List<String> names, Handler handler) {
    }

    /** An HTML page as an answer, sent as it is rather than as JSON. */
    private record Page(String html) {
    }

    /** One request: its path parameters, headers and JSON body. */
    private final class Call {
        final HttpExchange exchange;
        final Map<String, String> params;
        final String body;

        Call(HttpExchange exchange, Map<String, String> params, String body) {
            this.exchange = exchange;
            this.params = params;
            this.body = body;
        }

        String param(String name) {
            return params.get(name);
        }

        String query(String name) {
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    String[] parts = pair.split("=", 2);
                    if (parts[0].equals(name) && parts.length == 2) {
                        return java.net.URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
                    }
                }
            }
            return null;
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        JsonObject json() {
            return body.isEmpty() ? new JsonObject() : gson.fromJson(body, JsonObject.class);
        }

        String string(String name) {
            JsonObject json = json();
            return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
        }

        /** The customer whose session token the call carries. */
        Bank.Customer customer() {
            return bank.customer(header("Authorization"));
        }
    }

    private final Gson gson = new Gson();
    private final Bank bank = new Bank();
    private final CadastralUpdate cadastralUpdate = new CadastralUpdate();
    private final EasyCar easyCar = new EasyCar();
    private final AccountOpening opening = new AccountOpening(bank);
    private final List<Route> routes = new ArrayList<>();
    private final HttpsServer server;
    private volatile String versionStatus = "ACCEPTED";
    private volatile String versionDescription = "";

    public BackendServer(int port) throws Exception {
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);

        route("GET", V5 + "/version-status", call -> Map.of("status", versionStatus, "description", versionDescription));

        route("POST", V5 + "/auth", call -> bank.login(call.header("device-id"), call.string("cpf"), call.string("password")));
        route("POST", V5 + "/auth/logout", call -> {
            bank.logout(call.header("Authorization"));
            return null;
        });
        route("POST", V5 + "/auth/register-device/{cpf}", call -> bank.startDeviceRegistration(call.param("cpf")));
        route("POST", V5 + "/auth/register-device", call ->
            bank.finishDeviceRegistration(call.string("cpf"), call.string("token"), call.string("transactionId")));
        route("POST", V5 + "/auth/forgot-password/{cpf}", call -> bank.startPasswordRecovery(call.param("cpf")));
        route("POST", V5 + "/auth/forgot-password", call -> {
            bank.finishPasswordRecovery(call.string("cpf"), call.string("token"), call.string("transactionId"));
            return null;
        });
        route("POST", V5 + "/auth/change-password", call ->
            bank.changePassword(call.string("cpf"), call.string("oldPassword"), call.string("newPassword")));
        route("GET", V5 + "/notification/{page}", call ->
            bank.notifications(call.customer(), Integer.parseInt(call.param("page"))));
        route("DELETE", V5 + "/notification/{ids}", call -> {
            bank.deleteNotifications(call.customer(), call.param("ids"));
            return null;
        });
        route("POST", V5 + "/notification/fcm-token", call -> {
            bank.registerFcmToken(call.customer(), call.string("fcmToken"));
            return null;
        });

        route("GET", V5 + "/investment/dashboard", call -> bank.dashboard(call.customer()));
        route("GET", V5 + "/customer-data", call -> bank.customerData(call.customer()));
        route("GET", V5 + "/receipts/account-statement/{days}", call ->
            bank.statement(call.customer(), Integer.parseInt(call.param("days"))));
        route("GET", V5 + "/receipts/vouchers", call ->
            bank.vouchers(call.customer(), Integer.parseInt(call.query("days")), call.query("type")));
        route("GET", V5 + "/financial-income-report/pdf", call -> new Pdf.Document(bank.incomeReport(call.customer())));
        route("GET", V5 + "/indicate", call -> bank.referralLink(call.customer()));
        route("GET", V5 + "/auth/lgpd-access-token", call -> bank.lgpdAccessToken(call.customer()));
        route("GET", "/conteudo/{page}", call -> new Page(bank.page(call.exchange.getRequestURI().getPath())));
        route("GET", V5 + "/faq", call -> {
            call.customer();
            return bank.faq();
        });
        route("POST", V5 + "/email-contact", call -> {
            bank.contactEmail(call.customer(), call.string("message"));
            return null;
        });
        route("POST", V5 + "/account/close", call -> {
            bank.requestAccountClosing(call.customer());
            return null;
        });
        route("GET", V5 + "/investment/wallet-progress", call -> bank.walletProgress(call.customer()));
        route("GET", V5 + "/investment/products", call -> {
            call.customer();
            return bank.products(false);
        });
        route("GET", V5 + "/investment/products-promotion", call -> {
            call.customer();
            return bank.products(true);
        });
        route("GET", V5 + "/coupons", call -> bank.myCoupons(call.customer()));
        route("GET", V5 + "/coupons/activation-status", call -> {
            bank.couponActivationStatus(call.customer());
            return null;
        });
        route("POST", V5 + "/coupons/activate/{code}", call -> {
            bank.activateCoupon(call.customer(), call.param("code"));
            return null;
        });
        route("GET", V5 + "/coupons/percentage", call -> bank.couponPercentage(call.customer()));
        for (String type : new String[]{"promotional-codes", "promotional-codes/influencer"}) {
            route("GET", V5 + "/terms/" + type, call -> bank.term(call.customer(), type));
            route("POST", V5 + "/terms/" + type, call -> {
                bank.answerTerm(call.customer(), type, true);
                return null;
            });
        }
        route("GET", V5 + "/goals", call -> bank.goals(call.customer()));
        route("GET", V5 + "/goals/categories", call -> {
            call.customer();
            return bank.goalCategories();
        });
        route("POST", V5 + "/goals", call -> {
            bank.saveGoal(call.customer(), call.json());
            return null;
        });
        route("DELETE", V5 + "/goals/{ids}", call -> {
            bank.deleteGoals(call.customer(), call.param("ids"));
            return null;
        });
        route("POST", V5 + "/goals/{goalId}/{stockNumbers}", call -> {
            bank.linkToGoal(call.customer(), Integer.parseInt(call.param("goalId")), call.param("stockNumbers"), true);
            return null;
        });
        route("DELETE", V5 + "/goals/{goalId}/{stockNumbers}", call -> {
            bank.linkToGoal(call.customer(), Integer.parseInt(call.param("goalId")), call.param("stockNumbers"), false);
            return null;
        });
        route("GET", V5 + "/suitability/questions", call -> {
            call.customer();
            return bank.suitabilityQuestions();
        });
        route("GET", V5 + "/suitability/profile", call -> bank.suitabilityProfile(call.customer()));
        route("POST", V5 + "/suitability/response", call -> {
            List<Long> options = new ArrayList<>();
            call.json().getAsJsonArray("options").forEach(option -> options.add(option.getAsLong()));
            return bank.answerSuitability(call.customer(), options);
        });
        route("GET", V5 + "/investment/simulator-fees", call -> {
            call.customer();
            return bank.simulatorFees();
        });
        for (String path : new String[]{"/investment/staggered-rates", "/investment/staggered-rates/{date}"}) {
            route("GET", V5 + path, call -> {
                call.customer();
                return bank.staggeredRates();
            });
        }
        route("GET", V5 + "/redeem/reason-redemption", call -> {
            call.customer();
            return bank.redemptionReasons();
        });
        route("POST", V5 + "/redeem/reason-redemption", call -> {
            JsonObject body = call.json();
            bank.recordRedemptionReason(call.customer(), body.get("operationNumber").getAsLong(), body.get("reason").getAsString());
            return null;
        });
        route("GET", V5 + "/redeem", call -> bank.redeemable(call.customer()));
        route("POST", V5 + "/redeem/simulate", call -> bank.simulateRedemption(call.customer(), call.string("stockNumber"),
            call.json().get("netValue").getAsBigDecimal()));
        route("POST", V5 + "/redeem", call -> bank.redeem(call.customer(), call.string("stockNumber"),
            call.json().get("netValue").getAsBigDecimal()));
        route("POST", V5 + "/investment", call -> {
            JsonObject body = call.json();
            bank.invest(call.customer(), body.has("value") ? body.get("value").getAsBigDecimal() : null,
                body.get("days").getAsLong(), body.get("modality").getAsString(),
                body.has("goalId") && !body.get("goalId").isJsonNull() ? body.get("goalId").getAsInt() : null);
            return null;
        });
        route("GET", V5 + "/transfer/banks", call -> {
            call.customer();
            return bank.banks();
        });
        route("GET", V5 + "/transfer/favored", call -> bank.favoredAccounts(call.customer()));
        route("POST", V5 + "/transfer/favored", call -> {
            bank.addFavoredAccount(call.customer(), call.string("bankCode"), call.string("accountNumber"),
                call.string("agencyNumber"), call.string("accountType"), call.string("ispbCode"));
            return null;
        });
        route("DELETE", V5 + "/transfer/favored", call -> {
            bank.deleteFavoredAccount(call.customer(), call.json().get("bankCode").getAsLong(), call.string("agencyNumber"),
                call.string("accountNumber"));
            return null;
        });
        route("POST", V5 + "/transfer/token-generate", call ->
            bank.startTransfer(call.customer(), call.json().get("value").getAsBigDecimal()));
        route("POST", V5 + "/transfer", call -> {
            JsonObject body = call.json();
            bank.transfer(call.customer(), call.string("transactionId"), call.string("token"), body.get("value").getAsBigDecimal(),
                body.get("bankCodeCredit").getAsLong(), call.string("agencyNumberCredit"), call.string("accountNumberCredit"));
            return null;
        });
        route("POST", OPENING + "/start-process", call -> opening.start(call.string("cpf")));
        route("POST", OPENING + "/save-process", call -> opening.save(call.header("Authorization"), call.json()));
        route("POST", OPENING + "/sms-token/send", call -> {
            opening.sendSms(call.header("Authorization"), call.string("cpf"));
            return null;
        });
        route("POST", OPENING + "/sms-token/validation", call -> opening.validateSms(call.header("Authorization"), call.json()));
        route("POST", OPENING + "/email-validation", call -> {
            opening.validateEmail(call.header("Authorization"), call.string("email"));
            return null;
        });
        route("GET", OPENING + "/lgpd", call -> opening.lgpd(call.header("Authorization")));
        route("POST", OPENING + "/lgpd", call -> {
            opening.answerLgpd(call.header("Authorization"), call.json().get("accept").getAsBoolean());
            return null;
        });
        route("GET", OPENING + "/person", call -> opening.person(call.header("Authorization")));
        route("POST", OPENING + "/send-document", call -> {
            opening.documents(call.header("Authorization"), call.header("Content-Type"), call.body.getBytes(StandardCharsets.ISO_8859_1));
            return null;
        });
        route("GET", OPENING + "/contract", call -> opening.contract(call.header("Authorization")));
        route("POST", OPENING + "/end-process", call -> {
            opening.end(call.header("Authorization"));
            return null;
        });
        route("GET", OPENING + "/states", call -> bank.states());
        route("GET", OPENING + "/cities/{stateUf}", call -> bank.cities(call.param("stateUf")));
        route("GET", OPENING + "/zip-code-consult/{zipCode}", call -> bank.zipCode(call.param("zipCode")));
        route("GET", OPENING + "/occupations", call -> bank.occupations());
        route("GET", OPENING + "/countries", call -> bank.countries());
        route("POST", V5 + "/customer-data/sms-token/send", call ->
            cadastralUpdate.sendCellphoneCode(call.customer(), call.string("cellPhone")));
        route("POST", V5 + "/customer-data/sms-token/validation", call -> {
            cadastralUpdate.confirmCellphone(call.customer(), call.string("transactionId"), call.string("smsToken"));
            return null;
        });
        route("POST", V5 + "/customer-data/save-process", call -> cadastralUpdate.save(call.customer(), call.json()));
        route("POST", V5 + "/customer-data/validate-process", call -> {
            cadastralUpdate.validate(call.customer(), call.string("token"));
            return null;
        });
        route("GET", V5 + "/customer-data/status", call -> bank.cadastralStatus(call.customer()));
        route("GET", V5 + "/easy-down-payment/status", call -> easyCar.status(call.customer()));
        route("GET", V5 + "/easy-down-payment/options", call -> {
            call.customer();
            return easyCar.options();
        });
        route("GET", V5 + "/easy-down-payment/months", call -> {
            call.customer();
            return easyCar.months();
        });
        route("GET", V5 + "/easy-down-payment/gifts/{modelId}/{months}", call -> {
            call.customer();
            return easyCar.gifts(Long.parseLong(call.param("modelId")), Integer.parseInt(call.param("months")));
        });
        route("GET", V5 + "/easy-down-payment/seller/{code}", call -> {
            call.customer();
            return easyCar.seller(call.param("code"));
        });
        route("GET", V5 + "/terms/easy-down-payment", call -> easyCar.term(call.customer()));
        route("GET", V5 + "/easy-down-payment/faq", call -> {
            call.customer();
            return easyCar.faq();
        });
        route("POST", V5 + "/easy-down-payment", call -> {
            easyCar.create(call.customer(), call.string("sellerCode"), call.json().get("modelId").getAsLong(), call.json().get("months").getAsInt());
            return null;
        });
        route("GET", V5 + "/easy-down-payment/dashboard", call -> easyCar.dashboard(call.customer()));
        route("GET", V5 + "/easy-down-payment/registration-status", call -> easyCar.registrationStatus(call.customer()));
        route("GET", V5 + "/easy-down-payment/show-alert", call -> easyCar.showAlert(call.customer()));
        route("GET", V5 + "/easy-down-payment/invest", call -> easyCar.activeParcelOffer(call.customer()));
        route("POST", V5 + "/easy-down-payment/invest", call -> {
            easyCar.invest(call.customer(), call.json().get("value").getAsBigDecimal());
            return null;
        });
        route("GET", V5 + "/easy-down-payment/redeem", call -> easyCar.redeemSimulation(call.customer()));
        route("POST", V5 + "/easy-down-payment/redeem", call -> {
            easyCar.redeem(call.customer());
            return null;
        });

        route("GET", V5 + "/terms/lgpd/status", call -> bank.lgpdStatus(call.customer()));
        route("GET", V5 + "/terms/all", call -> bank.allTerms(call.customer()));
        route("GET", V5 + "/terms", call -> bank.term(call.customer(), "user"));
        route("POST", V5 + "/terms", call -> {
            bank.answerTerm(call.customer(), "user", true);
            return null;
        });
        route("GET", V5 + "/terms/{type}", call -> bank.term(call.customer(), call.param("type")));
        route("POST", V5 + "/terms/{type}", call -> {
            bank.answerTerm(call.customer(), call.param("type"), call.json().get("accept").getAsBoolean());
            return null;
        });
    }

    /** Adds a route; "{name}" in the path stands for one segment, and a trailing slash is optional. */
    private void route(String method, String path, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher matcher = Pattern.compile("\\{([^}]+)}").matcher(path);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (matcher.find()) {
            regex.append(Pattern.quote(path.substring(last, matcher.start()))).append("([^/]+)");
            names.add(matcher.group(1));
            last = matcher.end();
        }
        regex.append(Pattern.quote(path.substring(last))).append("/?");
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** What GET version-status answers: ACCEPTED, WARN or DEPRECATED, with the text the app shows. */
    public void setVersionStatus(String status, String description) {
        versionStatus = status;
        versionDescription = description;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        try {
            for (Route route : routes) {
                Matcher matcher = route.path().matcher(path);
                if (route.method().equals(method) && matcher.matches()) {
                    Map<String, String> params = new LinkedHashMap<>();
                    for (int i = 0; i < route.names().size(); i++) {
                        params.put(route.names().get(i), matcher.group(i + 1));
                    }
                    Object answer = route.handler().handle(new Call(exchange, params, body));
                    Bank.log(method + " " + path + " -> 200");
                    reply(exchange, 200, answer);
                    return;
                }
            }
            throw new Bank.ApiError(404, "No such path: " + method + " " + path);
        } catch (Bank.ApiError error) {
            Bank.log(method + " " + path + " -> " + error.code + " " + error.getMessage());
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("code", error.bodyCode);
            answer.put("message", error.getMessage());
            reply(exchange, error.code, answer);
        } catch (RuntimeException error) {
            Bank.log(method + " " + path + " -> 500 " + error);
            reply(exchange, 500, Map.of("code", 500, "message", String.valueOf(error.getMessage())));
        }
    }

    private void reply(HttpExchange exchange, int code, Object body) throws IOException {
        boolean pdf = body instanceof Pdf.Document;
        byte[] bytes = body == null ? new byte[0] : pdf ? ((Pdf.Document) body).bytes()
            : body instanceof Page page ? page.html().getBytes(StandardCharsets.UTF_8) : gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", pdf ? "application/pdf"
            : body instanceof Page ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = BackendServer.class.getResourceAsStream("/server.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    /**
     * Starts the stand-in on port 443 (or the first argument) until the process ends; the second and
     * third arguments set the version status. What it does, and the codes it "sends", go to its log.
     */
    public static void main(String[] args) throws Exception {
        BackendServer backend = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 443);
        if (args.length > 2) {
            backend.setVersionStatus(args[1], args[2]);
        }
        backend.start();
        System.out.println("BackendServer ready");
    }
}
