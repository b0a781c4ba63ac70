/*
 * Stand-in for the app's backends (commerce API, search, content, OAuth token, product images), which
 * can't be reached here. A local HTTPS server on 127.0.0.1 (port 443, or -Dstandin.port) that answers the
 * endpoints the app's jobs call, computing each answer from stubs/server/data/catalog.json and from what the
 * request carries. The app's hosts stay as written: the JVM is pointed here by settings (a hosts file given
 * with -Djdk.net.hosts.file and a trust store holding this server's self-signed certificate; see README).
 * Sign-in and payment answers are plain stand-ins; payments answer unpaid unless a test sets otherwise.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {

    /** One handler per endpoint: the host, method and path pattern it answers. */
    interface Handler {
        Response handle(Request request, Matcher path) throws IOException;
    }

    public record Request(String method, String host, String path, Map<String, String> query,
                          Map<String, String> form, String body, HttpExchange exchange) {
        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }
    }

    public record Response(int status, String contentType, byte[] body) {
        static Response json(int status, JsonElement json) {
            return new Response(status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private record Route(String host, String method, Pattern path, Handler handler) {}

    private static StandInServer running;

    private final JsonObject catalog;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> carts = new ConcurrentHashMap<>();
    private final Map<String, String> accessKeys = new ConcurrentHashMap<>();
    private final java.util.Set<String> loyaltyMembers = ConcurrentHashMap.newKeySet();
    private final List<String> log = new ArrayList<>();
    private final List<JsonObject> miniAppEvents = new ArrayList<>();
    private final List<JsonObject> heartbeatEvents = new ArrayList<>();
    private volatile boolean paymentsApproved;
    private HttpsServer server;

    private StandInServer(JsonObject catalog) {
        this.catalog = catalog;
        String orderForm = "/b2c-ecommerce/api/v[123]/_checkout/_orderForm/([^/]+)";
        // The payment module's home (base URL: the native stand-in's y() + "pay/"), for the signed-in user's card.
        route("pay.example", "GET", "/pay/v2/limites/cliente", this::payLimits);
        route("pay.example", "GET", "/pay/v1/extrato/cliente/ultima/fatura", this::payLastInvoice);
        route("pay.example", "GET", "/pay/VBJRFS1\\.0/emprestimos/redirecionamento/conta", this::payLoanCardStatus);
        route("pay.example", "GET", "/pay/v1/extrato/cliente/fatura/meses", this::payInvoiceMonths);
        route("pay.example", "GET", "/pay/v1/extrato/cliente/fatura", this::payInvoiceOfMonth);
        route("pay.example", "GET", "/pay/v1/extrato/cliente/fatura/lancamentos", this::payPostings);
        route("pay.example", "GET", "/pay/VBJRFS1\\.0/sac", this::payHelp);
        route("api-ecom.shop.example", "POST", "/digital-shop/oauth/v2/token", this::token);
        route("api-ecom.shop.example", "GET", "/digital-shop/bff/profile/b2c-profile/api/v2/_profile", this::profile);
        route("api-ecom.shop.example", "PUT", "/digital-shop/bff/profile/b2c-profile/api/v2/_profile", this::updateProfile);
        route("api-ecom.shop.example", "POST", "/digital-shop/bff/profile/b2c-profile/api/v1/_profile/_logout", this::logout);
        route("store.example", "GET", "/search/products", this::searchProducts);
        route("store.example", "GET", "/search/products/showcases", this::searchProducts);
        route("store.example", "GET", "/search/products/partners/([^/]+)", this::promoterProducts);
        route("api.store.example", "GET", "/search/products/showcases", this::searchProducts);
        route("store.example", "GET", "/search/autocompletes", this::autocomplete);
        route("store.example", "GET", "/content/v2/menus", this::departments);
        route("store.example", "GET", "/content/v2/menus/([^/]+)", this::categories);
        route("b2c.shop.example", "GET", "/content/v1/views/?([^/]*)", this::landingPage);
        route("images.store.example", "GET", "/products/([^/.]+)\\.png", this::productImage);
        route("images.store.example", "GET", "/(banners|guides)/[\\w/-]+\\.png", this::pictureImage);
        // Files the remote config names (the start animation): data/files/<name>, dated; an unchanged one answers 304.
        route("files-api.example", "GET", "/files/([\\w.-]+)", this::file);
        // The marketing-cloud contact key of a device (deviceID) or of a signed-in client (key): one id for each.
        route("api.shop.example", "GET", "/digital-shop/v1/salesforce/client", this::contactKey);
        route("app.store.example", "GET", "/b2c-ecommerce/api/v3/_catalog/_product", this::catalogProduct);
        // The mini-app backend (environment config, workspace lookup, telemetry, the mini-app pages): the app
        // names no host for it, so the tests' settings (eitri.* properties) point it at localhost.
        route("localhost", "POST", "/eitri/config", this::miniAppConfig);
        route("localhost", "GET", "/eitri/share/([^/]+)", this::miniAppWorkspace);
        route("localhost", "POST", "/eitri/analytics", this::miniAppEvent);
        route("localhost", "GET", "/eitri/apps/([^/]+)/", this::miniAppPage);
        // The product page: its reviews and opinions (the catalog's reviews), the shipping simulation, a new cart
        // and its items (the order form above, by id), and the signed-in user's wishlist.
        route("api.store.example", "GET", "/reviews/v1/products/(\\w+)", this::productReview);
        // The fraud heartbeat server (base URL: the heartbeat.base.url setting, https://heartbeat.example/ in the
        // tests): the SDK's nine configuration files of an environment folder, with ETags, and its events.
        route("heartbeat.example", "GET", "/([^/]+)/(nfl|dlr2|bgpList|configuration|apr|urlsBLS|urlsWLS|senderBLS|senderWLS)\\.json", this::heartbeatFile);
        // Sign-up and password reset: the e-mail check, the access key "sent by e-mail" (kept per address for the
        // tests to read, as the user reads the mail), the new user and the new password, each checked against that key.
        String newUser = "/b2c-registration/api/v1/_user";
        String profileBff = "/digital-shop/bff/profile";
        route("api-ecom.shop.example", "POST", profileBff + newUser + "/_exists", this::registrationExists);
        route("api-ecom.shop.example", "POST", profileBff + newUser + "/_send_access_key", this::sendAccessKey);
        route("api-ecom.shop.example", "POST", profileBff + newUser, this::registerUser);
        route("mobile.shop.example", "POST", newUser + "/_send_password", this::newPassword);
        // The loyalty programme: a CPF takes part once its user has sent the opt-in.
        route("api.shop.example", "GET", "/digital-shop/loyalty/v1/loyalty/participation", this::participation);
        route("api.store.example", "GET", "/+(digital-shop/)?store-vc/v1/storevc/participation", this::participation);
        route("mobile.store.example", "POST", newUser + "/_send_optin", this::sendOptin);
        route("api-ecom.store.example", "GET", "/digital-shop/bff/profile/b2c-profile/api/v2/_profile", this::profile);
        // Region (CEP): the postal codes of the catalog, and shipping simulated for the catalog's products there.
        route("mobile.store.example", "GET", "/b2c-ecommerce/api/v1/_checkout/_postalCode/([^/]+)", this::regionPostalCode);
        route("mobile.store.example", "POST", "/b2c-ecommerce/api/v3/_catalog/_region/simulateShipping", this::regionShipping);
        // The store credit cards of the signed-in client's CPF.
        route("mobile.store.example", "POST", "/b2c-cards/api/v2/get_cards", this::storeCards);
        // A store card's limits and invoices, its statement months and postings (the statement after the identity challenge).
        route("mobile.store.example", "POST", "/b2c-cards/api/v1/card_info", this::storeCardInfo);
        route("mobile.store.example", "POST", "/b2c-cards/api/v1/card_statement_months", this::storeCardMonths);
        route("mobile.store.example", "POST", "/b2c-cards/api/v1/card_statement", this::storeCardStatement);
        route("mobile.store.example", "GET", "/b2c-cards/api/v1/get_challenge", this::storeCardChallenge);
        route("mobile.store.example", "POST", "/b2c-cards/api/v1/validate_challenge", this::storeCardAnswer);
        // The payment account's status of the signed-in client: their pay card's limit, or 404 (not pre-approved).
        route("api-ecom.shop.example", "GET", "/digital-shop/cea-pay/v1/status", this::payStatus);
        route("heartbeat.example", "POST", "/([^/]+)/event", this::heartbeatEvent);
        route("api.store.example", "GET", "/reviews/v1/products/(\\w+)/opinions", this::productOpinions);
        // An opinion liked or unliked ({"like": true} adds one, false takes it back; "unlike" likewise): kept per opinion.
        route("api.store.example", "POST", "/reviews/v1/products/(\\w+)/opinions/(\\w+)/(like|unlike)", this::voteOpinion);
        route("app.store.example", "POST", "/b2c-ecommerce/api/v3/_checkout/_shipping/_simulate", this::simulateShipping);
        route("app.store.example", "POST", "/b2c-ecommerce/api/v1/_checkout/_orderForm", this::newCart);
        route("mobile.shop.example", "POST", "/b2c-ecommerce/api/v1/_checkout/_orderForm", this::newCart); // the bag's, the self-checkout's
        route("app.store.example", "POST", orderForm + "/_cart/_items", this::cartItem);
        route("app.store.example", "PUT", orderForm + "/_cart/_items", this::cartItem);
        String wishlist = "/digital-shop/bff/profile/b2c-profile/api/v2/_profile/_wishlist";
        route("api-ecom.shop.example", "GET", wishlist, this::wishlist);
        route("api-ecom.shop.example", "POST", wishlist, this::wishlist);
        route("api-ecom.shop.example", "DELETE", wishlist, this::wishlist);
        route("mobile.shop.example", "POST", "/b2c-store/api/v1/_store/_delivery/_sku/_location", this::pickupStores);
        // Password reset: whether an e-mail has an account, a six-digit access key "sent" to it, the new password.
        String registration = "/digital-shop/bff/profile/b2c-registration/api/v1/_user";
        route("api-ecom.shop.example", "GET", "/digital-shop/bff/profile/b2c-profile/api/v1/_profile/_exists", this::userExists);
        route("api-ecom.shop.example", "POST", registration + "/_send_password", this::sendPassword);
        // The signed-in user's addresses (kept per user) and the postal-code lookup (catalog "postalCodes").
        String addresses = "/digital-shop/bff/profile/b2c-profile/api/v2/_profile/_address";
        route("api-ecom.shop.example", "GET", addresses, this::addressList);
        route("api-ecom.shop.example", "POST", addresses, this::addressSave);
        route("api-ecom.shop.example", "PUT", addresses + "/([^/]+)", this::addressSave);
        route("api-ecom.shop.example", "DELETE", addresses + "/([^/]+)", this::addressDelete);
        route("mobile.shop.example", "GET", "/b2c-ecommerce/api/v1/_checkout/_postalCode/(\\d{5}-?\\d{3})", this::postalCode);
        // Self-checkout: the catalog's stores near the sent point; the measure guide of a category.
        route("mobile.shop.example", "POST", "/b2c-store/api/v1/_store/_location", this::storesAround);
        route("api-ecom.shop.example", "GET", "/digital-shop/bff/catalog/b2c-ecommerce/api/v1/measurement_guide", this::measureGuide);
        // Loyalty missions: a quiz answered field by field, and the QR codes a mission hides in its stores.
        route("api.retail.example", "GET", "/digital-shop/cea-vc/v1/gamification/Mission/(\\d+)", this::mission);
        route("api.retail.example", "POST", "/digital-shop/cea-vc/v1/gamification/Mission/Quizz", this::quizzStep);
        route("api.retail.example", "POST", "/digital-shop/cea-vc/v1/gamification/QRCode", this::qrCodeFound);
        // Smart push: the message a store sends to a device that stays near it.
        route("mobile.shop.example", "GET", "/b2c-ecommerce/api/push/default", this::storePush);
        // The payment module's API (base URL: the native stand-in's y() + "pay/"; tests set it to https://pay.example/).
        route("pay.example", "GET", "/pay/VBJRFS2\\.1/status/(\\d{11})", this::payCpfStatus);
        route("pay.example", "POST", "/pay/VBJRFS2\\.0/auth/login", this::payLogin);
        route("pay.example", "GET", "/pay/VBJRFS2\\.1/usuario", this::payUser);
        route("pay.example", "GET", "/pay/VBJRFS1\\.0/auth/validar", this::payValidate);
        route("pay.example", "GET", "/pay/v1/termo", this::payTerm);
        route("pay.example", "GET", "/pay/v1/obter-informacao-parametros/(\\d+)", this::payInfoPage);
        // The cart (order form): its lines are kept per id; items, prices and totals come from the catalog.
        route("mobile.shop.example", "GET", orderForm + "/_cart", this::cartOf);
        route("mobile.shop.example", "POST", orderForm + "/_cart/_profile", this::checkoutProfile);
        // The cart screen: a bag without an order form gets a new one; quantities set, lines removed, shipping for its lines.
        route("mobile.shop.example", "GET", "/b2c-ecommerce/api/v[123]/_checkout/_orderForm//_cart", this::newCart);
        route("mobile.shop.example", "PUT", orderForm + "/_cart/_items", this::cartItem);
        route("mobile.shop.example", "DELETE", orderForm + "/_cart/_items/([^/]+)", this::cartItemRemove);
        route("mobile.shop.example", "POST", "/b2c-ecommerce/api/v3/_checkout/_shipping/_simulate", this::simulateShipping);
        // The delivery address chosen at checkout (the cart's, and the region's from the same screens).
        route("mobile.shop.example", "POST", orderForm + "/_cart/_address", this::cartAddress);
        route("mobile.store.example", "POST", orderForm + "/_cart/_address", this::cartAddress);
        // The payment module's services and profile: loans, insurances, personal data and address of the signed-in card holder.
        route("pay.example", "GET", "/pay/VBJRFS1\\.0/emprestimos", this::payLoanOffers);
        route("pay.example", "GET", "/pay/VBJRFS2\\.0/emprestimos/contratados", this::payContractedLoans);
        route("pay.example", "GET", "/pay/VBJRFS2\\.1/obter-seguros-disponiveis", (request, path) -> payInsurances(request, false));
        route("pay.example", "GET", "/pay/VBJRFS2\\.1/lista-seguros-contratados", (request, path) -> payInsurances(request, true));
        route("pay.example", "GET", "/pay/v1/dados-cadastrais", this::payPersonalData);
        route("pay.example", "GET", "/pay/v1/endereco", this::payAddress);
        route("pay.example", "GET", "/pay/v1/declaracao/debito/anual/(\\d{4})", this::paySettlement);
        // The identity check before a profile edit: an SMS code to the holder's phone, then the flow is let through.
        route("pay.example", "GET", "/pay/VBJRFS2\\.2/status", this::payCheckStatus);
        route("pay.example", "POST", "/pay/VBJRFS2\\.2/envio/token", this::paySendCode);
        route("pay.example", "GET", "/pay/VBJRFS2\\.2/valida/token", this::payValidateCode);
        route("mobile.shop.example", "POST", orderForm + "/_cart/_coupons", this::cartCoupon);
        route("store.example", "GET", "/coupon/v1/coupons", this::couponsPage);
        // The in-store discount: banner groups of the catalog, one voucher per catalog user's CPF, made by the POST.
        route("mobile.shop.example", "GET", "/b2c-content/api/v1/_banners/_group/([^/]+)", this::bannerGroup);
        // The home's discount banner: the images of the voucher group's "discountVoucher" banner.
        route("mobile.shop.example", "GET", "/b2c-store/api/v1/_store/_content/_menu", this::discountMenu);
        route("mobile.shop.example", "GET", "/b2c-store/api/v1/_store/_benefit", this::voucherOf);
        route("mobile.shop.example", "POST", "/b2c-store/api/v1/_store/_benefit", this::newVoucher);
        // Checkout: the summary (address, delivery, payment) of an order form, its payment, the client token and the order.
        route("mobile.store.example", "GET", orderForm + "/_cart/_summary", this::summary);
        route("mobile.store.example", "POST", orderForm + "/_cart/_summary/_delivery", this::chooseSla);
        route("mobile.shop.example", "GET", orderForm + "/_cart/_payments", this::payments);
        route("mobile.shop.example", "POST", orderForm + "/_cart/_payments", this::savePayment);
        route("api.shop.example", "POST", "/digital-shop/v1/payments/([^/]+)/methods", this::savePayment);
        route("api-ecom.shop.example", "POST", "/oauth/v2/access-token", this::clientToken);
        route("mobile.shop.example", "POST", orderForm + "/_cart/_transaction", this::placeOrder);
        route("api.shop.example", "POST", "/digital-shop/v1/payments/([^/]+)/order", this::placeOrder);
        // The signed-in buyer's earlier cart merged into the new one: the lines it lacks, by item id (<product>-<size>).
        route("mobile.shop.example", "POST", "/checkout/orderForm/([^/]+)/products", this::mergeCart);
        route("mobile.store-api.example", "GET", "/b2c-ecommerce/api/v3/_catalog/_products", this::legacyProducts);
        route("mobile.store-api.example", "GET", "/b2c-ecommerce/api/v3/_catalog/_product", this::catalogProduct); // the scanner's look-up
        // Self-checkout in a store (header sigla-store: a catalog store's id): a new cart, the cart, one scanned item more.
        route("mobile.shop.example", "POST", "/b2c-ecommerce/api/v1/_checkout/_orderForm/_cart", this::newStoreCart);
        route("mobile.shop.example", "GET", "/self-checkout/_cart/([^/]+)", this::storeCart);
        route("mobile.shop.example", "POST", "/self-checkout/_cart/([^/]+)/_items", this::scanItem);
        route("mobile.shop.example", "GET", "/self-checkout/_cart/_status/([^/]+)", this::storeOrderStatus);
        // The loyalty programme (catalog "loyalty", one member per CPF; participation is answered above): the gamification session
        // (sessionKey header afterwards), the member's header, likes statement, missions (catalog "missions"),
        // emojis and vouchers.
        String game = "/digital-shop/cea-vc/v1/gamification";
        route("api.shop.example", "POST", game + "/Session", this::gameSession);
        route("api.shop.example", "GET", game + "/Loyalty", this::loyaltyHeader);
        route("api.shop.example", "GET", game + "/Statement", this::likesStatement);
        route("api.shop.example", "GET", game + "/Statement/LastScore", this::lastScore);
        route("api.shop.example", "GET", game + "/Mission", this::missionList);
        route("api.shop.example", "GET", game + "/Mission/(\\d+)", this::gameMission);
        route("api.shop.example", "POST", game + "/Mission", this::missionQrCode);
        route("api.shop.example", "GET", game + "/Emoji", this::memberEmojis);
        route("api.shop.example", "POST", game + "/Emoji", this::badgeSeen);
        route("api.shop.example", "GET", game + "/Benefit", this::memberBenefits);
        // Joining the programme (the member's opt-in, sent with the profile) and reading that opt-in back.
        route("mobile.shop.example", "POST", "/b2c-profile/api/v1/_crm/_signin", this::loyaltySignin);
        route("mobile.shop.example", "GET", "/b2c-profile/api/v1/_profile/getProfileFidelidade", this::loyaltyOptin);
        // Find a store: the catalog's stores (filtered by state, city, neighbourhood; nearest first from a point)
        // and the filter choices (a state's cities, a city's neighbourhoods).
        route("mobile.shop.example", "GET", "/b2c-store/api/v1/_store/?", this::storeList);
        route("mobile.shop.example", "GET", "/b2c-store/api/v1/_store/_filters", this::storeFilters);
        // My orders: the signed-in user's orders of the catalog, one order group each, totals from the catalog's prices.
        route("store-api.example", "GET", "/b2c-ecommerce/api/v4/_orders", this::myOrders);
        // Push tokens: a device's messaging token kept per e-mail (the gateway wants its API key).
        route("api.example", "PUT", "/vision/tokens", this::pushToken);
        // MinhaCeA (catalog "promoters"): a promoter's store by code; the promoter a cart is bought with (set, removed).
        route("api-ecom.shop.example", "GET", "/digital-shop/minha-cea/v1/stores/([^/]+)", this::promoterStore);
        route("mobile.shop.example", "PATCH", "/b2c-ecommerce/api/v1/_checkout/_orderForm/([^/]+)/_cart/_promoter", this::cartPromoter);
        route("mobile.shop.example", "DELETE", "/b2c-ecommerce/api/v1/_checkout/_orderForm/([^/]+)/_cart/_promoter", this::cartPromoter);
        // The payment module's access by CPF: an SMS code to the card holder's phone, the flow the holder's card is in
        // (first access), the app password set with that code (forgotten password, creating the app's access), the privacy policy.
        route("pay.example", "POST", "/pay/VBJRFS1\\.0/sms/envio/token/(\\d{11})", this::payCpfSendCode);
        route("pay.example", "GET", "/pay/VBJRFS2\\.0/fluxoMobile/(\\d{11})", this::payCpfFlow);
        route("pay.example", "POST", "/pay/VBJRFS1\\.0/auth/alterar-senha", (request, path) -> paySetPassword(request, true));
        route("pay.example", "POST", "/pay/VBJRFS1\\.0/auth/criar-conta", (request, path) -> paySetPassword(request, false));
        route("pay.example", "GET", "/pay/v1/politica", this::payPrivacyPolicy);
        // The card application: its files (signature, photos), its first step and the proposal's status.
        route("pay.example", "POST", "/pay/v1/upload", this::payApplicationUpload);
        route("pay.example", "POST", "/pay/v2/proposta/etapa1", this::payApplicationStepOne);
        route("pay.example", "GET", "/pay/v2/proposta/status/(\\d+)", this::payApplicationStatus);
        // The approved applicant's next step: whether the shop has an account for the CPF, and the e-mail to create or enter it.
        route("pay.example", "GET", "/pay/v2/email/cpf/(\\d{11})", this::payEmailOfCpf);
        // The product page's recommendations (the catalog's products of the department and category it sends; page
        // from 1, count a page) and its look (catalog "looks": the products worn together, the asked one among them).
        route("api.store.example", "GET", "/search/products/recommendations/pdp", this::pdpRecommendations);
        route("api.store.example", "GET", "/search/products/([^/]+)/acessories", this::productLook);
        // The legacy list's filter screen: departments, a department's categories and a category's specs (sizes) of the
        // products its search query finds, as GenericFilter groups.
        String legacyFilters = "/b2c-ecommerce/api/v3/_catalog/_filters";
        route("mobile.store.example", "GET", legacyFilters + "/_departments", this::legacyDepartments);
        route("mobile.store.example", "GET", legacyFilters + "/_categories", this::legacyCategories);
        route("mobile.store.example", "GET", legacyFilters + "/_specs", this::legacySpecs);
        // The payment module's card: installment plans of an invoice, the card's data behind the identity check's
        // code, its dynamic CVV, the temporary block and its status, and the card password (create, change, recover).
        route("pay.example", "GET", "/pay/v1/extrato/cliente/fatura/parcela", this::payInstallments);
        route("pay.example", "POST", "/pay/VBJRFS2\\.1/cartao/dados", this::payCardData);
        route("pay.example", "POST", "/pay/VBJRFS2\\.1/cartao/gerar/cvv/dinamico", this::payDynamicCvv);
        route("pay.example", "PUT", "/pay/v1/bloquear/temporario", (request, path) -> payCardLock(request, true));
        route("pay.example", "PUT", "/pay/VBJRFS2\\.1/desbloquear/temporario", (request, path) -> payCardLock(request, false));
        route("pay.example", "GET", "/pay/v1/cartao/status", this::payCardLockStatus);
        route("pay.example", "POST", "/pay/VBJRFS2\\.1/cadastrar/senha", (request, path) -> paySetCardPassword(request, "senha"));
        route("pay.example", "POST", "/pay/v1/alterar/senha", this::payChangeCardPassword);
        route("pay.example", "POST", "/pay/VBJRFS2\\.1/nova/senha", (request, path) -> paySetCardPassword(request, "novaSenha"));
        // The card application's second step: the proposal's selfie and document (front, back) photos, uploaded before.
        route("pay.example", "POST", "/pay/v1/proposta/etapa2", this::payApplicationStepTwo);
        // The express card holder's document photos (the holder signed in: its bearer token), one of each side.
        route("pay.example", "POST", "/pay/VBJRFS1\\.0/express/upload", this::payExpressUpload);
        route("pay.example", "PUT", "/pay/VBJRFS1\\.0/express/clientes", this::payExpressData);
        // The payment module's postal-code lookup (catalog "postalCodes"): the street's type is its first word.
        route("pay.example", "GET", "/pay/v1/endereco/(\\d{5}-?\\d{3})", this::payPostalCode);
        // The card application's invoice due days and its third step (personal data, address, due day, signed contract).
        route("pay.example", "GET", "/pay/v1/vencimentos", (request, path) -> Response.json(200, catalog.get("payDueDays")));
        route("pay.example", "POST", "/pay/v1/proposta/etapa3", this::payApplicationStepThree);
        // The payment module's contracted personal loan: its details (installments, those left to advance).
        route("pay.example", "POST", "/pay/VBJRFS2\\.0/emprestimos/pessoal/antecipar/simular/([^/]+)", this::payContractedLoanDetails);
        // An insurance offer's hiring data (dental, health, protected bag) and the holder's contracted insurance's details.
        route("pay.example", "GET", "/pay/v1/valores-plano-odonto-contratar/([^/]+)", this::payInsuranceOffer);
        route("pay.example", "GET", "/pay/v1/valores-assistencia-saude-contratar/([^/]+)", this::payInsuranceOffer);
        route("pay.example", "GET", "/pay/VBJRFS2\\.1/valores-seguro-contratar/([^/]+)", this::payInsuranceOffer);
        route("pay.example", "GET", "/pay/VBJRFS2\\.1/valores-seguro-contratado/([^/]+)", this::payContractedInsurance);
        // The payment module's token renewal, while the session behind the refresh token lasts.
        route("pay.example", "POST", "/pay/VBJRFS1\\.0/auth/refresh-token", this::payRefresh);
        // The personal loan from the home's loan row: the card's status first (above), then the offer with the holder's loan limit.
        route("pay.example", "GET", "/pay/VBJRFS1\\.0/emprestimos/pessoal", this::payPersonalLoan);
        // The personal loan's hiring: installments for a value, its optional insurance, the Pix key it is paid to.
        route("pay.example", "POST", "/pay/VBJRFS1\\.0/emprestimos/cartao/parcelamento/transacao/simulacao", this::payLoanSimulation);
        route("pay.example", "GET", "/pay/VBJRFS2\\.1/emprestimo-pessoal/seguro/informacoes", this::payLoanInsurance);
        route("pay.example", "GET", "/pay/pix/validate", this::payPixKey);
        route("pay.example", "POST", "/pay/VBJRFS1\\.0/emprestimos/pessoal/contratar", this::payHireLoan);
        // Hiring the health assistance offer at one of its plans.
        route("pay.example", "POST", "/pay/v1/assistencia/adesao/saude/([^/]+)", this::payHireHealth);
        // The loyalty programme's regulation page (the app's ceaevc_regulation_url, opened in its web view): the levels and
        // the likes each one starts at (catalog "loyaltyLevels").
        route("www.store.example", "GET", "/programa-de-relacionamento/regulamento", (request, path) -> {
            StringBuilder html = new StringBuilder("<!doctype html><html><head><meta charset=\"utf-8\"><title>Regulamento</title></head><body><h1>Regulamento</h1><ul>");
            for (JsonElement level : catalog.getAsJsonArray("loyaltyLevels")) {
                html.append("<li>").append(level.getAsJsonObject().get("name").getAsString()).append(": a partir de ")
                        .append(level.getAsJsonObject().get("from").getAsInt()).append(" likes</li>");
            }
            return new Response(200, "text/html; charset=utf-8", html.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8));
        });
        // The module's home blocks: news banners, benefits to follow, the services the holder can still hire; the marketing id.
        route("pay.example", "GET", "/pay/VBJRFS1\\.0/novidades", this::payNews);
        route("pay.example", "GET", "/pay/VBJRFS1\\.0/home/acompanhe", this::paySeeMore);
        route("pay.example", "GET", "/pay/v1/servico/disponivel", this::payServices);
        route("pay.example", "GET", "/pay/v1/clientes/sales-force", this::paySalesForceId);
        // An invoice of the holder sent to an e-mail.
        route("pay.example", "POST", "/pay/v1/enviar/fatura/email", this::payInvoiceMail);
        // A contracted loan: its insurance's details, installments paid in advance, cancelled within its 7 days.
        route("pay.example", "GET", "/pay/VBJRFS2\\.1/emprestimo-pessoal/informacoes-seguro-contratado/([^/]+)", this::payLoanInsuranceDetails);
        route("pay.example", "POST", "/pay/VBJRFS1\\.0/emprestimos/pessoal/antecipar/parcela", this::payAdvanceLoan);
        route("pay.example", "POST", "/pay/VBJRFS1\\.0/emprestimos/pessoal/cancelar", this::payCancelLoan);
        // Insurances hired (dental with its dependants, protected bag at a plan), the dental plan as contracted, cancelled with a reason.
        route("pay.example", "GET", "/pay/VBJRFS1\\.0/dados-plano-odonto-contratado", this::payContractedDental);
        route("pay.example", "POST", "/pay/v1/plano/adesao/odonto/([^/]+)", this::payHireDental);
        route("pay.example", "POST", "/pay/v1/seguro/adesao/seguro/([^/]+)", this::payHireBag);
        route("pay.example", "POST", "/pay/VBJRFS2\\.1/cancelar", this::payCancelInsurance);
        route("pay.example", "GET", "/pay/VBJRFS2\\.1/motivos-seguros", (request, path) -> Response.json(200, catalog.get("payCancelReasons")));
        route("pay.example", "POST", "/pay/VBJRFS2\\.1/motivos-seguros", this::payCancelFeedback);
        // The holder's contact data changed after the identity check, and whether an e-mail or phone is already someone's.
        route("pay.example", "PUT", "/pay/VBJRFS2\\.1/alterar/(email|telefone|endereco)", this::payChangeContact);
        route("pay.example", "GET", "/pay/v1/email/cliente/([^/]+)", this::payEmailInUse);
        route("pay.example", "GET", "/pay/v1/telefone/cliente", this::payPhoneInUse);
        // The module's review: the reasons to choose from (catalog "payReviewReasons") and the holder's review, recorded.
        route("pay.example", "GET", "/pay/v1/avaliacao/obterMotivos", (request, path) -> Response.json(200, catalog.get("payReviewReasons")));
        route("pay.example", "POST", "/pay/v1/avaliacao/gravarAvaliacao", this::payReview);
        // The loyalty tutorial's end, and a friend taking up a member's invitation (the page the member's shared link opens).
        route("api.shop.example", "POST", game + "/Mission/Tutorial", this::tutorialDone);
        route("www.store.example", "GET", "/convite/(.+)", this::invitation);
        route("www.store.example", "POST", "/convite/(.+)", this::invitation);
        // The site's plain pages the app opens in its web view (terms of use, privacy policy): catalog "sitePages".
        for (JsonElement e : catalog.getAsJsonArray("sitePages")) {
            java.net.URI url = java.net.URI.create(e.getAsJsonObject().get("url").getAsString());
            route(url.getHost(), "GET", Pattern.quote(url.getPath()), (request, path) -> sitePage(e.getAsJsonObject()));
        }
    }

    /** Starts the server once per JVM, with the catalog that ships beside it. */
    public static synchronized StandInServer start() throws Exception {
        if (running == null) {
            Path data = Path.of(System.getProperty("standin.data", "stubs/server/data/catalog.json"));
            StandInServer s = new StandInServer(JsonParser.parseString(Files.readString(data)).getAsJsonObject());
            s.listen(Integer.getInteger("standin.port", 443));
            running = s;
        }
        return running;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stand-in server listening on 127.0.0.1:" + Integer.getInteger("standin.port", 443));
    }

    /** Lets a test's own call approve payments; they are refused otherwise. */
    public void setPaymentsApproved(boolean approved) {
        paymentsApproved = approved;
    }

    public boolean paymentsApproved() {
        return paymentsApproved;
    }

    /** "METHOD host/path" of each request served, oldest first. */
    public synchronized List<String> requests() {
        return new ArrayList<>(log);
    }

    public void route(String host, String method, String path, Handler handler) {
        routes.add(new Route(host, method, Pattern.compile(path), handler));
    }

    public JsonObject catalog() {
        return catalog;
    }

    private void listen(int port) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        char[] password = System.getProperty("standin.keystore.password", "standin").toCharArray();
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", "target/standin/server.p12"))) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", this::serve);
        server.start();
        PaymentsSocket.listen(this, tls, port); // the payments websocket, on 127.0.0.2
    }

    private void serve(HttpExchange exchange) throws IOException {
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        String path = exchange.getRequestURI().getRawPath();
        String method = exchange.getRequestMethod();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        synchronized (this) {
            log.add(method + " " + host + path);
        }
        Response response = Response.json(404, error("not found: " + method + " " + host + path));
        for (Route r : routes) {
            Matcher m = r.path.matcher(path);
            if (r.host.equals(host) && r.method.equals(method) && m.matches()) {
                String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
                Map<String, String> form = type.startsWith("application/x-www-form-urlencoded") ? params(body) : Map.of();
                try {
                    response = r.handler.handle(new Request(method, host, path, params(exchange.getRequestURI().getRawQuery()), form, body, exchange), m);
                } catch (RuntimeException e) {
                    response = Response.json(400, error(String.valueOf(e.getMessage())));
                }
                break;
            }
        }
        exchange.getResponseHeaders().set("Content-Type", response.contentType());
        exchange.sendResponseHeaders(response.status(), response.body().length == 0 ? -1 : response.body().length);
        if (response.body().length > 0) {
            exchange.getResponseBody().write(response.body());
        }
        exchange.close();
    }

    static Map<String, String> params(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            out.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    /** The payment module's first-access check: a catalog user's CPF logs in, any other CPF starts the onboarding. */
    private Response payCpfStatus(Request request, Matcher path) {
        JsonObject out = new JsonObject();
        out.addProperty("cpfStatus", "ONBOARDING");
        for (JsonElement u : catalog.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject();
            if (user.has("document") && user.get("document").getAsString().equals(path.group(1))) {
                out.addProperty("cpfStatus", "LOGIN");
                out.add("email", user.get("email"));
            }
        }
        JsonObject card = payCardOf(path.group(1));
        if (card != null && (!card.has("appPassword") || !out.has("email"))) {
            // A card holder yet without the app's access, or one the shop doesn't know: the SMS step's flow leads on.
            out.addProperty("cpfStatus", "VTEX");
        }
        return Response.json(200, out);
    }

    static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return o;
    }

    // --- OAuth token: client credentials from a Basic header, or the user's password ---

    /**
     * The app's setting for native function F of library L, read as the native stand-in reads it: the system
     * property "L.F", else the line "L.F=value" of the file named by "native.values"; "" when unset.
     */
    static String nativeValue(String key) {
        String value = System.getProperty(key);
        String file = System.getProperty("native.values");
        if (value == null && file != null && Files.isReadable(Path.of(file))) {
            try {
                value = Files.readAllLines(Path.of(file)).stream().filter(l -> l.startsWith(key + "="))
                        .map(l -> l.substring(key.length() + 1)).findFirst().orElse(null);
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
        return value == null ? "" : value;
    }

    /** The client is the one whose Basic header the app sends: cea-native-lib's a(). */
    private Response token(Request request, Matcher path) {
        String auth = request.header("Authorization");
        if (auth == null || !auth.startsWith("Basic ") || !auth.equals(nativeValue("cea-native-lib.a"))) {
            return Response.json(401, error("client authentication required"));
        }
        String grant = request.form().getOrDefault("grant_type", "");
        String subject = "client:" + auth.substring(6);
        if ("password".equals(grant)) {
            JsonObject user = user(request.form().get("username"));
            if (user == null || !user.get("password").getAsString().equals(request.form().get("password"))) {
                return Response.json(401, error("invalid_grant"));
            }
            subject = user.get("email").getAsString();
        } else if (!"client_credentials".equals(grant)) {
            return Response.json(400, error("unsupported_grant_type"));
        }
        // The app takes the user GUID from the third ':' part of the decoded token.
        String guid = UUID.randomUUID().toString();
        String token = Base64.getEncoder().encodeToString(("standin:" + grant + ":" + guid).getBytes(StandardCharsets.UTF_8));
        tokens.put(token, subject);
        tokens.put(guid, subject); // the app's Volley calls send that GUID as their "token" header
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("token_type", "Bearer");
        o.addProperty("expires_in", 3600);
        return Response.json(200, o);
    }

    // --- Account: the signed-in user's profile (the app sends its token in the "token" header) ---

    private Response profile(Request request, Matcher path) {
        JsonObject user = userOf(request);
        if (user == null) {
            return Response.json(401, error("invalid token"));
        }
        String name = user.get("name").getAsString();
        int space = name.indexOf(' ');
        JsonObject o = new JsonObject();
        o.addProperty("email", user.get("email").getAsString());
        o.addProperty("firstName", space < 0 ? name : name.substring(0, space));
        o.addProperty("lastName", space < 0 ? "" : name.substring(space + 1));
        o.addProperty("document", user.get("document").getAsString());
        o.addProperty("documentCrypto", documentCrypto(user.get("document").getAsString()));
        for (String k : new String[] {"phone", "birthDate", "gender"}) {
            if (user.has(k)) {
                o.add(k, user.get(k));
            }
        }
        return Response.json(200, o);
    }

    /** Saves the sent name, phone, birth date and gender on the signed-in user, and answers the profile. */
    private Response updateProfile(Request request, Matcher path) {
        JsonObject user = userOf(request);
        if (user == null) {
            return Response.json(401, error("invalid token"));
        }
        JsonObject sent = JsonParser.parseString(request.body()).getAsJsonObject();
        synchronized (user) {
            String name = (sent.has("firstName") ? sent.get("firstName").getAsString() : "") + " "
                    + (sent.has("lastName") ? sent.get("lastName").getAsString() : "");
            if (!name.isBlank()) {
                user.addProperty("name", name.trim());
            }
            for (String k : new String[] {"phone", "birthDate", "gender"}) {
                if (sent.has(k)) {
                    user.add(k, sent.get(k));
                }
            }
        }
        return profile(request, path);
    }

    /** Ends the session behind the sent token. */
    private Response logout(Request request, Matcher path) {
        String token = request.header("token");
        if (token == null || tokens.remove(token) == null) {
            return Response.json(401, error("invalid token"));
        }
        return Response.json(200, new JsonObject());
    }

    /** The signed-in user behind a bearer token, or null. */
    public JsonObject userOf(Request request) {
        String auth = request.header("Authorization");
        String subject = auth == null ? null : tokens.get(auth.replaceFirst("^Bearer ", ""));
        if ((subject == null || user(subject) == null) && request.header("token") != null) {
            subject = tokens.get(request.header("token")); // the app's own (client) token authorises, the user's names the user
        }
        return subject == null ? null : user(subject);
    }

    public JsonObject user(String email) {
        for (JsonElement u : catalog.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(String.valueOf(email))) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    public List<JsonObject> cart(String id) {
        return carts.computeIfAbsent(id, k -> new ArrayList<>());
    }

    // --- Search: the catalog filtered by name and by the filters JSON, sorted and paged ---

    public List<JsonObject> products() {
        List<JsonObject> out = new ArrayList<>();
        catalog.getAsJsonArray("products").forEach(p -> out.add(p.getAsJsonObject()));
        return out;
    }

    static int stock(JsonObject product) {
        return product.getAsJsonObject("sizes").entrySet().stream().mapToInt(e -> e.getValue().getAsInt()).sum();
    }

    static boolean matches(JsonObject product, String key, JsonArray values) {
        for (JsonElement v : values) {
            String want = v.getAsString();
            boolean hit = switch (key) {
                case "size" -> product.getAsJsonObject("sizes").has(want) && product.getAsJsonObject("sizes").get(want).getAsInt() > 0;
                case "department", "category", "brand", "color" -> product.get(key).getAsString().equalsIgnoreCase(want);
                default -> true;
            };
            if (hit) {
                return true;
            }
        }
        return false;
    }

    private Response searchProducts(Request request, Matcher path) {
        return searchProducts(request, products());
    }

    /** A promoter's showcase: the products of the catalog promoter with that code, searched as above; 404 for another code. */
    private Response promoterProducts(Request request, Matcher path) {
        for (JsonElement e : catalog.getAsJsonArray("promoters")) {
            JsonArray own = e.getAsJsonObject().getAsJsonArray("products");
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(path.group(1))) {
                return searchProducts(request, products().stream().filter(p -> own.contains(p.get("id"))).collect(Collectors.toList()));
            }
        }
        return Response.json(404, error("no promoter " + path.group(1)));
    }

    private Response searchProducts(Request request, List<JsonObject> products) {
        String name = request.query().getOrDefault("name", "").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = products.stream()
                .filter(p -> name.isEmpty() || p.get("name").getAsString().toLowerCase(Locale.ROOT).contains(name))
                .collect(Collectors.toList());
        String filters = request.query().get("filters");
        if (filters != null && !filters.isBlank()) {
            JsonObject f = JsonParser.parseString(filters).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : f.entrySet()) {
                if (e.getValue().isJsonArray()) {
                    found.removeIf(p -> !matches(p, e.getKey(), e.getValue().getAsJsonArray()));
                }
            }
        }
        String sort = request.query().getOrDefault("sort", "");
        if (sort.startsWith("{")) {
            // The app sends its sort as JSON: {"key":"price_asc","type":"ASC"}.
            sort = JsonParser.parseString(sort).getAsJsonObject().get("key").getAsString();
        }
        if (sort.equals("price_asc")) {
            found.sort(Comparator.comparingDouble(p -> p.get("price").getAsDouble()));
        } else if (sort.equals("price_desc")) {
            found.sort(Comparator.comparingDouble((JsonObject p) -> p.get("price").getAsDouble()).reversed());
        } else if (sort.equals("discount")) {
            found.sort(Comparator.comparingInt((JsonObject p) -> discount(p)).reversed());
        }
        // Pages count from 0, as the app's paging sources ask for them.
        int page = Math.max(0, Integer.parseInt(request.query().getOrDefault("page", "0")));
        int size = Math.max(1, Integer.parseInt(request.query().getOrDefault("page_size", "20")));
        int maxPage = Math.max(1, (found.size() + size - 1) / size);
        JsonObject out = new JsonObject();
        JsonObject pageable = new JsonObject();
        pageable.addProperty("page", page);
        pageable.addProperty("totalItems", found.size());
        pageable.addProperty("maxPage", maxPage);
        out.add("pageable", pageable);
        JsonArray list = new JsonArray();
        found.stream().skip((long) page * size).limit(size).forEach(p -> list.add(productJson(p)));
        out.add("products", list);
        out.add("filters", facets(found));
        JsonArray sortables = new JsonArray();
        for (String[] s : new String[][]{{"price_asc", "Menor preço", "ASC"}, {"price_desc", "Maior preço", "DESC"}, {"discount", "Maior desconto", "DESC"}}) {
            JsonObject o = new JsonObject();
            o.addProperty("key", s[0]);
            o.addProperty("label", s[1]);
            o.addProperty("type", s[2]);
            sortables.add(o);
        }
        out.add("sortables", sortables);
        out.addProperty("cookie", "session=" + request.query().getOrDefault("sessionId", "standin"));
        return Response.json(200, out);
    }

    static int discount(JsonObject p) {
        double price = p.get("price").getAsDouble(), old = p.get("oldPrice").getAsDouble();
        return old > price ? (int) Math.round(100 * (old - price) / old) : 0;
    }

    static JsonObject productJson(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.get("id").getAsString());
        o.addProperty("name", p.get("name").getAsString());
        JsonArray images = new JsonArray();
        images.add("https://images.store.example/products/" + p.get("id").getAsString() + ".png");
        o.add("images", images);
        o.addProperty("price", p.get("price").getAsFloat());
        o.addProperty("oldPrice", p.get("oldPrice").getAsFloat());
        o.addProperty("discount", discount(p));
        o.addProperty("available", stock(p) > 0);
        JsonObject installment = new JsonObject();
        int quantity = p.get("price").getAsDouble() >= 100 ? 4 : 2;
        installment.addProperty("value", Math.round(100 * p.get("price").getAsDouble() / quantity) / 100f);
        installment.addProperty("quantity", quantity);
        installment.addProperty("totalPrice", p.get("price").getAsFloat());
        o.add("installment", installment);
        JsonObject seller = new JsonObject();
        seller.addProperty("id", "1");
        seller.addProperty("name", "Loja");
        o.add("seller", seller);
        JsonArray sizes = new JsonArray();
        for (Map.Entry<String, JsonElement> s : p.getAsJsonObject("sizes").entrySet()) {
            JsonObject size = new JsonObject();
            size.addProperty("id", p.get("id").getAsString() + "-" + s.getKey());
            size.addProperty("name", s.getKey());
            size.addProperty("availableQuantity", s.getValue().getAsInt());
            sizes.add(size);
        }
        o.add("sizes", sizes);
        return o;
    }

    /** The filters the found products still offer, each value with its count. */
    static JsonArray facets(List<JsonObject> found) {
        JsonArray out = new JsonArray();
        for (String[] f : new String[][]{{"department", "Departamento"}, {"category", "Categoria"}, {"color", "Cor"}, {"brand", "Marca"}}) {
            Map<String, Long> counts = found.stream().collect(Collectors.groupingBy(p -> p.get(f[0]).getAsString(), LinkedHashMap::new, Collectors.counting()));
            JsonObject facet = new JsonObject();
            facet.addProperty("key", f[0]);
            facet.addProperty("label", f[1]);
            facet.addProperty("isMultipleSelectable", true);
            facet.addProperty("type", "NORMAL");
            JsonArray values = new JsonArray();
            counts.forEach((value, count) -> {
                JsonObject v = new JsonObject();
                v.addProperty("key", value);
                v.addProperty("label", value);
                v.addProperty("quantity", count);
                v.addProperty("value", value);
                values.add(v);
            });
            facet.add("values", values);
            out.add(facet);
        }
        return out;
    }

    private Response autocomplete(Request request, Matcher path) {
        String q = request.query().getOrDefault("query", "").trim().toLowerCase(Locale.ROOT);
        JsonArray terms = new JsonArray();
        if (!q.isEmpty()) {
            products().stream().map(p -> p.get("name").getAsString())
                    .filter(n -> n.toLowerCase(Locale.ROOT).contains(q)).limit(8).forEach(terms::add);
        }
        JsonObject o = new JsonObject();
        o.add("terms", terms);
        return Response.json(200, o);
    }

    // --- Shop menu: departments and their categories ---

    private JsonObject department(String slugOrName) {
        for (JsonElement d : catalog.getAsJsonArray("departments")) {
            JsonObject o = d.getAsJsonObject();
            if (o.get("slug").getAsString().equalsIgnoreCase(slugOrName) || o.get("name").getAsString().equalsIgnoreCase(slugOrName)) {
                return o;
            }
        }
        return null;
    }

    static String filterOf(String key, String value) {
        JsonObject f = new JsonObject();
        JsonArray v = new JsonArray();
        v.add(value);
        f.add(key, v);
        return f.toString();
    }

    private Response departments(Request request, Matcher path) {
        JsonArray out = new JsonArray();
        for (JsonElement e : catalog.getAsJsonArray("departments")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", d.get("id").getAsInt());
            o.addProperty("name", d.get("name").getAsString());
            o.addProperty("label", d.get("name").getAsString());
            o.addProperty("departmentName", d.get("slug").getAsString());
            o.addProperty("hasCategories", d.getAsJsonArray("categories").size() > 0);
            o.addProperty("colorstart", d.get("colorstart").getAsString());
            o.addProperty("colorend", d.get("colorend").getAsString());
            o.addProperty("filter", filterOf("department", d.get("slug").getAsString()));
            o.addProperty("query", d.get("slug").getAsString());
            out.add(o);
        }
        return Response.json(200, out);
    }

    private Response categories(Request request, Matcher path) {
        JsonObject d = department(URLDecoder.decode(path.group(1), StandardCharsets.UTF_8));
        if (d == null) {
            return Response.json(404, error("unknown department"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("name", d.get("name").getAsString());
        o.addProperty("label", d.get("name").getAsString());
        o.addProperty("filter", filterOf("department", d.get("slug").getAsString()));
        o.addProperty("query", d.get("slug").getAsString());
        JsonArray menus = new JsonArray();
        for (JsonElement c : d.getAsJsonArray("categories")) {
            JsonObject m = new JsonObject();
            m.addProperty("id", d.get("slug").getAsString() + "-" + c.getAsString().toLowerCase(Locale.ROOT));
            m.addProperty("name", c.getAsString());
            m.addProperty("filter", filterOf("category", c.getAsString()));
            m.addProperty("query", c.getAsString());
            menus.add(m);
        }
        o.add("menus", menus);
        return Response.json(200, o);
    }

    // --- Landing pages: the home (blank name) and one page per department ---

    private Response landingPage(Request request, Matcher path) {
        String name = URLDecoder.decode(path.group(1), StandardCharsets.UTF_8);
        // A landing page of the catalog's own (catalog "landingPages": the loyalty programme's "lpceaevc"), as written there.
        if (catalog.has("landingPages") && catalog.getAsJsonObject("landingPages").has(name)) {
            JsonObject page = catalog.getAsJsonObject("landingPages").getAsJsonObject(name).deepCopy(), status = new JsonObject();
            status.addProperty("status", "success");
            page.addProperty("pre_sale", false);
            page.add("response", status);
            return Response.json(200, page);
        }
        JsonObject department = name.isBlank() || name.equals("home") ? null : department(name);
        if (!name.isBlank() && !name.equals("home") && department == null) {
            return Response.json(404, error("no landing page " + name));
        }
        List<JsonObject> products = products().stream()
                .filter(p -> department == null || p.get("department").getAsString().equals(department.get("slug").getAsString()))
                .filter(p -> stock(p) > 0)
                .sorted(Comparator.comparingInt((JsonObject p) -> discount(p)).reversed())
                .collect(Collectors.toList());
        JsonObject out = new JsonObject();
        out.addProperty("title", department == null ? "Início" : department.get("name").getAsString());
        out.addProperty("pre_sale", false);
        JsonObject status = new JsonObject();
        status.addProperty("status", "success");
        out.add("response", status);
        JsonArray sections = new JsonArray();
        if (department == null) {
            JsonObject squares = new JsonObject();
            squares.addProperty("type", "squares");
            squares.addProperty("title", "Departamentos");
            JsonArray items = new JsonArray();
            for (JsonElement e : catalog.getAsJsonArray("departments")) {
                JsonObject d = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("id", d.get("slug").getAsString());
                item.addProperty("name", d.get("name").getAsString());
                item.addProperty("title", d.get("name").getAsString());
                item.addProperty("link_type", "landingPage");
                item.addProperty("link", d.get("slug").getAsString());
                item.add("image", departmentImage(d));
                items.add(item);
            }
            squares.add("items", items);
            sections.add(squares);
        }
        JsonObject carousel = new JsonObject();
        carousel.addProperty("type", "carrousel");
        carousel.addProperty("title", "Ofertas");
        JsonArray items = new JsonArray();
        for (JsonObject p : products) {
            JsonObject item = new JsonObject();
            item.addProperty("id", p.get("id").getAsString());
            item.addProperty("name", p.get("name").getAsString());
            item.addProperty("title", p.get("name").getAsString());
            item.addProperty("text", String.format(Locale.ROOT, "R$ %.2f", p.get("price").getAsDouble()).replace('.', ','));
            item.addProperty("link_type", "pdp");
            item.addProperty("link", p.get("id").getAsString());
            JsonArray image = new JsonArray();
            JsonObject img = new JsonObject();
            img.addProperty("image", "https://images.store.example/products/" + p.get("id").getAsString() + ".png");
            img.addProperty("type", "1x");
            image.add(img);
            item.add("image", image);
            items.add(item);
        }
        carousel.add("items", items);
        sections.add(carousel);
        out.add("sections", sections);
        return Response.json(200, out);
    }

    // --- Product page: one catalog product by its id (id or ceaId) or by its link (uri, ".../<slug>-<id>/p" or ".../produto/<id>") ---

    static String link(JsonObject p) {
        String slug = java.text.Normalizer.normalize(p.get("name").getAsString(), java.text.Normalizer.Form.NFD)
                .replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-");
        return "/" + slug + "-" + p.get("id").getAsString() + "/p";
    }

    static String money(double value) {
        return String.format(Locale.forLanguageTag("pt-BR"), "R$ %,.2f", value);
    }

    private Response catalogProduct(Request request, Matcher path) {
        String ceaId = request.query().get("ceaId"); // the code a barcode carries: the product id padded with zeros
        String id = request.query().getOrDefault("id", ceaId == null ? null : ceaId.replaceFirst("^0+", ""));
        String uri = request.query().get("uri");
        Matcher m = uri == null ? null : Pattern.compile("(?:-|/produto/)(\\w+)(?:/p)?/?(\\?.*)?$").matcher(uri);
        String wanted = id != null ? id : m != null && m.find() ? m.group(1) : null;
        JsonObject p = products().stream().filter(x -> x.get("id").getAsString().equals(wanted)).findFirst().orElse(null);
        if (p == null) {
            JsonObject e = error("Produto não encontrado");
            e.addProperty("code", "UNKNOWN_ERROR");
            return Response.json(200, e);
        }
        JsonObject d = department(p.get("department").getAsString());
        JsonObject o = new JsonObject();
        o.addProperty("productId", p.get("id").getAsString());
        o.addProperty("productName", p.get("name").getAsString());
        o.addProperty("description", p.get("name").getAsString() + " " + p.get("brand").getAsString() + ", cor " + p.get("color").getAsString() + ".");
        o.addProperty("brand", p.get("brand").getAsString());
        JsonArray categories = new JsonArray();
        categories.add(d.get("name").getAsString());
        categories.add(p.get("category").getAsString());
        o.add("categories", categories);
        o.addProperty("categoryId", p.get("category").getAsString());
        // The measure guide of the product's category (catalog "measureGuides"): its table and measurement type.
        for (JsonElement e : catalog.getAsJsonArray("measureGuides")) {
            if (e.getAsJsonObject().get("category").getAsString().equalsIgnoreCase(p.get("category").getAsString())) {
                o.add("measureGuide", e.getAsJsonObject().get("tableUrl"));
                o.addProperty("measurementType", e.getAsJsonObject().get("measurementType").getAsInt());
            }
        }
        JsonObject seller = new JsonObject();
        seller.addProperty("sellerId", "1");
        seller.addProperty("sellerName", "Loja");
        o.add("seller", seller);
        o.addProperty("trocaFacil", "1".equals(seller.get("sellerId").getAsString())); // the store's own item: its easy exchange
        o.addProperty("link", link(p));
        if (p.has("specifications")) {
            o.add("specifications", p.get("specifications")); // name and value of each
        }
        JsonObject availability = new JsonObject();
        availability.addProperty("sizes", p.getAsJsonObject("sizes").entrySet().stream()
                .filter(s -> s.getValue().getAsInt() > 0).map(Map.Entry::getKey).collect(Collectors.joining(", ")));
        availability.addProperty("tax", 0.0);
        o.add("availability", availability);
        JsonArray dimensions = new JsonArray(), sizeValues = new JsonArray(), colorValues = new JsonArray(), items = new JsonArray();
        JsonObject colorValue = new JsonObject();
        colorValue.addProperty("name", p.get("color").getAsString());
        colorValues.add(colorValue);
        for (String[] dim : new String[][]{{"Cor", null}, {"Tamanho", null}}) {
            JsonObject dimension = new JsonObject();
            dimension.addProperty("name", dim[0]);
            dimension.addProperty("isVisible", true);
            dimension.add("variations", dim[0].equals("Cor") ? colorValues : sizeValues);
            dimensions.add(dimension);
        }
        o.add("dimensions", dimensions);
        JsonObject price = new JsonObject();
        price.addProperty("price", money(p.get("price").getAsDouble()));
        if (discount(p) > 0) {
            price.addProperty("previousPrice", money(p.get("oldPrice").getAsDouble()));
            price.addProperty("discount", discount(p) + "%");
        }
        for (Map.Entry<String, JsonElement> s : p.getAsJsonObject("sizes").entrySet()) {
            JsonObject sizeValue = new JsonObject();
            sizeValue.addProperty("name", s.getKey());
            sizeValues.add(sizeValue);
            int quantity = s.getValue().getAsInt();
            JsonObject item = new JsonObject();
            item.addProperty("itemId", p.get("id").getAsString() + "-" + s.getKey());
            item.addProperty("name", p.get("name").getAsString() + " " + s.getKey());
            item.addProperty("productName", p.get("name").getAsString());
            item.addProperty("productId", p.get("id").getAsString());
            item.addProperty("available", quantity > 0);
            item.addProperty("availableQuantity", quantity);
            item.addProperty("quantityMax", quantity);
            item.addProperty("isUrgency", quantity == 1);
            item.addProperty("showDetails", quantity > 0);
            JsonArray images = new JsonArray();
            JsonObject image = new JsonObject();
            image.addProperty("imageId", 1);
            image.addProperty("imageUrl", "https://images.store.example/products/" + p.get("id").getAsString() + ".png");
            images.add(image);
            item.add("images", images);
            JsonArray variations = new JsonArray();
            for (String[] v : new String[][]{{"Cor", p.get("color").getAsString()}, {"Tamanho", s.getKey()}}) {
                JsonObject variation = new JsonObject();
                variation.addProperty("dimension", v[0]);
                variation.addProperty("name", v[1]);
                variations.add(variation);
            }
            item.add("variations", variations);
            item.addProperty("priceItem", p.get("price").getAsDouble());
            item.add("priceDetails", price);
            items.add(item);
        }
        o.add("items", items);
        return Response.json(200, o);
    }

    // --- Product images: a solid square in the product's colour ---

    private static final Map<String, Color> COLORS = Map.of("azul", new Color(0x1e88e5), "branco", new Color(0xeeeeee),
            "vermelho", new Color(0xe53935), "preto", new Color(0x212121), "cinza", new Color(0x9e9e9e),
            "bege", new Color(0xd7ccc8), "verde", new Color(0x43a047));

    private Response productImage(Request request, Matcher path) throws IOException {
        JsonObject product = products().stream().filter(p -> p.get("id").getAsString().equals(path.group(1))).findFirst().orElse(null);
        if (product == null) {
            return Response.json(404, error("no product " + path.group(1)));
        }
        return solidPng(COLORS.getOrDefault(product.get("color").getAsString().toLowerCase(Locale.ROOT), Color.GRAY));
    }

    /** A picture the catalog names by its link (a banner's, a measure table's): a solid grey square. */
    private Response pictureImage(Request request, Matcher path) throws IOException {
        return solidPng(Color.GRAY);
    }

    private static Response solidPng(Color c) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, c.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new Response(200, "image/png", png.toByteArray());
    }

    private Response contactKey(Request request, Matcher path) {
        String key = request.query().getOrDefault("key", request.query().getOrDefault("deviceID", ""));
        if (key.isEmpty()) {
            return Response.json(400, error("deviceID or key required"));
        }
        JsonObject client = new JsonObject();
        client.addProperty("salesForceID", UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString());
        client.addProperty("message", "client of " + (request.query().containsKey("key") ? "key" : "device"));
        return Response.json(200, client);
    }

    private Response file(Request request, Matcher path) throws IOException {
        Path file = Path.of(System.getProperty("standin.data", "stubs/server/data/catalog.json")).resolveSibling("files").resolve(path.group(1));
        if (!Files.isRegularFile(file)) {
            return Response.json(404, error("no file " + path.group(1)));
        }
        String modified = DateTimeFormatter.RFC_1123_DATE_TIME.format(
                Files.getLastModifiedTime(file).toInstant().truncatedTo(ChronoUnit.SECONDS).atZone(ZoneOffset.UTC));
        request.exchange().getResponseHeaders().set("Last-Modified", modified);
        if (modified.equals(request.header("If-Modified-Since"))) {
            return new Response(304, "application/json", new byte[0]);
        }
        return new Response(200, "application/json", Files.readAllBytes(file));
    }

    // --- Mini-app backend: environments and workspaces from miniapps.json beside the catalog ---

    private static JsonObject miniApps() throws IOException {
        Path data = Path.of(System.getProperty("standin.data", "stubs/server/data/catalog.json")).resolveSibling("miniapps.json");
        return JsonParser.parseString(Files.readString(data)).getAsJsonObject();
    }

    static String miniAppUrl(String slug) {
        return "https://localhost/eitri/apps/" + slug + "/";
    }

    /** The apps and theme of the environment whose key the request names; its tag names the environment. */
    private Response miniAppConfig(Request request, Matcher path) throws IOException {
        JsonObject in = JsonParser.parseString(request.body()).getAsJsonObject();
        JsonObject env = miniApps().getAsJsonObject("environments").getAsJsonObject(in.get("appId").getAsString());
        if (env == null) {
            return Response.json(401, error("unknown environment key"));
        }
        JsonObject out = new JsonObject();
        out.addProperty("application", env.get("application").getAsString());
        String tag = in.has("tag") ? in.get("tag").getAsString() : "";
        out.addProperty("environment", tag.isEmpty() ? "prod" : tag);
        out.add("theme", env.get("theme"));
        JsonArray apps = new JsonArray();
        for (JsonElement e : env.getAsJsonArray("apps")) {
            JsonObject a = e.getAsJsonObject(), app = new JsonObject();
            app.addProperty("slug", a.get("slug").getAsString());
            app.addProperty("url", miniAppUrl(a.get("slug").getAsString()));
            if (a.has("group")) {
                JsonObject group = new JsonObject();
                group.addProperty("id", a.get("group").getAsString());
                app.add("appGroup", group);
            }
            apps.add(app);
        }
        out.add("apps", apps);
        return Response.json(200, out);
    }

    /** A shared workspace: the page of its app, its start parameters and its balancer cookie (URL-encoded Base64). */
    private Response miniAppWorkspace(Request request, Matcher path) throws IOException {
        String id = path.group(1);
        JsonObject ws = miniApps().getAsJsonObject("workspaces").getAsJsonObject(id);
        if (ws == null) {
            return Response.json(404, error("workspace not found: " + id));
        }
        JsonObject state = new JsonObject();
        state.addProperty("permission", ws.get("permission").getAsString());
        state.addProperty("miniAppBootstrapUrl", miniAppUrl(ws.get("slug").getAsString()) + "?workspace=" + id);
        state.addProperty("slug", ws.get("slug").getAsString());
        state.addProperty("initializationParams", ws.getAsJsonObject("params").entrySet().stream()
                .map(e -> e.getKey() + "=" + e.getValue().getAsString()).collect(Collectors.joining("&")));
        JsonObject extras = new JsonObject();
        extras.addProperty("cid", java.net.URLEncoder.encode(Base64.getEncoder().encodeToString(
                ws.get("cookie").getAsString().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8));
        state.add("extras", extras);
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.add("state", state);
        return Response.json(200, out);
    }

    private Response miniAppEvent(Request request, Matcher path) {
        JsonObject event = JsonParser.parseString(request.body()).getAsJsonObject();
        if (!event.has("eventName")) {
            return Response.json(400, error("eventName required"));
        }
        synchronized (this) {
            miniAppEvents.add(event);
        }
        return Response.json(202, new JsonObject());
    }

    /** The mini-app telemetry events received, oldest first. */
    public synchronized List<JsonObject> miniAppEvents() {
        return new ArrayList<>(miniAppEvents);
    }

    /** A mini-app page: it talks to the native side only through window.EitriAndroidBridge. */
    private Response miniAppPage(Request request, Matcher path) throws IOException {
        String slug = path.group(1), title = null;
        for (JsonElement env : miniApps().getAsJsonObject("environments").entrySet().stream().map(Map.Entry::getValue).toList()) {
            for (JsonElement a : env.getAsJsonObject().getAsJsonArray("apps")) {
                if (a.getAsJsonObject().get("slug").getAsString().equals(slug)) {
                    title = a.getAsJsonObject().get("title").getAsString();
                }
            }
        }
        if (title == null) {
            return Response.json(404, error("no mini app " + slug));
        }
        String html = "<!doctype html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1><pre id=\"out\"></pre><script>\n"
                + "var EITRI = window.EITRI = window.EITRI || {}, pending = {}, listeners = {}, next = 0;\n"
                + "function call(methodName, args) { return new Promise(function (ok, fail) { var id = String(++next); pending[id] = [ok, fail];\n"
                + "  window.EitriAndroidBridge.postMessage(JSON.stringify({methodName: methodName, promiseId: id, args: args || {}})); }); }\n"
                + "function settle(o, i) { var p = pending[o.promiseId]; if (p) { delete pending[o.promiseId]; p[i](o.res); } }\n"
                + "EITRI.connector = { resolvePromise: function (o) { settle(o, 0); }, rejectPromise: function (o) { settle(o, 1); },\n"
                + "  getListenerPool: function () { return { notify: function (name, payload) { (listeners[name] || []).forEach(function (f) { f(payload); }); } }; } };\n"
                + "EITRI.navigation = { back: function () { call('close', {}); } };\n"
                + "call('getInitializationInfos', {}).then(function (i) { document.getElementById('out').textContent = JSON.stringify(i); });\n"
                + "</script></body></html>";
        return new Response(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // --- Cart: lines {id, size, quantity} per order form, priced from the catalog ---

    private final Map<String, String> coupons = new ConcurrentHashMap<>();

    public JsonObject product(String id) {
        return products().stream().filter(p -> p.get("id").getAsString().equals(id)).findFirst().orElse(null);
    }

    public JsonObject cartJson(String orderFormId, String message) {
        JsonArray items = new JsonArray();
        double total = 0, list = 0;
        int index = 0;
        for (JsonObject line : cart(orderFormId)) {
            JsonObject p = product(line.get("id").getAsString());
            int qty = line.get("quantity").getAsInt();
            String size = line.get("size").getAsString();
            JsonObject i = new JsonObject();
            i.addProperty("productId", Integer.parseInt(p.get("id").getAsString()));
            i.addProperty("itemId", p.get("id").getAsString() + "-" + size);
            i.addProperty("name", p.get("name").getAsString());
            i.addProperty("skuName", size);
            i.addProperty("quantity", qty);
            i.addProperty("price", p.get("price").getAsDouble());
            i.addProperty("listPrice", p.has("oldPrice") ? p.get("oldPrice").getAsDouble() : p.get("price").getAsDouble());
            i.addProperty("available", p.getAsJsonObject("sizes").has(size) && p.getAsJsonObject("sizes").get(size).getAsInt() >= qty);
            i.addProperty("editable", true); // quantity and removal from the cart screen
            i.addProperty("itemIndex", String.valueOf(index));
            i.addProperty("index", index++);
            i.addProperty("imageUrl", "https://images.store.example/products/" + p.get("id").getAsString() + ".png");
            JsonObject seller = new JsonObject();
            seller.addProperty("sellerId", "1");
            seller.addProperty("sellerName", "Loja");
            i.add("seller", seller);
            // Home delivery, chosen unless the line says store pickup.
            JsonArray deliveryOptions = new JsonArray();
            for (String[] d : new String[][] {{"homeDelivery", "Receber em casa"}, {"storeDelivery", "Retirar na loja"}}) {
                JsonObject option = new JsonObject();
                option.addProperty("type", d[0]);
                option.addProperty("name", d[1]);
                option.addProperty("selected", d[0].equals(line.has("delivery") ? line.get("delivery").getAsString() : "homeDelivery"));
                deliveryOptions.add(option);
            }
            i.add("deliveryOptions", deliveryOptions);
            items.add(i);
            total += p.get("price").getAsDouble() * qty;
        }
        // A coupon of the catalog takes its percent off the lines of its department.
        String coupon = coupons.get(orderFormId);
        double discount = coupon == null ? 0 : couponDiscount(orderFormId, coupon);
        total = Math.round(total * 100) / 100.0;
        discount = Math.round(discount * 100) / 100.0;
        // The delivery chosen at checkout adds its price.
        JsonObject sla = chosenSla(orderFormId);
        double shipping = sla == null ? 0 : slaPrice(sla, orderFormId);
        JsonObject t = new JsonObject();
        t.addProperty("itemsValue", total);
        t.addProperty("items", money(total));
        t.addProperty("subtotalValue", total);
        t.addProperty("subtotal", money(total));
        t.addProperty("discountsValue", -discount);
        t.addProperty("discounts", money(-discount));
        t.addProperty("totalValue", Math.round((total - discount + shipping) * 100) / 100.0);
        t.addProperty("total", money(total - discount + shipping));
        JsonArray values = new JsonArray();
        Object[][] rows = sla == null ? new Object[][] {{"Subtotal", total}, {"Descontos", -discount}, {"Total", total - discount}}
                : new Object[][] {{"Subtotal", total}, {"Descontos", -discount}, {"Frete", shipping}, {"Total", total - discount + shipping}};
        for (Object[] v : rows) {
            JsonObject row = new JsonObject();
            row.addProperty("name", (String) v[0]);
            row.addProperty("value", Math.round((Double) v[1] * 100) / 100.0);
            row.addProperty("show", true);
            row.addProperty("priceFormatted", money((Double) v[1]));
            values.add(row);
        }
        t.add("values", values);
        JsonObject o = new JsonObject();
        o.addProperty("orderFormId", orderFormId);
        o.add("items", items);
        o.add("totalizers", t);
        o.addProperty("totalValue", Math.round((total - discount + shipping) * 100) / 100.0);
        o.addProperty("isHasDiscount", discount > 0);
        o.addProperty("discountCoupon", coupon == null ? "" : coupon);
        o.addProperty("message", message);
        o.add("promoter", cartPromoterJson(orderFormId));
        return o;
    }

    /** The catalog's coupon of that code still in force today, or null. */
    public JsonObject coupon(String code) {
        for (JsonElement c : catalog.getAsJsonArray("coupons")) {
            JsonObject o = c.getAsJsonObject();
            if (o.get("code").getAsString().equalsIgnoreCase(code) && !expired(o)) {
                return o;
            }
        }
        return null;
    }

    static boolean expired(JsonObject coupon) {
        return java.time.LocalDate.parse(coupon.get("endDate").getAsString()).isBefore(java.time.LocalDate.now());
    }

    /** The coupon's percent off the cart's lines of its department; -1 for no such coupon. */
    private double couponDiscount(String orderFormId, String code) {
        JsonObject c = coupon(code);
        if (c == null) {
            return -1;
        }
        double off = 0;
        for (JsonObject line : cart(orderFormId)) {
            JsonObject p = product(line.get("id").getAsString());
            if (p.get("department").getAsString().equalsIgnoreCase(c.get("department").getAsString())) {
                off += p.get("price").getAsDouble() * line.get("quantity").getAsInt() * c.get("percent").getAsInt() / 100.0;
            }
        }
        return off;
    }

    /** A page (10 a page, the first is 0) of the catalog's coupons in force, or of the expired ones with onlyExpired=true. */
    private Response couponsPage(Request request, Matcher path) {
        boolean onlyExpired = Boolean.parseBoolean(request.query().getOrDefault("onlyExpired", "false"));
        int page = Math.max(0, Integer.parseInt(request.query().getOrDefault("page", "0"))) + 1;
        List<JsonObject> found = new ArrayList<>();
        catalog.getAsJsonArray("coupons").forEach(c -> {
            if (expired(c.getAsJsonObject()) == onlyExpired) {
                found.add(c.getAsJsonObject());
            }
        });
        JsonArray out = new JsonArray();
        for (JsonObject c : found.subList(Math.min(found.size(), (page - 1) * 10), Math.min(found.size(), page * 10))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", c.get("code").getAsString());
            o.addProperty("title", c.get("title").getAsString());
            o.addProperty("subtitle", "Cupom " + c.get("code").getAsString());
            o.addProperty("endDate", c.get("endDate").getAsString());
            o.addProperty("code", c.get("code").getAsString());
            o.addProperty("summary", c.get("percent").getAsInt() + "% off");
            o.addProperty("rules", "Válido para " + c.get("department").getAsString());
            // The CTA's showcase query, as the app parses it (a JSON object of filter key to values).
            JsonObject query = new JsonObject();
            JsonArray departments = new JsonArray();
            departments.add(c.get("department").getAsString());
            query.add("department", departments);
            o.addProperty("query", query.toString());
            o.addProperty("expiring", false);
            out.add(o);
        }
        JsonObject pageable = new JsonObject();
        pageable.addProperty("page", page - 1);
        pageable.addProperty("totalItems", found.size());
        pageable.addProperty("maxPage", Math.max(1, (found.size() + 9) / 10));
        JsonObject o = new JsonObject();
        o.add("coupons", out);
        o.addProperty("message", "");
        o.add("pageable", pageable);
        return Response.json(200, o);
    }

    private Response cartOf(Request request, Matcher path) {
        return Response.json(200, cartJson(path.group(1), ""));
    }

    private Response cartCoupon(Request request, Matcher path) {
        String id = path.group(1);
        String code = JsonParser.parseString(request.body()).getAsJsonObject().get("coupon").getAsString().trim().toUpperCase(Locale.ROOT);
        if (couponDiscount(id, code) <= 0) {
            return Response.json(200, cartJson(id, "Cupom " + code + " inválido"));
        }
        coupons.put(id, code);
        return Response.json(200, cartJson(id, ""));
    }

    // --- The payment module's card: limits and invoices computed from the catalog's payCards postings ---

    /** The card of the holder behind the request's bearer token, or null. */
    private JsonObject payCard(Request request) {
        JsonObject user = payHolder(request);
        if (user == null || !user.has("document") || !catalog.has("payCards")) {
            return null;
        }
        for (JsonElement c : catalog.getAsJsonArray("payCards")) {
            if (c.getAsJsonObject().get("document").getAsString().equals(user.get("document").getAsString())) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    private static double postingsTotal(JsonObject invoice) {
        double total = 0;
        for (JsonElement p : invoice.getAsJsonArray("postings")) {
            total += p.getAsJsonObject().get("value").getAsDouble();
        }
        return Math.round(total * 100) / 100.0;
    }

    /** Each limit's used part is what the unpaid invoices owe. */
    private Response payLimits(Request request, Matcher path) {
        JsonObject card = payCard(request);
        if (card == null) {
            return Response.json(401, error("not signed in"));
        }
        double used = 0;
        for (JsonElement i : card.getAsJsonArray("invoices")) {
            used += postingsTotal(i.getAsJsonObject()) - i.getAsJsonObject().get("paid").getAsDouble();
        }
        JsonArray limits = new JsonArray();
        for (JsonElement l : card.getAsJsonArray("limits")) {
            JsonObject limit = l.getAsJsonObject(), o = new JsonObject();
            double total = limit.get("total").getAsDouble(), u = "COMPRAS".equals(limit.get("type").getAsString()) ? used : 0;
            o.addProperty("titulo", limit.get("title").getAsString());
            o.addProperty("tipo", limit.get("type").getAsString());
            o.addProperty("limiteTotal", total);
            o.addProperty("limiteUtilizado", Math.round(u * 100) / 100.0);
            o.addProperty("limiteDisponivel", Math.round((total - u) * 100) / 100.0);
            o.addProperty("exibirNaHome", true);
            limits.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("melhorDiaCompra", card.get("bestBuyDay").getAsString());
        out.add("limites", limits);
        return Response.json(200, out);
    }

    /** ultimaFatura=true: the last invoice; false: the last one still owing. */
    private Response payLastInvoice(Request request, Matcher path) {
        JsonObject card = payCard(request);
        if (card == null) {
            return Response.json(401, error("not signed in"));
        }
        boolean last = !"false".equals(request.query().get("ultimaFatura"));
        JsonObject invoice = null;
        for (JsonElement i : card.getAsJsonArray("invoices")) {
            JsonObject inv = i.getAsJsonObject();
            if (last || postingsTotal(inv) > inv.get("paid").getAsDouble()) {
                invoice = inv;
            }
        }
        if (invoice == null) { // none yet (a new card), or none still owing: no valid invoice, as the screens' empty state reads it
            JsonObject none = new JsonObject();
            none.addProperty("faturaValida", false);
            return Response.json(200, none);
        }
        return Response.json(200, invoiceJson(invoice));
    }

    /** An invoice as the module reads it: its total is the sum of its postings. */
    private static JsonObject invoiceJson(JsonObject invoice) {
        double total = postingsTotal(invoice), paid = invoice.get("paid").getAsDouble();
        JsonObject out = new JsonObject();
        out.addProperty("id", invoice.get("id").getAsString());
        out.addProperty("dataVencimento", invoice.get("dueDate").getAsString());
        out.addProperty("statusFatura", invoice.get("status").getAsString());
        out.addProperty("valorTotal", total);
        out.addProperty("valorPago", paid);
        out.addProperty("valorMinimo", Math.round(total * 15) / 100.0);
        out.addProperty("faturaValida", true);
        out.addProperty("pagavel", total > paid);
        out.addProperty("parcelavel", total > paid);
        out.addProperty("codigoBarra", "8369" + invoice.get("id").getAsString().replaceAll("\\D", "") + String.format(Locale.ROOT, "%011d", Math.round(total * 100)));
        if (total > paid) {
            out.addProperty("codigoPix", payPixCode(invoice.get("id").getAsString(), total - paid));
        }
        return out;
    }

    /** The due month of an invoice, as the statements' month snapper names it (MM-yyyy). */
    private static String dueMonth(JsonObject invoice) {
        String due = invoice.get("dueDate").getAsString();
        return due.substring(5, 7) + "-" + due.substring(0, 4);
    }

    private Response payInvoiceMonths(Request request, Matcher path) {
        JsonObject card = payCard(request);
        if (card == null) {
            return Response.json(401, error("not signed in"));
        }
        String[] names = {"Janeiro", "Fevereiro", "Março", "Abril", "Maio", "Junho", "Julho", "Agosto", "Setembro", "Outubro", "Novembro", "Dezembro"};
        List<String> months = new ArrayList<>();
        for (JsonElement i : card.getAsJsonArray("invoices")) {
            months.add(dueMonth(i.getAsJsonObject()));
        }
        if (months.isEmpty()) { // a card in its first month: the current one, as the issuer lists it, with no invoice yet
            months.add(java.time.LocalDate.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("MM-yyyy")));
        }
        JsonArray out = new JsonArray();
        for (String month : months) {
            JsonObject o = new JsonObject();
            o.addProperty("data", month);
            o.addProperty("mes", names[Integer.parseInt(month.substring(0, 2)) - 1]);
            out.add(o);
        }
        return Response.json(200, out);
    }

    private JsonObject invoiceWhere(Request request, java.util.function.Predicate<JsonObject> test) {
        JsonObject card = payCard(request);
        if (card != null) {
            for (JsonElement i : card.getAsJsonArray("invoices")) {
                if (test.test(i.getAsJsonObject())) {
                    return i.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private Response payInvoiceOfMonth(Request request, Matcher path) {
        String period = String.valueOf(request.query().get("periodo"));
        JsonObject invoice = invoiceWhere(request, i -> dueMonth(i).equals(period)), card = payCard(request);
        if (card != null && card.getAsJsonArray("invoices").isEmpty()) { // the month a new card lists: no valid invoice, as its last one reads
            JsonObject none = new JsonObject();
            none.addProperty("faturaValida", false);
            return Response.json(200, none);
        }
        return invoice == null ? Response.json(404, error("no invoice for " + period)) : Response.json(200, invoiceJson(invoice));
    }

    /** The invoice's postings, one group per day. */
    private Response payPostings(Request request, Matcher path) {
        String id = String.valueOf(request.query().get("id_fatura"));
        JsonObject invoice = invoiceWhere(request, i -> i.get("id").getAsString().equals(id));
        if (invoice == null) {
            return Response.json(404, error("no invoice " + id));
        }
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonElement p : invoice.getAsJsonArray("postings")) {
            JsonObject posting = p.getAsJsonObject(), o = new JsonObject();
            o.addProperty("descricao", posting.get("description").getAsString());
            o.addProperty("valor", posting.get("value").getAsDouble());
            String date = posting.get("date").getAsString(); // the module reads a posting day as dd-MM-yyyy
            days.computeIfAbsent(date.substring(8) + "-" + date.substring(5, 7) + "-" + date.substring(0, 4), k -> new JsonArray()).add(o);
        }
        JsonArray out = new JsonArray();
        days.forEach((day, items) -> {
            JsonObject o = new JsonObject();
            o.addProperty("data", day);
            o.add("lancamentos", items);
            out.add(o);
        });
        return Response.json(200, out);
    }

    /** The help channels for the asked audience (tipo). */
    private Response payHelp(Request request, Matcher path) {
        String type = request.query().getOrDefault("tipo", "NORMAL");
        JsonArray out = new JsonArray();
        for (JsonElement h : catalog.getAsJsonArray("payHelp")) {
            if (h.getAsJsonObject().get("for").getAsString().equals(type)) {
                JsonObject o = h.getAsJsonObject().deepCopy();
                o.remove("for");
                out.add(o);
            }
        }
        return Response.json(200, out);
    }

    // --- In-store discount: banners and vouchers ---

    private final Map<String, JsonObject> vouchers = new ConcurrentHashMap<>();

    private Response bannerGroup(Request request, Matcher path) {
        JsonObject groups = catalog.getAsJsonObject("bannerGroups");
        return groups.has(path.group(1)) ? Response.json(200, groups.get(path.group(1)))
                : Response.json(404, error("no banner group " + path.group(1)));
    }

    private Response discountMenu(Request request, Matcher path) {
        for (JsonElement e : catalog.getAsJsonObject("bannerGroups").getAsJsonArray("voucher")) {
            if ("discountVoucher".equals(e.getAsJsonObject().get("name").getAsString())) {
                JsonObject images = new JsonObject(), o = new JsonObject();
                images.add("discountVoucher", e.getAsJsonObject().get("images"));
                o.add("images", images);
                return Response.json(200, o);
            }
        }
        return Response.json(404, error("no discount banner"));
    }

    /** The CPF's vouchers; 404 while it has none. */
    private Response voucherOf(Request request, Matcher path) {
        JsonObject voucher = vouchers.get(String.valueOf(request.query().get("cpf")));
        if (voucher == null) {
            return Response.json(404, error("no voucher"));
        }
        JsonArray out = new JsonArray();
        out.add(voucher);
        return Response.json(200, out);
    }

    /** A catalog user's voucher, made once: a 17-digit code of the CPF, valid for the catalog's voucherDays. */
    private Response newVoucher(Request request, Matcher path) {
        String cpf = JsonParser.parseString(request.body()).getAsJsonObject().get("cpf").getAsString();
        boolean known = false;
        for (JsonElement u : catalog.getAsJsonArray("users")) {
            known |= cpf.equals(u.getAsJsonObject().get("document").getAsString());
        }
        if (!known) {
            return Response.json(404, error("unknown cpf"));
        }
        return Response.json(200, vouchers.computeIfAbsent(cpf, k -> {
            JsonObject o = new JsonObject();
            o.addProperty("description", "100" + k + String.format(Locale.ROOT, "%03d", vouchers.size() + 1));
            o.addProperty("expiration_date", java.time.LocalDate.now(java.time.ZoneOffset.UTC)
                    .plusDays(catalog.get("voucherDays").getAsInt()) + "T23:59:59.000Z");
            return o;
        }));
    }

    // --- Checkout: what the order form's buyer chose (profile e-mail, delivery, payment) and the order ---

    private final Map<String, JsonObject> checkouts = new ConcurrentHashMap<>();

    public JsonObject checkout(String orderFormId) {
        return checkouts.computeIfAbsent(orderFormId, k -> new JsonObject());
    }

    /** Ties the order form to the signed-in buyer's e-mail (header "email"). */
    private Response checkoutProfile(Request request, Matcher path) {
        JsonObject user = user(request.header("email"));
        if (user == null) {
            return Response.json(401, error("unknown buyer"));
        }
        checkout(path.group(1)).addProperty("email", user.get("email").getAsString());
        return cartOf(request, path);
    }

    private double itemsTotal(String orderFormId) {
        double total = 0;
        for (JsonObject line : cart(orderFormId)) {
            total += product(line.get("id").getAsString()).get("price").getAsDouble() * line.get("quantity").getAsInt();
        }
        return total;
    }

    /** A delivery option's price for this cart: free from its freeFrom total. */
    private double slaPrice(JsonObject sla, String orderFormId) {
        return sla.has("freeFrom") && itemsTotal(orderFormId) >= sla.get("freeFrom").getAsDouble() ? 0 : sla.get("price").getAsDouble();
    }

    private JsonObject chosenSla(String orderFormId) {
        JsonObject c = checkout(orderFormId);
        for (JsonElement e : catalog.getAsJsonArray("slas")) {
            if (c.has("sla") && e.getAsJsonObject().get("id").getAsString().equals(c.get("sla").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** What the order costs: the cart's total after coupons and with the chosen delivery. */
    private double orderTotal(String orderFormId) {
        return cartJson(orderFormId, "").get("totalValue").getAsDouble();
    }

    private JsonObject summaryItem(String type, String title, boolean selected, String description, String nextType) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("title", title);
        o.addProperty("editable", true);
        o.addProperty("selected", selected);
        o.addProperty("description", description);
        o.addProperty("nextType", nextType);
        return o;
    }

    public JsonArray summaryJson(String orderFormId) {
        JsonObject c = checkout(orderFormId);
        JsonObject user = c.has("email") ? user(c.get("email").getAsString()) : null;
        JsonObject a = c.has("address") ? c.getAsJsonObject("address") : user == null || !user.has("address") ? null : user.getAsJsonObject("address");
        String full = a == null ? null : a.get("street").getAsString() + ", " + a.get("number").getAsString() + " - "
                + a.get("neighborhood").getAsString() + ", " + a.get("city").getAsString() + "/" + a.get("state").getAsString()
                + " - " + a.get("postalCode").getAsString();
        JsonObject address = summaryItem("address", "Endereço", a != null, full == null ? "Informe o endereço" : full, "delivery");
        if (a != null) {
            JsonObject o = new JsonObject();
            o.addProperty("name", a.get("receiverName").getAsString());
            o.addProperty("address", full);
            address.add("address", o);
        }
        JsonObject sla = chosenSla(orderFormId);
        JsonObject delivery = summaryItem("delivery", "Entrega", sla != null, sla == null ? "Escolha a entrega" : sla.get("name").getAsString(), "payment");
        JsonArray slas = new JsonArray();
        for (JsonElement e : catalog.getAsJsonArray("slas")) {
            JsonObject s = e.getAsJsonObject(), o = new JsonObject();
            double price = slaPrice(s, orderFormId);
            o.addProperty("id", s.get("id").getAsString());
            o.addProperty("name", s.get("name").getAsString());
            o.addProperty("sla", s.get("id").getAsString());
            o.addProperty("shippingEstimate", s.get("days").getAsInt() + "bd");
            o.addProperty("shippingEstimateFormated", "em até " + s.get("days").getAsInt() + " dias úteis");
            o.addProperty("priceValue", price);
            o.addProperty("price", price == 0 ? "Grátis" : money(price));
            o.addProperty("priceFormated", price == 0 ? "Grátis" : money(price));
            o.addProperty("shippingEstimateDesc", "em até " + s.get("days").getAsInt() + " dias úteis");
            o.addProperty("selected", s == sla);
            slas.add(o);
        }
        JsonArray items = new JsonArray();
        for (JsonElement i : cartJson(orderFormId, "").getAsJsonArray("items")) {
            items.add(i);
        }
        JsonObject seller = new JsonObject();
        seller.addProperty("id", "1");
        seller.addProperty("name", "Loja");
        JsonObject options = new JsonObject();
        options.addProperty("itemIndex", 0);
        if (sla != null) {
            options.addProperty("selectedSla", sla.get("id").getAsString());
        }
        options.add("slas", slas);
        options.addProperty("isMarketPlace", false);
        JsonObject sellerGroup = new JsonObject();
        sellerGroup.add("seller", seller);
        sellerGroup.add("sellerInfo", seller);
        sellerGroup.add("deliveryOptions", options);
        sellerGroup.add("items", items);
        sellerGroup.addProperty("itemsSummary", items.size() + (items.size() == 1 ? " item" : " itens"));
        JsonArray sellers = new JsonArray();
        sellers.add(sellerGroup);
        JsonObject channel = new JsonObject();
        channel.addProperty("deliveryChannel", "homeDelivery");
        channel.addProperty("deliveryChannelName", "Receber em casa");
        channel.add("sellers", sellers);
        JsonArray deliveries = new JsonArray();
        deliveries.add(channel);
        delivery.add("delivery", deliveries);
        JsonObject payment = c.has("payment") ? c.getAsJsonObject("payment") : null;
        JsonObject pay = summaryItem("payment", "Pagamento", payment != null,
                payment == null ? "Escolha o pagamento" : payment.get("name").getAsString(), "");
        if (payment != null) {
            JsonArray list = new JsonArray();
            list.add(payment);
            pay.add("payment", list);
        }
        JsonArray out = new JsonArray();
        out.add(address);
        out.add(delivery);
        out.add(pay);
        return out;
    }

    private Response summary(Request request, Matcher path) {
        return Response.json(200, summaryJson(path.group(1)));
    }

    /** The delivery address the buyer chose or added at checkout: the summary shows it from then on. */
    private Response cartAddress(Request request, Matcher path) {
        JsonObject sent = JsonParser.parseString(request.body()).getAsJsonObject(), address = new JsonObject();
        for (String k : new String[] {"receiverName", "street", "number", "neighborhood", "city", "state", "postalCode"}) {
            if (!sent.has(k) || sent.get(k).isJsonNull() || sent.get(k).getAsString().isBlank()) {
                return Response.json(400, error("address without " + k));
            }
            address.addProperty(k, sent.get(k).getAsString());
        }
        checkout(path.group(1)).add("address", address);
        return Response.json(200, summaryJson(path.group(1)));
    }

    private Response chooseSla(Request request, Matcher path) {
        String sla = JsonParser.parseString(request.body()).getAsJsonObject().get("sla").getAsString();
        if (catalog.getAsJsonArray("slas").asList().stream().noneMatch(e -> e.getAsJsonObject().get("id").getAsString().equals(sla))) {
            return Response.json(400, error("unknown sla " + sla));
        }
        checkout(path.group(1)).addProperty("sla", sla);
        return Response.json(200, summaryJson(path.group(1)));
    }

    /** The payment systems offered: bank slip (6) and Pix (125); no saved cards. */
    private Response payments(Request request, Matcher path) {
        String id = path.group(1);
        JsonObject data = new JsonObject();
        data.add("availableAccounts", new JsonArray());
        JsonArray options = new JsonArray();
        double total = orderTotal(id);
        for (String[] m : new String[][] {{"bankInvoicePaymentGroup", "6"}, {"instantPaymentPaymentGroup", "125"}}) {
            JsonObject one = new JsonObject();
            one.addProperty("numberOfInstallments", 1);
            one.addProperty("value", total);
            one.addProperty("name", "1x de " + money(total));
            JsonArray installments = new JsonArray();
            installments.add(one);
            JsonObject option = new JsonObject();
            option.addProperty("paymentGroupName", m[0]);
            option.addProperty("paymentName", PAYMENT_NAMES.get(m[1]));
            option.addProperty("paymentSystem", m[1]);
            option.addProperty("value", total);
            option.add("installments", installments);
            options.add(option);
        }
        data.add("installmentOptions", options);
        data.add("giftCards", new JsonArray());
        data.addProperty("value", total);
        JsonObject o = new JsonObject();
        o.add("paymentData", data);
        o.add("totalizers", cartJson(id, "").get("totalizers"));
        return Response.json(200, o);
    }

    private static final Map<String, String> PAYMENT_NAMES = Map.of("6", "Boleto bancário", "125", "Pix", "2", "Vale-presente");

    /** The payments API (api.shop.example) takes a client token; the commerce API knows the buyer by the order form. */
    private boolean clientAuthorized(Request request) {
        return !request.host().equals("api.shop.example")
                || tokens.containsKey(String.valueOf(request.header("Authorization")).replaceFirst("^Bearer ", ""));
    }

    /** Keeps the first payment sent, for the order's total. */
    private Response savePayment(Request request, Matcher path) {
        String id = path.group(1);
        if (!clientAuthorized(request)) {
            return Response.json(401, error("invalid token"));
        }
        JsonArray sent = JsonParser.parseString(request.body()).getAsJsonObject().getAsJsonArray("payments");
        if (sent == null || sent.isEmpty()) {
            checkout(id).remove("payment");
            JsonObject o = cartJson(id, "");
            o.add("paymentData", new JsonObject());
            return Response.json(200, o);
        }
        String system = sent.get(0).getAsJsonObject().get("paymentSystem").getAsString();
        double total = orderTotal(id);
        JsonObject payment = new JsonObject();
        payment.addProperty("system", system);
        payment.addProperty("systemName", PAYMENT_NAMES.getOrDefault(system, "Cartão de crédito"));
        payment.addProperty("name", PAYMENT_NAMES.getOrDefault(system, "Cartão de crédito"));
        payment.addProperty("value", total);
        payment.addProperty("valueString", money(total));
        checkout(id).add("payment", payment);
        JsonObject data = new JsonObject();
        data.addProperty("paymentSystem", system);
        data.addProperty("value", total);
        JsonObject o = cartJson(id, "");
        o.add("paymentData", data);
        return Response.json(200, o);
    }

    /** The app's client-credentials token: a Basic client header and a client id are required. */
    private Response clientToken(Request request, Matcher path) {
        String auth = request.header("Authorization");
        JsonObject body = JsonParser.parseString(request.body()).getAsJsonObject();
        String client = body.has("client_id") ? body.get("client_id").getAsString() : "";
        if (auth == null || auth.isBlank() || client.isBlank()) {
            return Response.json(401, error("client authentication required"));
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, "client:" + client);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("token_type", "Bearer");
        o.addProperty("expires_in", 3600);
        return Response.json(200, o);
    }

    /**
     * Places the order of a complete checkout (buyer, delivery, payment) with a client token. A bank slip order is
     * placed unpaid with its slip line, a Pix order unpaid with its code; a card order only while payments are approved.
     */
    private Response placeOrder(Request request, Matcher path) {
        String id = path.group(1);
        if (!clientAuthorized(request)) {
            return Response.json(401, error("invalid token"));
        }
        JsonObject c = checkout(id);
        if (!c.has("email") || chosenSla(id) == null || !c.has("payment") || cart(id).isEmpty()) {
            return Response.json(200, cartJson(id, "Não foi possível finalizar: o pedido não está completo"));
        }
        String system = c.getAsJsonObject("payment").get("system").getAsString();
        if (!system.equals("6") && !system.equals("125") && !paymentsApproved) {
            return Response.json(200, cartJson(id, "Pagamento recusado: o pedido não foi confirmado"));
        }
        double total = orderTotal(id);
        String orderId = String.format(Locale.ROOT, "v%07d", 1000001 + catalog.getAsJsonArray("orders").size());
        JsonObject order = new JsonObject();
        order.addProperty("id", orderId);
        order.addProperty("email", c.get("email").getAsString());
        order.addProperty("status", system.equals("6") || system.equals("125") ? "payment-pending" : "payment-approved");
        JsonArray lines = new JsonArray();
        cart(id).forEach(lines::add);
        order.add("items", lines);
        order.addProperty("created", java.time.LocalDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.MINUTES).toString());
        order.add("sla", c.get("sla"));
        if (c.has("address")) order.add("address", c.get("address"));
        order.add("payment", c.get("payment"));
        catalog.getAsJsonArray("orders").add(order);
        JsonObject paid = new JsonObject();
        paid.addProperty("paymentSystem", system);
        paid.addProperty("value", total);
        JsonArray payments = new JsonArray();
        payments.add(paid);
        JsonObject slip = new JsonObject();
        if (system.equals("6")) {
            String digits = String.format(Locale.ROOT, "34191%s%010d", orderId.substring(1), Math.round(total * 100));
            slip.addProperty("bankIssuedInvoiceIdentificationNumber", digits);
            slip.addProperty("bankIssuedInvoiceIdentificationNumberFormatted", digits.replaceAll("(\\d{5})(?=\\d)", "$1 "));
        }
        JsonArray slipPayments = new JsonArray();
        slipPayments.add(slip);
        JsonObject transaction = new JsonObject();
        transaction.add("payments", slipPayments);
        JsonArray transactions = new JsonArray();
        transactions.add(transaction);
        JsonObject data = new JsonObject();
        data.add("payments", payments);
        data.add("transactions", transactions);
        JsonObject o = cartJson(id, "");
        o.addProperty("orderId", orderId);
        o.add("paymentData", data);
        if (inStore(request)) {
            o.add("deliveries", storeDeliveries(o.getAsJsonArray("items")));
        }
        if (system.equals("125")) {
            o.add("pix", pixJson(orderId, total));
        }
        return Response.json(200, o);
    }

    /** A Pix charge for the order: its EMV "copy and paste" payload (CRC16 checked), a QR image of it, 30 minutes to pay. */
    private JsonObject pixJson(String orderId, double total) {
        String account = emv("00", "br.gov.bcb.pix") + emv("01", "pix@store.example");
        String payload = emv("00", "01") + emv("26", account) + emv("52", "0000") + emv("53", "986")
                + emv("54", String.format(Locale.ROOT, "%.2f", total)) + emv("58", "BR") + emv("59", "LOJA")
                + emv("60", "SAO PAULO") + emv("62", emv("05", orderId)) + "6304";
        payload += String.format(Locale.ROOT, "%04X", crc16(payload.getBytes(StandardCharsets.UTF_8)));
        JsonObject o = new JsonObject();
        o.addProperty("code", payload);
        o.addProperty("qrCodeBase64Image", Base64.getEncoder().encodeToString(qrPng(payload)));
        o.addProperty("expiresSeconds", 1800);
        o.addProperty("paymentId", "pix-" + orderId);
        o.addProperty("transactionId", UUID.nameUUIDFromBytes(payload.getBytes(StandardCharsets.UTF_8)).toString());
        return o;
    }

    private static String emv(String id, String value) {
        return id + String.format(Locale.ROOT, "%02d", value.length()) + value;
    }

    /** CRC-16/CCITT-FALSE, as the Pix payload's last field. */
    static int crc16(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xFFFF;
    }

    private static byte[] qrPng(String text) {
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
            BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (com.google.zxing.WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private Response mergeCart(Request request, Matcher path) {
        List<JsonObject> lines = cart(path.group(1));
        for (JsonElement e : JsonParser.parseString(request.body()).getAsJsonObject().getAsJsonArray("items")) {
            String itemId = e.getAsJsonObject().get("id").getAsString();
            int dash = itemId.lastIndexOf('-');
            if (dash < 0 || product(itemId.substring(0, dash)) == null) {
                return Response.json(400, error("unknown item " + itemId));
            }
            if (lines.stream().noneMatch(l -> (l.get("id").getAsString() + "-" + l.get("size").getAsString()).equals(itemId))) {
                JsonObject line = new JsonObject();
                line.addProperty("id", itemId.substring(0, dash));
                line.addProperty("size", itemId.substring(dash + 1));
                line.addProperty("quantity", e.getAsJsonObject().get("quantity").getAsInt());
                lines.add(line);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("orderFormId", path.group(1));
        return Response.json(200, o);
    }

    /** Metres between two points (haversine). */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The catalog's stores within 20 km of the sent geolocation, nearest first. */
    private Response storesAround(Request request, Matcher path) {
        JsonObject at = JsonParser.parseString(request.body()).getAsJsonObject().getAsJsonObject("geolocation");
        double lat = Double.parseDouble(at.get("latitude").getAsString()), lng = Double.parseDouble(at.get("longitude").getAsString());
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement e : catalog.getAsJsonArray("stores")) {
            JsonObject s = e.getAsJsonObject();
            if (metres(lat, lng, s.get("latitude").getAsDouble(), s.get("longitude").getAsDouble()) <= 20_000) {
                near.add(s);
            }
        }
        near.sort(Comparator.comparingDouble(s -> metres(lat, lng, s.get("latitude").getAsDouble(), s.get("longitude").getAsDouble())));
        JsonArray out = new JsonArray();
        for (JsonObject s : near) {
            JsonObject o = new JsonObject();
            o.addProperty("name", s.get("name").getAsString());
            o.addProperty("description", s.get("id").getAsString());
            o.add("latitude", s.get("latitude"));
            o.add("longitude", s.get("longitude"));
            out.add(o);
        }
        return Response.json(200, out);
    }

    /** The measure guide of the asked category and measurement type. */
    private Response measureGuide(Request request, Matcher path) {
        String category = request.query().getOrDefault("category", "");
        String type = request.query().getOrDefault("measurementType", "");
        for (JsonElement e : catalog.getAsJsonArray("measureGuides")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("category").getAsString().equalsIgnoreCase(category) && g.get("measurementType").getAsString().equals(type)) {
                JsonObject o = g.deepCopy();
                o.remove("category");
                o.remove("measurementType");
                o.remove("tableUrl");
                return Response.json(200, o);
            }
        }
        return Response.json(404, error("no measure guide for " + category + "/" + type));
    }

    private JsonObject missionOf(long id) {
        for (JsonElement e : catalog.getAsJsonArray("missions")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The quiz at its field of the given index: the cover steps, that one field and the count. */
    static JsonObject quizzAt(JsonObject mission, int index) {
        JsonArray fields = mission.getAsJsonArray("fields");
        JsonObject o = new JsonObject();
        o.add("missionType", mission.get("missionType"));
        o.add("currentFieldId", fields.get(index).getAsJsonObject().get("id"));
        o.addProperty("totalFields", fields.size());
        // The app counts fields from 1 (its mapper takes one off): the cover and onboarding steps come before field 1.
        o.addProperty("currentField", index + 1);
        o.add("steps", mission.get("steps"));
        JsonArray one = new JsonArray();
        one.add(fields.get(index));
        o.add("fields", one);
        return o;
    }

    /** A mission from its id: a quiz opens at its first field. */
    private Response mission(Request request, Matcher path) {
        JsonObject mission = missionOf(Long.parseLong(path.group(1)));
        if (mission == null || !mission.has("fields")) {
            return Response.json(404, error("no quiz mission " + path.group(1)));
        }
        return Response.json(200, quizzAt(mission, 0));
    }

    /** The answers sent for each quiz, by member (or session) and mission: field id to its values. */
    private final Map<String, JsonObject> quizzAnswers = new ConcurrentHashMap<>();

    /**
     * An answered field: "proximo" keeps its values and moves to the next field ("anterior" back one); past the last
     * field, once every required field has its answer, the mission ends with its conclusion and badge and the member
     * (the sent sessionKey's) is credited with it. A required field needs a value.
     */
    private Response quizzStep(Request request, Matcher path) {
        JsonObject sent = JsonParser.parseString(request.body()).getAsJsonObject();
        JsonObject mission = missionOf(sent.get("missionId").getAsLong());
        if (mission == null || !mission.has("fields")) {
            return Response.json(404, error("no quiz mission " + sent.get("missionId")));
        }
        JsonArray fields = mission.getAsJsonArray("fields");
        JsonObject answer = sent.getAsJsonArray("fields").get(0).getAsJsonObject();
        int index = -1;
        for (int i = 0; i < fields.size(); i++) {
            if (fields.get(i).getAsJsonObject().get("id").getAsLong() == answer.get("id").getAsLong()) {
                index = i;
            }
        }
        if (index < 0) {
            return Response.json(400, error("field " + answer.get("id") + " is not in mission " + mission.get("id")));
        }
        boolean back = "anterior".equals(sent.get("direction").getAsString());
        JsonObject field = fields.get(index).getAsJsonObject();
        if (!back && field.has("required") && field.get("required").getAsBoolean() && answer.getAsJsonArray("values").isEmpty()) {
            return Response.json(400, error("field " + field.get("id") + " needs an answer"));
        }
        String session = sent.has("sessionKey") ? sent.get("sessionKey").getAsString() : "";
        JsonObject m = memberOfSession(session);
        JsonObject answers = quizzAnswers.computeIfAbsent((m == null ? session : m.get("document").getAsString()) + ":" + mission.get("id"), k -> new JsonObject());
        if (!back) {
            answers.add(field.get("id").getAsString(), answer.getAsJsonArray("values"));
        }
        int next = back ? Math.max(0, index - 1) : index + 1;
        for (int i = 0; next >= fields.size() && i < fields.size(); i++) {
            JsonObject f = fields.get(i).getAsJsonObject();
            if (f.has("required") && f.get("required").getAsBoolean() && !answers.has(f.get("id").getAsString())) {
                next = i;
            }
        }
        if (next < fields.size()) {
            return Response.json(200, quizzAt(mission, next));
        }
        quizzAnswers.remove((m == null ? session : m.get("document").getAsString()) + ":" + mission.get("id"));
        credit(m, mission);
        JsonObject done = new JsonObject();
        done.add("missionType", mission.get("missionType"));
        done.add("conclusion", mission.get("conclusion"));
        done.add("badge", mission.get("badge"));
        return Response.json(200, done);
    }

    /** The member whose gamification session that key is, or null. */
    private JsonObject memberOfSession(String key) {
        String email = key == null ? null : gameSessions.get(key);
        return email == null ? null : member(user(email).get("document").getAsString());
    }

    /** A member's mission done: kept as done, its likes (and badge) credited on the statement, once. */
    private void credit(JsonObject m, JsonObject mission) {
        if (m == null) {
            return;
        }
        synchronized (m) {
            if (m.getAsJsonArray("missionsDone").contains(mission.get("id"))) {
                return;
            }
            m.getAsJsonArray("missionsDone").add(mission.get("id"));
            java.time.LocalDateTime now = java.time.LocalDateTime.now(ZoneOffset.UTC);
            DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            JsonObject badge = mission.getAsJsonObject("badge"), emoji = new JsonObject(), entry = new JsonObject();
            emoji.add("idImage", badge.get("imageId"));
            emoji.add("name", badge.get("title"));
            JsonArray emojis = new JsonArray();
            emojis.add(emoji);
            entry.addProperty("itemType", "emoji");
            entry.addProperty("statementNumber", String.valueOf(2000 + m.getAsJsonArray("statement").size()));
            entry.addProperty("updateDate", now.format(format));
            entry.add("quantityPoints", mission.get("likes"));
            entry.addProperty("pointsSituation", "Creditado");
            entry.addProperty("pointsExpirationDate", now.plusYears(1).format(format));
            entry.add("emojis", emojis);
            m.getAsJsonArray("statement").add(entry);
        }
    }

    /** A scanned QR code ("dadosQRCode") of the mission ends it with its conclusion and badge; another code is refused. */
    private Response qrCodeFound(Request request, Matcher path) {
        JsonObject sent = JsonParser.parseString(request.body()).getAsJsonObject();
        JsonObject mission = missionOf(sent.get("missionID").getAsLong());
        String code = null;
        for (JsonElement f : sent.getAsJsonArray("fields")) {
            if ("dadosQRCode".equals(f.getAsJsonObject().get("name").getAsString())) {
                code = f.getAsJsonObject().getAsJsonArray("values").get(0).getAsJsonObject().get("value").getAsString();
            }
        }
        if (mission == null || !mission.has("qrCodes") || !mission.getAsJsonArray("qrCodes").contains(new com.google.gson.JsonPrimitive(String.valueOf(code)))) {
            return Response.json(404, error("QR code " + code + " is not in this mission"));
        }
        credit(memberOfSession(sent.has("sessionKey") ? sent.get("sessionKey").getAsString() : request.header("sessionKey")), mission);
        JsonObject o = new JsonObject();
        o.add("steps", new JsonArray());
        o.add("conclusion", mission.get("conclusion"));
        o.add("badge", mission.get("badge"));
        return Response.json(200, o);
    }

    /** The recycling tutorials seen, by member and mission ("document:id"). */
    private final java.util.Set<String> tutorialsSeen = ConcurrentHashMap.newKeySet();

    /**
     * A mission's step as its screens send it (values: key "3" a QR code; "value" "S" a step done). A code the mission
     * hides ends it with its badge, credited to the member; another is refused. A step done ends the friends' mission
     * once its count of friends took up the invitation (else refused), and is the recycling mission's tutorial seen.
     */
    private Response missionQrCode(Request request, Matcher path) {
        JsonObject sent = JsonParser.parseString(request.body()).getAsJsonObject();
        JsonObject mission = sent.has("id") ? missionOf(sent.get("id").getAsLong()) : null, m = sessionMember(request);
        JsonElement code = null;
        boolean step = false;
        for (JsonElement v : sent.has("values") ? sent.getAsJsonArray("values") : new JsonArray()) {
            code = v.getAsJsonObject().has("3") ? v.getAsJsonObject().get("3") : code;
            step |= v.getAsJsonObject().has("value") && "S".equals(v.getAsJsonObject().get("value").getAsString());
        }
        if (mission != null && code == null && step && m != null && !mission.has("invites")) {
            tutorialsSeen.add(m.get("document").getAsString() + ":" + mission.get("id"));
            return Response.json(200, new JsonObject());
        }
        if (mission == null || code == null && !(step && mission.has("invites") && invitesAccepted(m) >= mission.get("invites").getAsInt())) {
            return Response.json(422, error("mission " + sent.get("id") + " is not done"));
        }
        if (code != null && (!mission.has("qrCodes") || !mission.getAsJsonArray("qrCodes").contains(code))) {
            return Response.json(404, error("QR code " + code + " is not in this mission"));
        }
        credit(m, mission);
        JsonObject o = new JsonObject();
        o.add("done", mission.get("conclusion"));
        o.add("badge", mission.get("badge"));
        if (mission.has("voucher")) {
            o.add("voucher", mission.get("voucher")); // the mission's reward
        }
        return Response.json(200, o);
    }

    /** The push of the asked store (storeId), with the user's name (userName) and the store in its data. */
    private Response storePush(Request request, Matcher path) {
        String store = request.query().getOrDefault("storeId", "");
        for (JsonElement e : catalog.getAsJsonArray("storePushes")) {
            JsonObject push = e.getAsJsonObject();
            if (push.get("store").getAsString().equals(store)) {
                JsonObject o = new JsonObject(), data = new JsonObject();
                o.add("title", push.get("title"));
                o.add("body", push.get("body"));
                data.addProperty("name", request.query().getOrDefault("userName", ""));
                data.addProperty("store", store);
                o.add("data", data);
                return Response.json(200, o);
            }
        }
        return Response.json(404, error("no push for store " + store));
    }

    // --- Password reset: the access key goes to the user's e-mail (kept here for the tests to read) ---

    private Response userExists(Request request, Matcher path) {
        JsonObject o = new JsonObject();
        o.addProperty("exists", user(request.query().get("email")) != null);
        return Response.json(200, o);
    }

    /** Sets the sent password when the access key is the one last sent to that e-mail; the key is then spent. */
    private Response sendPassword(Request request, Matcher path) {
        JsonObject sent = JsonParser.parseString(request.body()).getAsJsonObject();
        String email = sent.get("email").getAsString();
        JsonObject user = user(email), o = new JsonObject();
        boolean valid = user != null && sent.has("accessKey")
                && accessKeys.remove(email.toLowerCase(Locale.ROOT), sent.get("accessKey").getAsString());
        o.addProperty("success", valid);
        if (valid) {
            user.addProperty("password", sent.get("password").getAsString());
        } else {
            o.addProperty("message", "Código inválido");
        }
        return Response.json(200, o);
    }

    // --- Addresses: each signed-in user's list, kept here; the postal codes come from the catalog ---

    private final Map<String, List<JsonObject>> addresses = new ConcurrentHashMap<>();

    /** The saved addresses of a user (by e-mail): at first the catalog user's own address, if it has one. */
    public List<JsonObject> addresses(String email) {
        return addresses.computeIfAbsent(email.toLowerCase(Locale.ROOT), k -> {
            List<JsonObject> list = new ArrayList<>();
            JsonObject user = user(email);
            if (user != null && user.has("address")) {
                list.add(address(user.getAsJsonObject("address"), "a-" + Integer.toHexString(k.hashCode()), true));
            }
            return list;
        });
    }

    /** An address as the list keeps it: the sent fields ("" for those not sent), under that id. */
    private static JsonObject address(JsonObject sent, String id, boolean selected) {
        JsonObject address = new JsonObject();
        address.addProperty("addressId", id);
        for (String k : new String[] {"receiverName", "postalCode", "street", "number", "complement", "neighborhood",
                "city", "state", "country", "addressName", "addressType"}) {
            address.addProperty(k, sent.has(k) ? sent.get(k).getAsString() : "");
        }
        address.addProperty("selected", selected);
        return address;
    }

    private final java.util.Set<String> endedTokens = ConcurrentHashMap.newKeySet();

    /** Ends the user's signed-in sessions on the server side (as their expiry would): their tokens then answer 440. */
    public void expireSessions(String email) {
        tokens.entrySet().removeIf(e -> e.getValue().equalsIgnoreCase(email) && endedTokens.add(e.getKey()));
    }

    /** Revokes the user's signed-in sessions on the server side: their tokens then answer 401, as ones it never issued. */
    public void revokeSessions(String email) {
        tokens.values().removeIf(email::equalsIgnoreCase);
    }

    /** 440 (session expired) for a token whose session has ended, else 401. */
    private Response notSignedIn(Request request) {
        for (String header : new String[] {"Authorization", "token"}) {
            String sent = request.header(header);
            if (sent != null && endedTokens.contains(sent.replaceFirst("^Bearer ", ""))) {
                return Response.json(440, error("session expired"));
            }
        }
        return Response.json(401, error("invalid token"));
    }

    private Response addressList(Request request, Matcher path) {
        JsonObject user = userOf(request);
        if (user == null) {
            return notSignedIn(request);
        }
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        addresses(user.get("email").getAsString()).forEach(list::add);
        o.add("availableAddress", list);
        return Response.json(200, o);
    }

    /** Adds (POST, with a new id) or replaces (PUT, by id) the sent address. */
    private Response addressSave(Request request, Matcher path) {
        JsonObject user = userOf(request);
        if (user == null) {
            return notSignedIn(request);
        }
        JsonObject sent = JsonParser.parseString(request.body()).getAsJsonObject();
        boolean update = path.groupCount() > 0;
        JsonObject address = address(sent, update ? path.group(1) : UUID.randomUUID().toString().substring(0, 8),
                sent.has("selected") && sent.get("selected").getAsBoolean());
        List<JsonObject> list = addresses(user.get("email").getAsString());
        synchronized (list) {
            if (update && !list.removeIf(a -> a.get("addressId").equals(address.get("addressId")))) {
                return Response.json(404, error("address not found: " + path.group(1)));
            }
            list.add(address);
        }
        return Response.json(200, address);
    }

    private Response addressDelete(Request request, Matcher path) {
        JsonObject user = userOf(request);
        if (user == null) {
            return notSignedIn(request);
        }
        List<JsonObject> list = addresses(user.get("email").getAsString());
        synchronized (list) {
            if (!list.removeIf(a -> a.get("addressId").getAsString().equals(path.group(1)))) {
                return Response.json(404, error("address not found: " + path.group(1)));
            }
        }
        return Response.json(200, new JsonObject());
    }

    private Response postalCode(Request request, Matcher path) {
        String digits = path.group(1).replace("-", "");
        for (JsonElement p : catalog.getAsJsonArray("postalCodes")) {
            if (p.getAsJsonObject().get("postalCode").getAsString().replace("-", "").equals(digits)) {
                return Response.json(200, p);
            }
        }
        return Response.json(200, error("CEP não encontrado"));
    }

    // --- The payment module's sign-in: CPF and the app password, encrypted as the module encrypts it ---

    /** A native stand-in value (cea-pay-native-lib.F): the system property, else the -Dnative.values file's line. */
    private static String payNative(String f) throws IOException {
        String key = "cea-pay-native-lib." + f, value = System.getProperty(key);
        if (value == null && System.getProperty("native.values") != null) {
            java.util.Properties p = new java.util.Properties();
            try (InputStream in = new FileInputStream(System.getProperty("native.values"))) {
                p.load(in);
            }
            value = p.getProperty(key);
        }
        return value == null ? "" : value;
    }

    /** The module's password encryption undone: AES/CBC, zero IV, key PBKDF2-SHA256 of the native e() salted with the CPF. */
    private static String payDecrypt(String encrypted, String cpf) throws IOException {
        try {
            javax.crypto.SecretKeyFactory f = javax.crypto.SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
            byte[] key = f.generateSecret(new javax.crypto.spec.PBEKeySpec(payNative("e").toCharArray(), cpf.getBytes(StandardCharsets.UTF_8), 65536, 256)).getEncoded();
            javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5PADDING");
            c.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(key, "AES"), new javax.crypto.spec.IvParameterSpec(new byte[16]));
            return new String(c.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
        } catch (java.security.GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private Response payLogin(Request request, Matcher path) throws IOException {
        JsonObject body = JsonParser.parseString(request.body()).getAsJsonObject();
        String cpf = body.has("cpf") ? body.get("cpf").getAsString() : "";
        JsonObject card = payCardOf(cpf), holder = payHolderOf(cpf);
        if (card != null && holder.has("email") && body.has("senhaCriptografada")
                && card.get("appPassword").getAsString().equals(payDecrypt(body.get("senhaCriptografada").getAsString(), cpf))) {
            String token = Base64.getEncoder().encodeToString(("standin:pay:" + UUID.randomUUID()).getBytes(StandardCharsets.UTF_8));
            tokens.put(token, holder.get("email").getAsString());
            JsonObject o = new JsonObject();
            o.addProperty("access_token", token);
            o.addProperty("token_type", "Bearer");
            o.addProperty("expires_in", 3600);
            o.addProperty("refresh_token", payRefreshTokenFor(token));
            return Response.json(200, o);
        }
        JsonObject e = error("CPF ou senha inválidos");
        e.addProperty("error", "invalid_grant");
        e.addProperty("status", 400);
        return Response.json(400, e);
    }

    /** The signed-in card holder, with where the app sends them after sign-in (the card's clientStatus). */
    private Response payUser(Request request, Matcher path) {
        JsonObject user = payHolder(request), card = payCard(request);
        if (card == null) {
            return Response.json(401, error("not signed in"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("cpf", card.get("document").getAsString());
        o.addProperty("nome", user.get("name").getAsString());
        o.addProperty("email", user.get("email").getAsString());
        o.addProperty("cartao", card.get("cardNumber").getAsString());
        // The holder's ids: the person by the CPF's base number, the card account by the card number's last digits.
        o.addProperty("idPessoa", Integer.parseInt(card.get("document").getAsString().substring(0, 9)));
        o.addProperty("idConta", Integer.parseInt(card.get("cardNumber").getAsString().replace(" ", "").substring(7)));
        o.addProperty("statusCliente", card.get("clientStatus").getAsString());
        o.addProperty("bloqueioAppPay", false);
        o.addProperty("perguntaAvaliacao", card.has("askReview") && card.get("askReview").getAsBoolean()); // until the holder reviews
        return Response.json(200, o);
    }

    private Response payValidate(Request request, Matcher path) {
        return payCard(request) == null ? Response.json(401, error("not signed in")) : new Response(204, "application/json", new byte[0]);
    }

    /** A term by its id (idTermo); with none given, the terms of use (the first). */
    private Response payTerm(Request request, Matcher path) {
        String id = request.query().getOrDefault("idTermo", "");
        for (JsonElement t : catalog.getAsJsonArray("payTerms")) {
            JsonObject term = t.getAsJsonObject();
            if (id.isEmpty() || term.get("id").getAsString().equals(id)) {
                JsonObject o = new JsonObject();
                o.add("idTermo", term.get("id"));
                o.add("titulo", term.get("title"));
                o.add("mensagem", term.get("message"));
                return Response.json(200, o);
            }
        }
        return Response.json(404, error("no term " + id));
    }

    /** An information page by its id (the module's generic info screens). */
    private Response payInfoPage(Request request, Matcher path) {
        for (JsonElement p : catalog.getAsJsonArray("payInfoPages")) {
            JsonObject page = p.getAsJsonObject();
            if (page.get("id").getAsString().equals(path.group(1))) {
                JsonObject o = new JsonObject();
                o.add("titulo", page.get("title"));
                o.add("texto", page.get("text"));
                o.add("link", page.get("link"));
                return Response.json(200, o);
            }
        }
        return Response.json(404, error("no page " + path.group(1)));
    }

    // --- Product page: reviews, shipping simulation, cart items, wishlist ---

    private List<JsonObject> reviews(String productId) {
        List<JsonObject> out = new ArrayList<>();
        if (catalog.has("reviews")) {
            catalog.getAsJsonArray("reviews").forEach(r -> {
                if (productId == null || r.getAsJsonObject().get("product").getAsString().equals(productId)) {
                    out.add(r.getAsJsonObject());
                }
            });
        }
        return out;
    }

    private static JsonObject rate(List<JsonObject> reviews) {
        JsonObject rate = new JsonObject();
        rate.addProperty("average", Math.round(reviews.stream().mapToInt(r -> r.get("rate").getAsInt()).average().orElse(0) * 10) / 10.0);
        rate.addProperty("count", reviews.size());
        return rate;
    }

    /** The product's rating (average, count, share that recommend it) beside the store's, over all reviews. */
    private Response productReview(Request request, Matcher path) {
        if (product(path.group(1)) == null) {
            return Response.json(404, error("no product " + path.group(1)));
        }
        List<JsonObject> reviews = reviews(path.group(1));
        JsonObject o = new JsonObject(), product = new JsonObject(), store = new JsonObject();
        product.addProperty("id", Integer.parseInt(path.group(1)));
        product.addProperty("enable_photo_opinions", false);
        product.add("rate", rate(reviews));
        long recommend = reviews.stream().filter(r -> r.get("recommend").getAsBoolean()).count();
        product.addProperty("recommend_percentage", reviews.isEmpty() ? 0 : (int) (100 * recommend / reviews.size()));
        o.add("product", product);
        store.add("rate", rate(reviews(null)));
        o.add("store", store);
        JsonArray sortables = new JsonArray();
        for (String[] s : new String[][]{{"recent", "Mais recentes"}, {"rate", "Melhor avaliadas"}}) {
            JsonObject sortable = new JsonObject();
            sortable.addProperty("key", s[0]);
            sortable.addProperty("label", s[1]);
            sortables.add(sortable);
        }
        o.add("sortables", sortables);
        return Response.json(200, o);
    }

    /** The likes and unlikes of each opinion ("<opinion id>:like"). */
    private final Map<String, Integer> votes = new ConcurrentHashMap<>();

    private Response voteOpinion(Request request, Matcher path) {
        JsonObject review = reviews(path.group(1)).stream().filter(r -> r.get("id").getAsString().equals(path.group(2))).findFirst().orElse(null);
        JsonElement vote = JsonParser.parseString(request.body()).getAsJsonObject().get(path.group(3));
        if (review == null || vote == null) {
            return Response.json(404, error("no opinion " + path.group(2) + " of product " + path.group(1)));
        }
        votes.merge(path.group(2) + ":" + path.group(3), vote.getAsBoolean() ? 1 : -1, (a, b) -> Math.max(0, a + b));
        return new Response(204, "application/json; charset=utf-8", new byte[0]);
    }

    /** A page (page from 1, size a page) of the product's opinions, newest first or best rated first (sort=rate). */
    private Response productOpinions(Request request, Matcher path) {
        List<JsonObject> reviews = reviews(path.group(1));
        Comparator<JsonObject> order = "rate".equals(request.query().get("sort"))
                ? Comparator.comparing((JsonObject r) -> r.get("rate").getAsInt()).reversed()
                : Comparator.comparing((JsonObject r) -> r.get("date").getAsString()).reversed();
        reviews.sort(order);
        int page = Math.max(1, Integer.parseInt(request.query().getOrDefault("page", "1")));
        int size = Math.max(1, Integer.parseInt(request.query().getOrDefault("size", "10")));
        JsonArray opinions = new JsonArray();
        for (JsonObject r : reviews.subList(Math.min(reviews.size(), (page - 1) * size), Math.min(reviews.size(), page * size))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", r.get("id").getAsString());
            o.addProperty("username", r.get("user").getAsString());
            o.addProperty("description", r.get("text").getAsString());
            o.addProperty("rate", r.get("rate").getAsInt());
            o.addProperty("is_recommend", r.get("recommend").getAsBoolean());
            o.addProperty("created_at", r.get("date").getAsString());
            o.addProperty("like_count", votes.getOrDefault(r.get("id").getAsString() + ":like", 0));
            o.addProperty("unlike_count", votes.getOrDefault(r.get("id").getAsString() + ":unlike", 0));
            opinions.add(o);
        }
        JsonObject pageable = new JsonObject(), o = new JsonObject();
        pageable.addProperty("page", page);
        pageable.addProperty("total_items", reviews.size());
        pageable.addProperty("max_page", Math.max(1, (reviews.size() + size - 1) / size));
        o.add("opinions", opinions);
        o.add("pageable", pageable);
        return Response.json(200, o);
    }

    /** The stock of a catalog item ("<product>-<size>"); -1 for no such item. */
    private int stock(String itemId) {
        int dash = itemId == null ? -1 : itemId.lastIndexOf('-');
        JsonObject p = dash < 0 ? null : product(itemId.substring(0, dash));
        JsonObject sizes = p == null ? null : p.getAsJsonObject("sizes");
        String size = dash < 0 ? null : itemId.substring(dash + 1);
        return sizes == null || !sizes.has(size) ? -1 : sizes.get(size).getAsInt();
    }

    /**
     * Delivery options for a postal code (8 digits) and items in stock: normal (R$ 9,90; 3 working days plus the
     * postal code's region, its first digit) and express (R$ 19,90; 2 working days, free from R$ 199,90 of items).
     */
    private Response simulateShipping(Request request, Matcher path) {
        JsonObject in = JsonParser.parseString(request.body()).getAsJsonObject();
        String cep = in.get("postalCode").getAsString().replaceAll("\\D", "");
        JsonObject o = new JsonObject();
        JsonArray slas = new JsonArray();
        o.add("slas", slas);
        if (cep.length() != 8) {
            o.addProperty("message", "CEP inválido");
            return Response.json(200, o);
        }
        double items = 0;
        JsonArray sent = in.has("items") ? in.getAsJsonArray("items") : new JsonArray();
        if (!in.has("items")) { // the cart sends its order form: its lines are simulated
            for (JsonObject line : cart(in.get("orderFormId").getAsString())) {
                JsonObject item = new JsonObject();
                item.addProperty("id", line.get("id").getAsString() + "-" + line.get("size").getAsString());
                item.add("quantity", line.get("quantity"));
                sent.add(item);
            }
        }
        for (JsonElement e : sent) {
            JsonObject item = e.getAsJsonObject();
            String id = item.has("id") && !item.get("id").isJsonNull() ? item.get("id").getAsString() : null;
            int quantity = item.get("quantity").getAsInt();
            if (stock(id) < quantity) {
                o.addProperty("message", "Produto indisponível para entrega");
                return Response.json(200, o);
            }
            items += product(id.substring(0, id.lastIndexOf('-'))).get("price").getAsDouble() * quantity;
        }
        int region = cep.charAt(0) - '0';
        Object[][] options = {{"Normal", 3 + region, 9.90}, {"Expressa", 2, items >= 199.90 ? 0.0 : 19.90}};
        for (Object[] option : options) {
            JsonObject sla = new JsonObject();
            sla.addProperty("sla", (String) option[0]);
            sla.addProperty("name", (String) option[0]);
            sla.addProperty("selected", slas.size() == 0);
            sla.addProperty("shippingEstimate", option[1] + "bd");
            sla.addProperty("shippingEstimateDesc", "Em até " + option[1] + " dias úteis");
            sla.addProperty("price", (Double) option[2]);
            sla.addProperty("priceText", (Double) option[2] == 0 ? "Grátis" : money((Double) option[2]));
            sla.addProperty("sellerName", "Loja");
            slas.add(sla);
        }
        return Response.json(200, o);
    }

    /** A new, empty order form. */
    private Response newCart(Request request, Matcher path) {
        String id = UUID.randomUUID().toString().replace("-", "");
        cart(id);
        return Response.json(200, cartJson(id, ""));
    }

    /** Adds (POST) or sets the quantity of (PUT) one catalog item ("<product>-<size>") in the order form, within its stock. */
    private Response cartItem(Request request, Matcher path) {
        String id = path.group(1);
        JsonObject in = JsonParser.parseString(request.body()).getAsJsonObject();
        JsonObject item = in.has("item") ? in.getAsJsonObject("item") : in;
        String itemId = item.get("itemId").getAsString();
        int quantity = item.get("quantity").getAsInt();
        if (stock(itemId) < quantity) {
            return Response.json(200, cartJson(id, "Quantidade indisponível"));
        }
        int dash = itemId.lastIndexOf('-');
        List<JsonObject> lines = cart(id);
        synchronized (lines) {
            lines.removeIf(l -> (l.get("id").getAsString() + "-" + l.get("size").getAsString()).equals(itemId));
            JsonObject line = new JsonObject();
            line.addProperty("id", itemId.substring(0, dash));
            line.addProperty("size", itemId.substring(dash + 1));
            line.addProperty("quantity", quantity);
            lines.add(line);
        }
        return Response.json(200, cartJson(id, ""));
    }

    /** Removes one line ("<product>-<size>") from the order form. */
    private Response cartItemRemove(Request request, Matcher path) {
        List<JsonObject> lines = cart(path.group(1));
        synchronized (lines) {
            if (!lines.removeIf(l -> (l.get("id").getAsString() + "-" + l.get("size").getAsString()).equals(path.group(2)))) {
                return Response.json(200, cartJson(path.group(1), "Item não encontrado na sacola"));
            }
        }
        return Response.json(200, cartJson(path.group(1), ""));
    }

    private final Map<String, List<Integer>> wishlists = new ConcurrentHashMap<>();

    /** The signed-in user's wishlist (one list, id from the email): read (GET), add to (POST) or remove from (DELETE). */
    private Response wishlist(Request request, Matcher path) {
        JsonObject user = userOf(request);
        if (user == null) {
            return Response.json(401, error("invalid token"));
        }
        String email = user.get("email").getAsString();
        List<Integer> ids = wishlists.computeIfAbsent(email, k -> new ArrayList<>());
        synchronized (ids) {
            if (!request.method().equals("GET")) {
                for (JsonElement e : JsonParser.parseString(request.body()).getAsJsonObject().getAsJsonArray("products")) {
                    ids.remove(Integer.valueOf(e.getAsInt()));
                    if (request.method().equals("POST")) {
                        ids.add(e.getAsInt());
                    }
                }
            }
            JsonObject list = new JsonObject();
            list.addProperty("idList", "wl-" + Integer.toHexString(email.hashCode()));
            JsonArray products = new JsonArray();
            for (int productId : ids) {
                JsonObject p = product(String.valueOf(productId));
                JsonObject o = new JsonObject();
                o.addProperty("productId", productId);
                if (p != null) {
                    o.addProperty("productName", p.get("name").getAsString());
                    o.addProperty("price", p.get("price").getAsDouble());
                    o.addProperty("listPrice", p.get("oldPrice").getAsDouble());
                    o.addProperty("imageUrl", "https://images.store.example/products/" + productId + ".png");
                    o.addProperty("priceDescriptionHtml", "<b>" + money(p.get("price").getAsDouble()) + "</b>");
                }
                products.add(o);
            }
            list.add("products", products);
            JsonArray out = new JsonArray();
            out.add(list);
            return Response.json(200, out);
        }
    }

    /**
     * Pick up in store: the catalog's stores near the sent place, when every sent item is in stock. A postal code
     * names its state by its first digit (0-1 SP, 2 RJ, as the Brazilian ranges begin); coordinates take the stores
     * within 50 km. Each store is ready in 2 working days.
     */
    private Response pickupStores(Request request, Matcher path) {
        JsonObject in = JsonParser.parseString(request.body()).getAsJsonObject();
        JsonObject where = in.getAsJsonObject("location");
        String cep = where.has("postalCode") ? where.get("postalCode").getAsString().replaceAll("\\D", "") : null;
        boolean inStock = in.has("items") && !in.get("items").isJsonNull();
        if (inStock) {
            for (JsonElement e : in.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                inStock &= stock(item.get("id").getAsString()) >= item.get("quantity").getAsInt();
            }
        }
        JsonArray stores = new JsonArray();
        for (JsonElement e : catalog.getAsJsonArray("stores")) {
            JsonObject st = e.getAsJsonObject();
            boolean near;
            if (cep != null) {
                String state = cep.isEmpty() ? "" : cep.charAt(0) <= '1' ? "SP" : cep.charAt(0) == '2' ? "RJ" : "";
                near = st.get("state").getAsString().equals(state);
            } else {
                double lat = Math.toRadians(where.get("latitude").getAsDouble()), lon = Math.toRadians(where.get("longitude").getAsDouble());
                double slat = Math.toRadians(st.get("latitude").getAsDouble()), slon = Math.toRadians(st.get("longitude").getAsDouble());
                double km = 6371 * Math.acos(Math.min(1, Math.sin(lat) * Math.sin(slat) + Math.cos(lat) * Math.cos(slat) * Math.cos(lon - slon)));
                near = km <= 50;
            }
            if (inStock && near) {
                JsonObject o = new JsonObject(), address = new JsonObject();
                o.addProperty("id", st.get("id").getAsString());
                o.addProperty("name", st.get("name").getAsString());
                o.addProperty("shippingDescription", "Pronto para retirar em 2 dias úteis");
                o.addProperty("btnText", "Retirar nesta loja");
                address.addProperty("city", st.get("city").getAsString());
                address.addProperty("state", st.get("state").getAsString());
                o.add("address", address);
                stores.add(o);
            }
        }
        JsonObject option = new JsonObject(), info = new JsonObject(), o = new JsonObject();
        option.addProperty("id", "retire_na_loja");
        option.addProperty("description", "Retire na loja");
        option.add("stores", stores);
        info.addProperty("title", "Retire na loja");
        info.addProperty("text", "Retire sem custo de frete.");
        option.add("info", info);
        JsonArray options = new JsonArray();
        if (!stores.isEmpty()) {
            options.add(option);
        }
        o.addProperty("name", "Retire na loja");
        o.add("options", options);
        if (cep != null) {
            o.addProperty("cep", cep);
        }
        return Response.json(200, o);
    }

    /**
     * The legacy product list: the catalog filtered by the search's query string (vtexSearch: "ft" a text in the name,
     * "fq=C:/<department id>/" a department) or by text, and by the filter screen's choices (categories, filters),
     * cheapest first with orderBy=OrderByPriceASC.
     */
    private Response legacyProducts(Request request, Matcher path) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : products()) {
            if (legacyMatches(p, request.query().getOrDefault("vtexSearch", ""), request.query().get("text"))
                    && legacyChosen(p, request)) {
                found.add(p);
            }
        }
        if ("OrderByPriceASC".equals(request.query().get("orderBy"))) {
            found.sort(Comparator.comparing((JsonObject p) -> p.get("price").getAsDouble()));
        }
        JsonArray out = new JsonArray();
        for (JsonObject p : found) {
            JsonObject o = new JsonObject();
            o.addProperty("productId", Integer.parseInt(p.get("id").getAsString()));
            o.addProperty("productName", p.get("name").getAsString());
            o.addProperty("price", p.get("price").getAsDouble());
            o.addProperty("listPrice", p.get("oldPrice").getAsDouble());
            o.addProperty("priceDescriptionHtml", (discount(p) > 0 ? "<s>" + money(p.get("oldPrice").getAsDouble()) + "</s> " : "")
                    + "<b>" + money(p.get("price").getAsDouble()) + "</b>");
            o.addProperty("imageUrl", "https://images.store.example/products/" + p.get("id").getAsString() + ".png");
            o.addProperty("departmentName", department(p.get("department").getAsString()).get("name").getAsString());
            o.addProperty("categoryName", p.get("category").getAsString());
            o.addProperty("shareLink", "https://www.store.example" + link(p));
            out.add(o);
        }
        JsonArray sortables = new JsonArray();
        for (String[] s : new String[][]{{"MENOR PREÇO", "OrderByPriceASC"}}) {
            JsonObject sortable = new JsonObject();
            sortable.addProperty("label", s[0]);
            sortable.addProperty("value", s[1]);
            sortables.add(sortable);
        }
        JsonObject o = new JsonObject();
        o.add("products", out);
        o.addProperty("total", found.size());
        o.add("sortables", sortables);
        return Response.json(200, o);
    }

    /** A heartbeat configuration file from the catalog; its ETag is made from the body, and a matching If-None-Match gets 304. */
    private Response heartbeatFile(Request request, Matcher path) {
        byte[] body = catalog.getAsJsonObject("heartbeatFiles").get(path.group(2) + ".json").toString().getBytes(StandardCharsets.UTF_8);
        String etag = "\"" + UUID.nameUUIDFromBytes(body) + "\"";
        request.exchange().getResponseHeaders().set("ETag", etag);
        if (etag.equals(request.header("If-None-Match"))) {
            return new Response(304, "application/json; charset=utf-8", new byte[0]);
        }
        return new Response(200, "application/json; charset=utf-8", body);
    }

    /** A heartbeat event: the body is "3|key=value|…" (the SDK's RequestParams); its fields are kept for the tests. */
    private Response heartbeatEvent(Request request, Matcher path) {
        JsonObject event = new JsonObject();
        event.addProperty("environment", path.group(1));
        String[] fields = request.body().split("\\|");
        for (int i = 1; i < fields.length; i++) {
            int eq = fields[i].indexOf('=');
            if (eq < 1) {
                return Response.json(400, error("bad field: " + fields[i]));
            }
            event.addProperty(fields[i].substring(0, eq), fields[i].substring(eq + 1));
        }
        synchronized (this) {
            heartbeatEvents.add(event);
        }
        return Response.json(200, new JsonObject());
    }

    public synchronized List<JsonObject> heartbeatEvents() {
        return new ArrayList<>(heartbeatEvents);
    }
    // --- Self-checkout ---

    private boolean inStore(Request request) {
        String store = String.valueOf(request.header("sigla-store"));
        return catalog.getAsJsonArray("stores").asList().stream().anyMatch(e -> e.getAsJsonObject().get("id").getAsString().equals(store));
    }

    /** A self-checkout order's items, taken in the store: its one store delivery. */
    private static JsonObject storeDeliveries(JsonArray cartItems) {
        JsonArray items = new JsonArray();
        for (JsonElement e : cartItems) {
            JsonObject i = new JsonObject();
            i.add("id", e.getAsJsonObject().get("itemId"));
            i.add("imageUrl", e.getAsJsonObject().get("imageUrl"));
            items.add(i);
        }
        JsonObject seller = new JsonObject();
        seller.addProperty("sellerName", "Loja");
        seller.add("items", items);
        JsonArray store = new JsonArray();
        store.add(seller);
        JsonObject deliveries = new JsonObject();
        deliveries.add("store", store);
        return deliveries;
    }

    private Response newStoreCart(Request request, Matcher path) {
        if (!inStore(request)) {
            return Response.json(403, error("no store"));
        }
        return Response.json(200, cartJson("sc-" + UUID.randomUUID(), ""));
    }

    private Response storeCart(Request request, Matcher path) {
        return inStore(request) ? cartOf(request, path) : Response.json(403, error("no store"));
    }

    /** A placed order's payment (its status as the payments websocket gives it): approved, canceled, or still waiting. */
    private Response storeOrderStatus(Request request, Matcher path) {
        String status = paymentStatus(path.group(1));
        if (status.equals("not-found")) {
            return Response.json(404, error("unknown order"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("orderStatus", status.equals("Received") ? "waiting" : status.equals("canceled") ? "canceled" : "approved");
        return Response.json(200, o);
    }

    /** One unit of the scanned item (<product>-<size>) while the store has it in stock. */
    private Response scanItem(Request request, Matcher path) {
        if (!inStore(request)) {
            return Response.json(403, error("no store"));
        }
        String id = path.group(1);
        String item = JsonParser.parseString(request.body()).getAsJsonObject().get("item").getAsString().trim();
        int dash = item.lastIndexOf('-');
        JsonObject p = dash < 0 ? null : product(item.substring(0, dash));
        String size = dash < 0 ? "" : item.substring(dash + 1);
        if (p == null || !p.getAsJsonObject("sizes").has(size)) {
            return Response.json(200, cartJson(id, "Produto não encontrado"));
        }
        JsonObject line = cart(id).stream().filter(l -> (l.get("id").getAsString() + "-" + l.get("size").getAsString()).equals(item))
                .findFirst().orElse(null);
        int quantity = line == null ? 1 : line.get("quantity").getAsInt() + 1;
        if (quantity > p.getAsJsonObject("sizes").get(size).getAsInt()) {
            return Response.json(200, cartJson(id, "Produto sem estoque"));
        }
        if (line == null) {
            line = new JsonObject();
            line.addProperty("id", p.get("id").getAsString());
            line.addProperty("size", size);
            cart(id).add(line);
        }
        line.addProperty("quantity", quantity);
        return Response.json(200, cartJson(id, ""));
    }

    synchronized void logRequest(String line) {
        log.add(line);
    }

    /**
     * The payments websocket's status of an order: a pending order is "Received" (placed, unpaid) until a test's own
     * call approves payments, which approves it ("payment-approved"); another order has its stored status, an
     * unknown one "not-found".
     */
    synchronized String paymentStatus(String orderId) {
        for (JsonElement e : catalog.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("id").getAsString().equals(orderId)) {
                if (paymentsApproved && order.get("status").getAsString().equals("payment-pending")) {
                    order.addProperty("status", "payment-approved");
                }
                String status = order.get("status").getAsString();
                return status.equals("payment-pending") ? "Received" : status;
            }
        }
        return "not-found";
    }
    // --- Find a store ---

    /** The catalog stores that the query's state, city and neighborhood (each when sent) name. */
    private List<JsonObject> storesFiltered(Map<String, String> q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : catalog.getAsJsonArray("stores")) {
            JsonObject s = e.getAsJsonObject();
            if (q.getOrDefault("state", s.get("state").getAsString()).equals(s.get("state").getAsString())
                    && q.getOrDefault("city", s.get("city").getAsString()).equals(s.get("city").getAsString())
                    && (!q.containsKey("neighborhood") || s.has("neighborhood") && q.get("neighborhood").equals(s.get("neighborhood").getAsString()))) {
                out.add(s);
            }
        }
        return out;
    }

    /** The stores as the store list reads them, nearest first from the sent point (none: catalog order), firstRows at most. */
    private Response storeList(Request request, Matcher path) {
        Map<String, String> q = request.query();
        double lat = Double.parseDouble(q.getOrDefault("latitude", "0")), lng = Double.parseDouble(q.getOrDefault("longitude", "0"));
        boolean at = lat != 0 && lng != 0;
        List<JsonObject> stores = storesFiltered(q);
        if (at) {
            stores.sort(Comparator.comparingDouble(s -> metres(lat, lng, s.get("latitude").getAsDouble(), s.get("longitude").getAsDouble())));
        }
        int rows = Integer.parseInt(q.getOrDefault("firstRows", "0"));
        JsonArray out = new JsonArray();
        for (JsonObject s : rows > 0 ? stores.subList(0, Math.min(rows, stores.size())) : stores) {
            JsonObject o = new JsonObject();
            o.addProperty("acronym", s.get("id").getAsString());
            o.addProperty("name", s.get("name").getAsString());
            o.addProperty("city", s.get("city").getAsString());
            o.addProperty("stateCode", s.get("state").getAsString());
            o.addProperty("address", s.get("street").getAsString() + ", " + s.get("number").getAsString());
            o.add("number", s.get("number"));
            o.add("neighborhood", s.get("neighborhood"));
            o.addProperty("zipCode", s.get("postalCode").getAsString().replace("-", ""));
            o.add("phoneNumber", s.get("phone"));
            o.add("openingHours", s.get("openingHours"));
            o.add("latitude", s.get("latitude"));
            o.add("longitude", s.get("longitude"));
            if (at) o.addProperty("distanceMt", String.valueOf(Math.round(metres(lat, lng, s.get("latitude").getAsDouble(), s.get("longitude").getAsDouble()))));
            out.add(o);
        }
        return Response.json(200, out);
    }

    /** A state's cities (each with its neighbourhoods) that have stores; with a city, that city alone. */
    private Response storeFilters(Request request, Matcher path) {
        Map<String, JsonArray> cities = new LinkedHashMap<>();
        for (JsonObject s : storesFiltered(request.query())) {
            JsonArray neighborhoods = cities.computeIfAbsent(s.get("city").getAsString(), c -> new JsonArray());
            if (s.has("neighborhood")) {
                JsonObject n = new JsonObject();
                n.add("neighborhood", s.get("neighborhood"));
                if (!neighborhoods.contains(n)) neighborhoods.add(n);
            }
        }
        JsonArray out = new JsonArray();
        cities.forEach((city, neighborhoods) -> {
            JsonObject c = new JsonObject();
            c.addProperty("city", city);
            c.add("neighborhoods", neighborhoods);
            out.add(c);
        });
        JsonObject o = new JsonObject();
        o.add("cities", out);
        return Response.json(200, o);
    }

    // --- My orders ---

    private Response myOrders(Request request, Matcher path) {
        JsonObject user = userOf(request);
        if (user == null) {
            return notSignedIn(request);
        }
        DateTimeFormatter day = DateTimeFormatter.ofPattern("dd/MM/yyyy"), time = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");
        JsonArray groups = new JsonArray();
        for (JsonElement e : catalog.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (!order.get("email").getAsString().equalsIgnoreCase(user.get("email").getAsString())) {
                continue;
            }
            JsonArray items = new JsonArray();
            double total = 0;
            for (JsonElement l : order.getAsJsonArray("items")) {
                JsonObject line = l.getAsJsonObject();
                JsonObject p = product(line.get("id").getAsString());
                int quantity = line.get("quantity").getAsInt();
                total += p.get("price").getAsDouble() * quantity;
                JsonObject item = new JsonObject();
                item.add("name", p.get("name"));
                item.addProperty("imageUrl", "https://images.store.example/products/" + p.get("id").getAsString() + ".png");
                item.addProperty("quantity", quantity);
                item.add("price", p.get("price"));
                item.addProperty("totalPriceByItem", money(p.get("price").getAsDouble() * quantity));
                JsonArray size = new JsonArray(), color = new JsonArray();
                size.add(line.get("size"));
                color.add(p.get("color"));
                item.add("size", size);
                item.add("color", color);
                items.add(item);
            }
            // Delivery: the order's service level (catalog "slas", free from its threshold) to the address it was placed for.
            JsonObject sla = catalog.getAsJsonArray("slas").asList().stream().map(JsonElement::getAsJsonObject)
                    .filter(s -> s.get("id").getAsString().equals(order.get("sla").getAsString())).findFirst().orElseThrow();
            double shipping = sla.has("freeFrom") && total >= sla.get("freeFrom").getAsDouble() ? 0 : sla.get("price").getAsDouble();
            JsonObject logistics = new JsonObject(), shippingData = new JsonObject();
            logistics.add("selectedSla", sla.get("name"));
            logistics.addProperty("shippingEstimate", "Em até " + sla.get("days").getAsInt() + " dias úteis");
            shippingData.add("address", order.has("address") ? order.get("address") : user.get("address"));
            shippingData.add("logisticsInfo", logistics);
            // Its progress (catalog "orderStatuses", in order): each step up to its status reached a day after the one before.
            java.time.LocalDateTime created = java.time.LocalDateTime.parse(order.get("created").getAsString());
            JsonArray timeline = new JsonArray();
            String description = order.get("status").getAsString(), updated = created.format(time);
            boolean reached = true;
            for (JsonElement st : catalog.getAsJsonArray("orderStatuses")) {
                JsonObject step = st.getAsJsonObject(), o = new JsonObject();
                o.add("state", step.get("status"));
                o.add("stateDescription", step.get("description"));
                if (reached) {
                    updated = created.plusDays(timeline.size()).format(time);
                    o.addProperty("date", updated);
                }
                if (step.get("status").getAsString().equals(order.get("status").getAsString())) {
                    description = step.get("description").getAsString();
                    reached = false;
                }
                timeline.add(o);
            }
            JsonObject totals = new JsonObject();
            totals.addProperty("itemsValue", total);
            totals.addProperty("items", money(total));
            totals.addProperty("shippingValue", shipping);
            totals.addProperty("shipping", shipping == 0 ? "Grátis" : money(shipping));
            totals.addProperty("totalValue", total + shipping);
            // The payment it was placed with (system, name, card ending, installments), for the whole order.
            JsonObject placed = order.getAsJsonObject("payment"), paid = new JsonObject();
            int installments = placed.has("installments") ? placed.get("installments").getAsInt() : 1;
            paid.add("paymentSystem", placed.get("system"));
            paid.add("paymentName", placed.get("name"));
            paid.add("paymentSystemName", placed.get("name"));
            if (placed.has("lastDigits")) paid.add("lastDigits", placed.get("lastDigits"));
            paid.addProperty("value", total + shipping);
            paid.addProperty("numberOfInstallments", installments);
            paid.addProperty("valueByNumberOfInstallments", Math.round((total + shipping) * 100 / installments) / 100.0);
            JsonArray paidList = new JsonArray();
            paidList.add(paid);
            JsonObject payments = new JsonObject();
            payments.add("payments", paidList);
            JsonObject inner = new JsonObject();
            inner.add("orderId", order.get("id"));
            inner.add("status", order.get("status"));
            inner.addProperty("statusDescription", description);
            inner.addProperty("creationDate", created.format(day));
            inner.addProperty("totalValue", total + shipping);
            inner.add("totalizers", totals);
            inner.add("shippingData", shippingData);
            inner.add("statusTimeline", timeline);
            inner.add("packageAttachment", new JsonObject());
            inner.add("items", items);
            JsonArray orders = new JsonArray();
            orders.add(inner); // one seller (the store's own items): one order in the group
            JsonObject group = new JsonObject();
            group.add("orderGroup", order.get("id"));
            group.add("status", order.get("status"));
            group.addProperty("statusDescription", description);
            group.addProperty("creationDate", created.format(day));
            group.addProperty("statusLastUpdateDate", updated);
            group.add("totalizer", totals);
            group.add("paymentData", payments);
            group.add("shippingData", shippingData);
            group.add("orders", orders);
            groups.add(group);
        }
        JsonObject o = new JsonObject();
        o.add("orderGroups", groups);
        return Response.json(200, o);
    }

    // --- Loyalty programme and gamification (catalog "loyalty" members, "loyaltyLevels", "missions") ---

    private final Map<String, String> gameSessions = new ConcurrentHashMap<>();

    /** The opaque form of a CPF that the profile gives and the gamification session is opened with. */
    static String documentCrypto(String document) {
        return Base64.getEncoder().encodeToString(("cpf:" + document).getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject member(String document) {
        for (JsonElement e : catalog.getAsJsonArray("loyalty")) {
            if (e.getAsJsonObject().get("document").getAsString().equals(document)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The member behind the request's sessionKey header, or null. */
    private JsonObject sessionMember(Request request) {
        String key = request.header("sessionKey");
        String email = key == null ? null : gameSessions.get(key);
        return email == null ? null : member(user(email).get("document").getAsString());
    }

    /** Opens a session for the signed-in user whose opaque document was sent; the member's opt-in (confirmed, or only requested) decides its flags. */
    private Response gameSession(Request request, Matcher path) {
        JsonObject user = userOf(request);
        JsonObject sent = JsonParser.parseString(request.body()).getAsJsonObject();
        if (user == null || !documentCrypto(user.get("document").getAsString()).equals(sent.get("cpf").getAsString())) {
            return Response.json(401, error("invalid session request"));
        }
        JsonObject m = member(user.get("document").getAsString());
        boolean optin = m != null && m.get("optin").getAsBoolean();
        boolean requested = optin || m != null && m.has("optinRequested") && m.get("optinRequested").getAsBoolean();
        String key = UUID.randomUUID().toString();
        gameSessions.put(key, user.get("email").getAsString());
        JsonObject o = new JsonObject();
        o.addProperty("sessionKey", key);
        o.addProperty("optinOK", optin);
        o.addProperty("optinRequested", requested);
        o.addProperty("msg", optin ? "" : requested ? "Sua adesão ao programa está em análise" : "Aceite o regulamento para participar");
        o.addProperty("flagNewsRecognition", !newEmojis(m).isEmpty());
        return Response.json(200, o);
    }

    /** The member's likes: the sum of the statement's points. */
    private static int likes(JsonObject m) {
        int sum = 0;
        for (JsonElement e : m.getAsJsonArray("statement")) {
            sum += e.getAsJsonObject().get("quantityPoints").getAsInt();
        }
        return sum;
    }

    /** The member's level and the next one, by the likes each level starts at (catalog "loyaltyLevels", ascending). */
    private JsonObject[] levels(int likes) {
        JsonArray levels = catalog.getAsJsonArray("loyaltyLevels");
        int at = 0;
        for (int i = 0; i < levels.size(); i++) {
            if (likes >= levels.get(i).getAsJsonObject().get("from").getAsInt()) {
                at = i;
            }
        }
        return new JsonObject[] {levels.get(at).getAsJsonObject(), levels.get(Math.min(at + 1, levels.size() - 1)).getAsJsonObject()};
    }

    private JsonArray doneMissions(JsonObject m) {
        JsonArray done = new JsonArray();
        for (JsonElement e : catalog.getAsJsonArray("missions")) {
            if (m.getAsJsonArray("missionsDone").contains(e.getAsJsonObject().get("id"))) {
                done.add(e);
            }
        }
        return done;
    }

    /** The emojis (badges of done missions) the member has not been shown yet. */
    private List<JsonObject> newEmojis(JsonObject m) {
        List<JsonObject> out = new ArrayList<>();
        if (m != null) {
            for (JsonElement e : doneMissions(m)) {
                if (!m.getAsJsonArray("recognized").contains(e.getAsJsonObject().get("id"))) {
                    out.add(e.getAsJsonObject());
                }
            }
        }
        return out;
    }

    private Response loyaltyHeader(Request request, Matcher path) {
        JsonObject m = sessionMember(request);
        if (m == null) {
            return Response.json(401, error("no session"));
        }
        JsonObject user = user(gameSessions.get(request.header("sessionKey")));
        String name = user.get("name").getAsString();
        int space = name.indexOf(' ');
        int likes = likes(m);
        JsonObject[] level = levels(likes);
        JsonObject program = new JsonObject();
        program.addProperty("firstName", space < 0 ? name : name.substring(0, space));
        program.addProperty("lastName", space < 0 ? "" : name.substring(space + 1));
        program.add("dateAccessionProgram", m.get("joined"));
        program.add("loyaltyCategory", level[0].get("name"));
        program.add("loyaltyCategoryPosterior", level[1].get("name"));
        // The level holds for a year from joining (the wallet card shows its end).
        program.addProperty("dateValidityCategory", java.time.LocalDate.parse(m.get("joined").getAsString()).plusYears(1) + " 00:00:00");
        program.addProperty("amountPointsCurrentCategory", likes);
        program.add("amountPointsNextCategory", level[1].get("from"));
        program.addProperty("amountEmojis", doneMissions(m).size());
        program.add("didTutorialGame", m.get("tutorialDone"));
        program.addProperty("indicatorParticipationProgram", "S");
        JsonObject o = new JsonObject();
        o.add("loyaltyNumber", m.get("loyaltyNumber"));
        o.add("program", program);
        o.addProperty("loyaltyMessage", "");
        return Response.json(200, o);
    }

    private Response likesStatement(Request request, Matcher path) {
        JsonObject m = sessionMember(request);
        if (m == null) {
            return Response.json(401, error("no session"));
        }
        JsonObject o = new JsonObject();
        o.add("statements", m.get("statement"));
        return Response.json(200, o);
    }

    /** The latest entry of the statement (by the date it was credited). */
    private Response lastScore(Request request, Matcher path) {
        JsonObject m = sessionMember(request);
        if (m == null) {
            return Response.json(401, error("no session"));
        }
        JsonObject last = null;
        for (JsonElement e : m.getAsJsonArray("statement")) {
            if (last == null || e.getAsJsonObject().get("updateDate").getAsString().compareTo(last.get("updateDate").getAsString()) > 0) {
                last = e.getAsJsonObject();
            }
        }
        JsonObject o = new JsonObject();
        if (last != null) {
            JsonObject score = new JsonObject();
            score.add("scoreType", last.get("itemType"));
            score.add("scoreDate", last.get("updateDate"));
            score.add("quantityPoints", last.get("quantityPoints"));
            o.add("lastScore", score);
        }
        return Response.json(200, o);
    }

    /** The catalog's missions, done or available for the member, and the badges the done ones gave. */
    private Response missionList(Request request, Matcher path) {
        JsonObject m = sessionMember(request);
        if (m == null) {
            return Response.json(401, error("no session"));
        }
        JsonArray missions = new JsonArray(), progression = new JsonArray();
        for (JsonElement e : catalog.getAsJsonArray("missions")) {
            JsonObject mission = e.getAsJsonObject(), badge = mission.getAsJsonObject("badge");
            boolean done = m.getAsJsonArray("missionsDone").contains(mission.get("id"));
            JsonObject o = new JsonObject();
            o.add("idMission", mission.get("id"));
            o.add("nameMission", mission.has("steps") ? mission.getAsJsonArray("steps").get(0).getAsJsonObject().get("title")
                    : mission.has("cover") ? mission.getAsJsonObject("cover").get("title") : badge.get("description"));
            o.addProperty("missionValidityTime", 30);
            o.addProperty("unitMeasureMissionValidity", "dias");
            o.addProperty("statusExecution", done ? "concluído" : "disponível");
            o.add("idImage", badge.get("imageId"));
            o.addProperty("missionNews", false);
            missions.add(o);
            if (done) {
                JsonObject p = new JsonObject();
                p.add("idImage", badge.get("imageId"));
                p.add("emojiName", badge.get("title"));
                progression.add(p);
            }
        }
        JsonObject o = new JsonObject();
        o.add("progression", progression);
        o.add("missions", missions);
        o.addProperty("missionTitle", "Missões");
        o.addProperty("missionMessage", progression.size() + " de " + missions.size() + " missões cumpridas");
        return Response.json(200, o);
    }

    /** The member's emojis (badges of done missions); with flagNovidadesReconhecimento=true only those not yet shown. */
    private Response memberEmojis(Request request, Matcher path) {
        JsonObject m = sessionMember(request);
        if (m == null) {
            return Response.json(401, error("no session"));
        }
        boolean news = "true".equals(request.query().get("flagNovidadesReconhecimento"));
        JsonArray emojis = new JsonArray();
        for (JsonElement e : news ? new JsonArray() : doneMissions(m)) {
            emojis.add(emoji(e.getAsJsonObject()));
        }
        if (news) {
            newEmojis(m).forEach(mission -> emojis.add(emoji(mission)));
        }
        JsonObject o = new JsonObject();
        o.add("emojis", emojis);
        return Response.json(200, o);
    }

    /** A badge the member was shown ({"cdBadge": its mission's id}): kept as recognized, so it is no longer new. */
    private Response badgeSeen(Request request, Matcher path) {
        JsonObject m = sessionMember(request);
        if (m == null) {
            return Response.json(401, error("no session"));
        }
        JsonElement badge = JsonParser.parseString(request.body()).getAsJsonObject().get("cdBadge");
        synchronized (m) {
            if (!m.getAsJsonArray("recognized").contains(badge)) {
                m.getAsJsonArray("recognized").add(badge);
            }
        }
        return Response.json(200, new JsonObject());
    }

    private static JsonObject emoji(JsonObject mission) {
        JsonObject badge = mission.getAsJsonObject("badge"), o = new JsonObject();
        o.add("idImage", badge.get("imageId"));
        o.add("nameEmoji", badge.get("title"));
        o.add("descriptionAchievement", badge.get("description"));
        o.addProperty("typeEmoji", "missao");
        o.add("cdBadge", mission.get("id"));
        return o;
    }

    private Response memberBenefits(Request request, Matcher path) {
        JsonObject m = sessionMember(request);
        if (m == null) {
            return Response.json(401, error("no session"));
        }
        JsonObject o = new JsonObject();
        o.add("benefit", m.get("benefits"));
        return Response.json(200, o);
    }

    /** Keeps the sent opt-in on the member with the sent CPF, and answers the sent profile. */
    private Response loyaltySignin(Request request, Matcher path) {
        JsonObject sent = JsonParser.parseString(request.body()).getAsJsonObject();
        JsonObject m = member(sent.get("document").getAsString());
        if (m == null) {
            JsonObject o = new JsonObject();
            o.addProperty("message", "CPF fora do programa");
            return Response.json(200, o);
        }
        synchronized (m) {
            m.addProperty("optin", sent.has("optInFidelidade") && sent.get("optInFidelidade").getAsBoolean());
        }
        return Response.json(200, sent);
    }

    private Response loyaltyOptin(Request request, Matcher path) {
        JsonObject user = user(request.query().getOrDefault("email", ""));
        JsonObject m = user == null ? null : member(user.get("document").getAsString());
        JsonObject o = new JsonObject();
        if (m == null) {
            o.addProperty("message", "CPF fora do programa");
        } else {
            o.add("fidelityOptIn", m.get("optin"));
        }
        return Response.json(200, o);
    }

    /**
     * A mission's details: a quiz at its first field, a QR hunt with its steps; a mission with a cover (the recycling, the
     * friends' and the generic missions) as one GamificationData at the member's step: the friends' at 1 + the friends who
     * took up the invitation (at most its count), the recycling's at 2 once its tutorial was seen, else 1; a generic
     * mission's one step (its screen's type and question) at the first, the app's own default.
     */
    private Response gameMission(Request request, Matcher path) {
        JsonObject mission = missionOf(Long.parseLong(path.group(1))), m = sessionMember(request);
        if (mission != null && mission.has("cover")) {
            JsonObject o = new JsonObject();
            for (String k : new String[] {"id", "missionType", "type", "cover", "question", "badge", "sharing"}) {
                if (mission.has(k)) {
                    o.add(k, mission.get(k));
                }
            }
            if (!mission.has("question")) {
                o.addProperty("stepActual", mission.has("invites") ? 1 + Math.min(invitesAccepted(m), mission.get("invites").getAsInt())
                        : m != null && tutorialsSeen.contains(m.get("document").getAsString() + ":" + mission.get("id")) ? 2 : 1);
            }
            return Response.json(200, o);
        }
        if (mission != null && "qrcode".equals(mission.get("missionType").getAsString()) && mission.has("steps")) {
            JsonObject o = new JsonObject();
            o.add("missionType", mission.get("missionType"));
            o.add("steps", mission.get("steps"));
            return Response.json(200, o);
        }
        return mission(request, path);
    }

    // --- Sign-up and password reset ---

    /** The access key last sent to this address, as the user reads it in the e-mail; null if none. */
    public String accessKey(String email) {
        return accessKeys.get(String.valueOf(email).toLowerCase(Locale.ROOT));
    }

    private static JsonObject registrationAnswer(boolean success, int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("statusCode", status);
        o.addProperty("message", message);
        return o;
    }

    private Response registrationExists(Request request, Matcher path) {
        String email = JsonParser.parseString(request.body()).getAsJsonObject().get("email").getAsString();
        boolean exists = user(email) != null;
        return Response.json(200, registrationAnswer(exists, 200, exists ? "user exists" : "user not found"));
    }

    private Response sendAccessKey(Request request, Matcher path) {
        String email = JsonParser.parseString(request.body()).getAsJsonObject().get("email").getAsString();
        String key = String.format(Locale.ROOT, "%06d", new java.security.SecureRandom().nextInt(1_000_000));
        accessKeys.put(email.toLowerCase(Locale.ROOT), key);
        return Response.json(200, registrationAnswer(true, 200, "access key sent to " + email));
    }

    /** Whether the sent key is the one last sent to the address; a right key is used up. */
    private boolean takeAccessKey(String email, String key) {
        return key != null && accessKeys.remove(String.valueOf(email).toLowerCase(Locale.ROOT), key);
    }

    private Response newPassword(Request request, Matcher path) {
        JsonObject sent = JsonParser.parseString(request.body()).getAsJsonObject();
        JsonObject user = user(sent.get("email").getAsString());
        if (user == null || !takeAccessKey(sent.get("email").getAsString(), sent.get("accessKey").getAsString())) {
            return Response.json(400, registrationAnswer(false, 400, "invalid access key"));
        }
        synchronized (user) {
            user.addProperty("password", sent.get("password").getAsString());
        }
        return Response.json(200, registrationAnswer(true, 200, "password changed"));
    }

    private Response registerUser(Request request, Matcher path) {
        JsonObject sent = JsonParser.parseString(request.body()).getAsJsonObject();
        String email = sent.get("email").getAsString();
        if (!takeAccessKey(email, sent.has("accessKey") ? sent.get("accessKey").getAsString() : null)) {
            return Response.json(400, registrationAnswer(false, 400, "invalid access key"));
        }
        if (user(email) != null) {
            return Response.json(409, registrationAnswer(false, 409, "user exists"));
        }
        JsonObject user = new JsonObject();
        user.addProperty("email", email);
        user.add("password", sent.get("password"));
        user.addProperty("name", (sent.get("firstName").getAsString() + " " + sent.get("lastName").getAsString()).trim());
        user.addProperty("document", sent.get("cpf").getAsString().replaceAll("\\D", ""));
        user.add("phone", sent.get("phone"));
        user.add("gender", sent.get("gender"));
        // Sent as yyyy/MM/dd; the profile answers dd/MM/yyyy.
        String[] birth = sent.get("birthDate").getAsString().split("/");
        user.addProperty("birthDate", birth.length == 3 ? birth[2] + "/" + birth[1] + "/" + birth[0] : "");
        synchronized (catalog) {
            catalog.getAsJsonArray("users").add(user);
        }
        if (sent.has("optInFidelity") && sent.get("optInFidelity").getAsBoolean()) {
            loyaltyMembers.add(user.get("document").getAsString());
        }
        return Response.json(200, registrationAnswer(true, 200, "user created"));
    }

    // --- Loyalty programme ---

    /** Whether a CPF takes part in the programme (isMDM): a catalog member, or one who opted in here. */
    private Response participation(Request request, Matcher path) {
        String cpf = String.valueOf(request.query().get("cpf")).replaceAll("\\D", "");
        boolean takesPart = loyaltyMembers.contains(cpf) || member(cpf) != null;
        JsonObject o = new JsonObject();
        o.addProperty("isMDM", takesPart);
        o.addProperty("message", takesPart ? "Participante" : "CPF fora do programa");
        return Response.json(200, o);
    }

    /** The opt-in of the signed-in user (or of the user the sent userId names by e-mail or CPF). */
    private Response sendOptin(Request request, Matcher path) {
        JsonObject sent = JsonParser.parseString(request.body()).getAsJsonObject();
        JsonObject user = userOf(request);
        String id = sent.has("userId") ? sent.get("userId").getAsString() : "";
        for (JsonElement u : catalog.getAsJsonArray("users")) {
            if (user == null && (u.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(id)
                    || u.getAsJsonObject().get("document").getAsString().equals(id.replaceAll("\\D", "")))) {
                user = u.getAsJsonObject();
            }
        }
        if (user == null) {
            return Response.json(404, registrationAnswer(false, 404, "user not found"));
        }
        if (sent.has("optInFidelity") && sent.get("optInFidelity").getAsBoolean()) {
            loyaltyMembers.add(user.get("document").getAsString());
        }
        return Response.json(200, registrationAnswer(true, 200, "opt-in saved"));
    }

    // --- Region (CEP) ---

    private JsonObject postalCodeOf(String cep) {
        String digits = cep.replaceAll("\\D", "");
        for (JsonElement p : catalog.getAsJsonArray("postalCodes")) {
            if (p.getAsJsonObject().get("postalCode").getAsString().replaceAll("\\D", "").equals(digits)) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    private Response regionPostalCode(Request request, Matcher path) {
        String asked = URLDecoder.decode(path.group(1), StandardCharsets.UTF_8);
        if (!asked.matches("\\d{5}-?\\d{3}")) {
            return Response.json(404, error("unknown postal code"));
        }
        JsonObject cep = postalCodeOf(asked);
        if (cep == null) { // a code no street has: the lookup answers, with no city
            JsonObject none = new JsonObject();
            none.addProperty("postalCode", asked);
            return Response.json(200, none);
        }
        JsonObject o = cep.deepCopy();
        o.remove("shipping");
        o.addProperty("country", "BRA");
        return Response.json(200, o);
    }

    /** Each asked item (a product id, optionally "-size") with its shipping price to the CEP, if in stock. */
    private Response regionShipping(Request request, Matcher path) {
        JsonObject sent = JsonParser.parseString(request.body()).getAsJsonObject();
        JsonObject cep = postalCodeOf(sent.get("postalCode").getAsString());
        JsonArray out = new JsonArray();
        for (JsonElement item : sent.getAsJsonArray("items")) {
            String[] sku = item.getAsString().split("-", 2);
            JsonObject product = null;
            for (JsonObject p : products()) {
                if (p.get("id").getAsString().equals(sku[0])) {
                    product = p;
                }
            }
            boolean inStock = product != null && (sku.length == 1 ? stock(product) > 0
                    : product.getAsJsonObject("sizes").has(sku[1]) && product.getAsJsonObject("sizes").get(sku[1]).getAsInt() > 0);
            JsonObject o = new JsonObject();
            o.addProperty("itemId", item.getAsString());
            o.addProperty("price", cep == null ? 0.0 : cep.get("shipping").getAsDouble());
            o.addProperty("available", cep != null && inStock);
            out.add(o);
        }
        return Response.json(200, out);
    }

    // --- Store credit cards ---

    private Response storeCards(Request request, Matcher path) {
        JsonObject user = userOf(request);
        String document = JsonParser.parseString(request.body()).getAsJsonObject().get("document").getAsString();
        if (user == null || !user.get("document").getAsString().equals(document)) {
            return Response.json(401, error("not signed in"));
        }
        JsonArray cards = new JsonArray();
        for (JsonElement c : catalog.getAsJsonArray("storeCards")) {
            JsonObject card = c.getAsJsonObject();
            if (card.get("document").getAsString().equals(document)) {
                JsonObject o = new JsonObject();
                o.add("id", card.get("id"));
                o.add("card_brand", card.get("brand"));
                o.add("card_type", card.get("type"));
                o.add("card_number", card.get("number"));
                o.add("card_hash", card.get("hash"));
                o.add("expiration_date", card.get("expirationDate"));
                o.addProperty("is_enable", true);
                cards.add(o);
            }
        }
        JsonObject out = new JsonObject();
        out.add("cards", cards);
        return Response.json(200, out);
    }

    private final java.util.Set<String> storeCardAuthorized = ConcurrentHashMap.newKeySet();
    private final Map<String, Integer> storeCardFailures = new ConcurrentHashMap<>();

    /** The signed-in client's store card named by the body's cardid and cardhash, or null. */
    private JsonObject storeCard(Request request) {
        JsonObject user = userOf(request), sent = JsonParser.parseString(request.body()).getAsJsonObject();
        for (JsonElement c : catalog.getAsJsonArray("storeCards")) {
            JsonObject card = c.getAsJsonObject();
            if (user != null && card.get("document").getAsString().equals(user.get("document").getAsString())
                    && card.get("id").getAsString().equals(sent.get("cardid").getAsString())
                    && card.get("hash").getAsString().equals(sent.get("cardhash").getAsString())) {
                return card;
            }
        }
        return null;
    }

    private static double storeCardTotal(JsonObject invoice) {
        double total = 0;
        for (JsonElement p : invoice.getAsJsonArray("postings")) {
            total += p.getAsJsonObject().get("total").getAsDouble();
        }
        return Math.round(total * 100) / 100.0;
    }

    /** An invoice as the screens read it: paid, overdue past its due date, open for the last one, closed before it. */
    private JsonObject storeCardInvoice(JsonObject card, JsonObject invoice) {
        JsonArray invoices = card.getAsJsonArray("invoices");
        java.time.LocalDate due = java.time.LocalDate.parse(invoice.get("dueDate").getAsString());
        boolean paid = invoice.get("paid").getAsBoolean();
        String status = paid ? "paid" : due.isBefore(java.time.LocalDate.now()) ? "overdue"
                : invoices.get(invoices.size() - 1).equals(invoice) ? "open" : "closed";
        double total = storeCardTotal(invoice);
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("due_date", due.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        o.addProperty("best_buy_day", due.minusDays(card.get("bestBuyDaysBeforeDue").getAsInt()).format(DateTimeFormatter.ofPattern("dd/MM")));
        o.addProperty("total_value", String.format(Locale.ROOT, "%.2f", Math.abs(total)));
        o.addProperty("sign", total < 0 ? "+" : "");
        if (!paid) {
            double rate = catalog.getAsJsonObject("storeCardService").get("minPaymentRate").getAsDouble();
            o.addProperty("min_value", String.format(Locale.ROOT, "%.2f", Math.round(total * rate * 100) / 100.0));
            o.addProperty("barcode", String.format(Locale.ROOT, "34191%s%s%010d", due.format(DateTimeFormatter.BASIC_ISO_DATE),
                    card.get("id").getAsString().replaceAll("\\D", ""), Math.round(total * 100)));
        }
        return o;
    }

    /** A limit: its total from the card, used by the unpaid invoices' postings of that kind (purchases or withdrawals). */
    private JsonObject storeCardLimit(JsonObject card, String field, boolean withdrawal) {
        double used = 0;
        for (JsonElement i : card.getAsJsonArray("invoices")) {
            if (!i.getAsJsonObject().get("paid").getAsBoolean()) {
                for (JsonElement p : i.getAsJsonObject().getAsJsonArray("postings")) {
                    if (p.getAsJsonObject().has("withdrawal") == withdrawal) {
                        used += p.getAsJsonObject().get("total").getAsDouble();
                    }
                }
            }
        }
        double total = card.get(field).getAsDouble();
        JsonObject o = new JsonObject();
        o.addProperty("totalLimit", String.format(Locale.ROOT, "%.2f", total));
        o.addProperty("usedLimit", String.format(Locale.ROOT, "%.2f", used));
        o.addProperty("availableLimit", String.format(Locale.ROOT, "%.2f", total - used));
        return o;
    }

    private Response storeCardInfo(Request request, Matcher path) {
        JsonObject card = storeCard(request);
        if (card == null) {
            return Response.json(401, error("card not found for this client"));
        }
        JsonArray invoices = new JsonArray();
        for (JsonElement i : card.getAsJsonArray("invoices")) {
            JsonObject invoice = storeCardInvoice(card, i.getAsJsonObject());
            if (!"paid".equals(invoice.get("status").getAsString())) {
                invoices.add(invoice);
            }
        }
        JsonObject o = new JsonObject();
        o.add("invoices", invoices);
        o.add("cardBuyLimit", storeCardLimit(card, "buyLimit", false));
        o.add("withdrawalLimit", storeCardLimit(card, "withdrawalLimit", true));
        o.addProperty("is_authorized", storeCardAuthorized.contains(card.get("document").getAsString()));
        return Response.json(200, o);
    }

    private Response storeCardMonths(Request request, Matcher path) {
        JsonObject card = storeCard(request);
        if (card == null) {
            return Response.json(401, error("card not found for this client"));
        }
        if (!storeCardAuthorized.contains(card.get("document").getAsString())) {
            return Response.json(403, error("identity challenge not answered"));
        }
        JsonArray months = new JsonArray();
        for (JsonElement i : card.getAsJsonArray("invoices")) {
            JsonObject month = new JsonObject();
            month.add("id", i.getAsJsonObject().get("id"));
            month.add("name", i.getAsJsonObject().get("name"));
            month.add("invoice", storeCardInvoice(card, i.getAsJsonObject()));
            months.add(month);
        }
        JsonObject service = catalog.getAsJsonObject("storeCardService"), urls = new JsonObject();
        urls.add("fees_url", service.get("feesUrl"));
        urls.add("international_values_url", service.get("internationalValuesUrl"));
        JsonObject o = new JsonObject();
        o.add("months", months);
        o.add("support_urls", urls);
        return Response.json(200, o);
    }

    /** The postings of one month's invoice: a negative value is a credit; "n/m" installments split. */
    private Response storeCardStatement(Request request, Matcher path) {
        JsonObject card = storeCard(request);
        if (card == null || !storeCardAuthorized.contains(card.get("document").getAsString())) {
            return Response.json(card == null ? 401 : 403, error("statement not allowed"));
        }
        String month = JsonParser.parseString(request.body()).getAsJsonObject().get("id").getAsString();
        for (JsonElement i : card.getAsJsonArray("invoices")) {
            if (i.getAsJsonObject().get("id").getAsString().equals(month)) {
                JsonArray out = new JsonArray();
                for (JsonElement e : i.getAsJsonObject().getAsJsonArray("postings")) {
                    JsonObject p = e.getAsJsonObject(), o = new JsonObject();
                    double total = p.get("total").getAsDouble();
                    String[] installment = p.has("installment") ? p.get("installment").getAsString().split("/") : new String[] {"", ""};
                    o.addProperty("date", java.time.LocalDate.parse(p.get("date").getAsString()).format(DateTimeFormatter.ofPattern("dd/MM")));
                    o.add("name", p.get("name"));
                    o.addProperty("total", String.format(Locale.ROOT, "%.2f", Math.abs(total)));
                    o.addProperty("status", total < 0 ? "credit" : "debit");
                    o.addProperty("currentInstallment", installment[0]);
                    o.addProperty("totalInstallment", installment[1]);
                    out.add(o);
                }
                return Response.json(200, out);
            }
        }
        return Response.json(404, error("no invoice " + month));
    }

    /** The identity question before the statement, with the tries left (catalog storeCardService.challenge). */
    private Response storeCardChallenge(Request request, Matcher path) {
        JsonObject user = userOf(request);
        if (user == null) {
            return notSignedIn(request);
        }
        JsonObject challenge = catalog.getAsJsonObject("storeCardService").getAsJsonObject("challenge"), o = new JsonObject();
        o.add("challenge", challenge.get("question"));
        o.add("char_limit", challenge.get("length"));
        o.add("type", challenge.get("type"));
        o.addProperty("retry", challenge.get("tries").getAsInt() - storeCardFailures.getOrDefault(user.get("document").getAsString(), 0));
        return Response.json(200, o);
    }

    /** The answer is the part of the client's CPF the question asks for; right, the statement opens to them. */
    private Response storeCardAnswer(Request request, Matcher path) {
        JsonObject user = userOf(request);
        if (user == null) {
            return notSignedIn(request);
        }
        JsonObject challenge = catalog.getAsJsonObject("storeCardService").getAsJsonObject("challenge");
        String document = user.get("document").getAsString(), answer = JsonParser.parseString(request.body()).getAsJsonObject().get("answer").getAsString();
        int from = challenge.get("from").getAsInt();
        if (!challenge.get("type").getAsString().equals(request.header("challengetype"))
                || storeCardFailures.getOrDefault(document, 0) >= challenge.get("tries").getAsInt()) {
            return Response.json(400, error("Desafio inválido, tente mais tarde"));
        }
        if (!document.substring(from, from + challenge.get("length").getAsInt()).equals(answer)) {
            storeCardFailures.merge(document, 1, Integer::sum);
            return Response.json(400, error("Resposta incorreta"));
        }
        storeCardFailures.remove(document);
        storeCardAuthorized.add(document);
        return Response.json(200, new JsonObject());
    }

    // --- Payment account status ---

    private Response payStatus(Request request, Matcher path) {
        JsonObject user = userOf(request);
        if (user == null) {
            return Response.json(401, error("not signed in"));
        }
        for (JsonElement c : catalog.getAsJsonArray("payCards")) {
            JsonObject card = c.getAsJsonObject();
            if (card.get("document").getAsString().equals(user.get("document").getAsString())) {
                double limit = 0, owed = 0;
                for (JsonElement l : card.getAsJsonArray("limits")) {
                    if ("COMPRAS".equals(l.getAsJsonObject().get("type").getAsString())) {
                        limit = l.getAsJsonObject().get("total").getAsDouble();
                    }
                }
                for (JsonElement i : card.getAsJsonArray("invoices")) {
                    owed += postingsTotal(i.getAsJsonObject()) - i.getAsJsonObject().get("paid").getAsDouble();
                }
                JsonObject account = new JsonObject();
                account.addProperty("availableLimit", Math.round((limit - owed) * 100) / 100.0);
                account.addProperty("didFirstPurchase", card.getAsJsonArray("invoices").size() > 0);
                account.addProperty("discount", 0);
                account.addProperty("discountType", "PERCENTAGE");
                account.addProperty("enableImportCardInfo", false);
                account.addProperty("overLimit", 0);
                JsonObject out = new JsonObject();
                out.add("ceaPay", account);
                return Response.json(200, out);
            }
        }
        return Response.json(404, error("not pre-approved"));
    }

    // --- The payment module's services and profile, computed from the catalog for the card holder behind the token ---

    /** The catalog's entries of the given list that belong to the card holder. */
    private List<JsonObject> payOwn(JsonObject card, String list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : catalog.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("document").getAsString().equals(card.get("document").getAsString())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private Response payLoanOffers(Request request, Matcher path) {
        if (payCard(request) == null) {
            return Response.json(401, error("not signed in"));
        }
        JsonArray out = new JsonArray();
        for (JsonElement l : catalog.getAsJsonArray("payLoanOffers")) {
            JsonObject offer = l.getAsJsonObject(), o = new JsonObject();
            o.add("id", offer.get("type"));
            o.add("titulo", offer.get("title"));
            o.add("descricao", offer.get("description"));
            o.add("botao", offer.get("button"));
            o.add("link", offer.get("link"));
            out.add(o);
        }
        return Response.json(200, out);
    }

    private Response payContractedLoans(Request request, Matcher path) {
        JsonObject card = payCard(request);
        if (card == null) {
            return Response.json(401, error("not signed in"));
        }
        JsonArray loans = new JsonArray();
        for (JsonObject loan : payOwn(card, "payContractedLoans")) {
            JsonObject o = new JsonObject();
            o.add("codigoAutorizacao", loan.get("authorization"));
            o.add("produto", loan.get("product"));
            o.add("tipo", loan.get("type"));
            o.addProperty("dataAdesaoEmprestimo", java.time.LocalDate.parse(loan.get("date").getAsString()).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
            o.add("valorEmprestimo", loan.get("value"));
            o.add("possuiSeguroEP", loan.get("insured"));
            loans.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("emprestimosCea", loans);
        return Response.json(200, out);
    }

    /** contracted: the holder's insurances, named from the catalog's offers; else the offers the holder has not contracted. */
    private Response payInsurances(Request request, boolean contracted) {
        JsonObject card = payCard(request);
        if (card == null) {
            return Response.json(401, error("not signed in"));
        }
        Map<String, JsonObject> own = new LinkedHashMap<>();
        payOwn(card, "payContractedInsurances").forEach(i -> own.put(i.get("code").getAsString(), i));
        JsonArray out = new JsonArray();
        for (JsonElement i : catalog.getAsJsonArray("payInsurances")) {
            JsonObject insurance = i.getAsJsonObject(), mine = own.get(insurance.get("code").getAsString());
            if (contracted == (mine != null)) {
                JsonObject o = new JsonObject();
                o.add("codigoSeguro", insurance.get("code"));
                o.add(contracted ? "nomeSeguro" : "nome", insurance.get("name"));
                o.add("descricao", insurance.get("description"));
                o.add("idTermoSeguro", insurance.get("termsId"));
                o.add("idSeguro", insurance.get("id"));
                if (contracted) {
                    o.add("idAdesao", mine.get("contractId"));
                    o.add("status", mine.get("status"));
                }
                out.add(o);
            }
        }
        return Response.json(200, out);
    }

    private Response payPersonalData(Request request, Matcher path) {
        JsonObject card = payCard(request), user = payHolder(request);
        if (card == null) {
            return Response.json(401, error("not signed in"));
        }
        JsonObject o = new JsonObject();
        o.add("cpf", card.get("document"));
        o.add("nome", user.get("name"));
        o.add("e_mail", user.get("email"));
        payOwn(card, "payProfiles").forEach(p -> o.add("celular", p.get("phone")));
        payOwn(card, "payProfiles").stream().filter(p -> p.has("email")).forEach(p -> o.add("e_mail", p.get("email")));
        return Response.json(200, o);
    }

    /** The holder's address: the store account's address. */
    private Response payAddress(Request request, Matcher path) {
        JsonObject card = payCard(request), user = payHolder(request);
        for (JsonObject p : card == null ? List.<JsonObject>of() : payOwn(card, "payProfiles")) {
            if (p.has("address")) {
                return Response.json(200, p.get("address")); // as the holder changed it
            }
        }
        if (card == null || !user.has("address")) {
            return Response.json(card == null ? 401 : 404, error(card == null ? "not signed in" : "no address"));
        }
        JsonObject a = user.getAsJsonObject("address"), o = new JsonObject();
        o.addProperty("cep", a.get("postalCode").getAsString().replace("-", ""));
        o.add("rua", a.get("street"));
        o.add("numero", a.get("number"));
        o.add("bairro", a.get("neighborhood"));
        o.add("cidade", a.get("city"));
        o.add("estado", a.get("state"));
        o.add("complemento", a.has("complement") ? a.get("complement") : new com.google.gson.JsonPrimitive(""));
        return Response.json(200, o);
    }

    /** The year's settlement: 1 every invoice due that year paid, 3 one still owing, 2 no invoice due that year. */
    private Response paySettlement(Request request, Matcher path) {
        JsonObject card = payCard(request);
        if (card == null) {
            return Response.json(401, error("not signed in"));
        }
        int status = 2;
        for (JsonElement i : card.getAsJsonArray("invoices")) {
            JsonObject invoice = i.getAsJsonObject();
            if (invoice.get("dueDate").getAsString().startsWith(path.group(1))) {
                status = postingsTotal(invoice) > invoice.get("paid").getAsDouble() ? 3 : Math.min(status, 1);
                if (status == 3) {
                    break;
                }
            }
        }
        JsonObject settlement = new JsonObject(), out = new JsonObject();
        settlement.addProperty("id", status);
        settlement.addProperty("descricao", status == 1 ? "QUITADO" : status == 3 ? "NAO_QUITADO" : "SEM_FATURAS");
        out.addProperty("mensagem", (status == 1 ? "Seus débitos de " : status == 3 ? "Há débitos em aberto de " : "Não há faturas de ") + path.group(1) + ".");
        out.add("quitacao", settlement);
        return Response.json(200, out);
    }

    /** SMS codes sent, by "bearer token|flow"; a flow's key is kept as checked once its code was typed right. */
    private final Map<String, String> payCodes = new ConcurrentHashMap<>();
    private final Map<String, String> payChecked = new ConcurrentHashMap<>();
    private final Map<String, String> paySms = new ConcurrentHashMap<>();

    /** The last SMS the stand-in sent to the phone, as the holder reads it. */
    public String lastSms(String phone) {
        return paySms.get(phone);
    }

    private String payPhone(JsonObject card) {
        List<JsonObject> profiles = payOwn(card, "payProfiles");
        return profiles.isEmpty() ? null : profiles.get(0).get("phone").getAsString();
    }

    private static String payCheckKey(Request request) {
        String auth = request.header("Authorization");
        return (auth == null ? request.header("token") : auth) + "|" + request.query().get("fluxo");
    }

    /** Let through once checked in this sign-in; else a selfie when the holder's face is on file, an SMS code when they have a phone, else the SAC screen. */
    private Response payCheckStatus(Request request, Matcher path) {
        JsonObject card = payCard(request);
        if (card == null) {
            return Response.json(401, error("not signed in"));
        }
        JsonObject o = new JsonObject();
        String checked = payChecked.get(payCheckKey(request));
        o.addProperty("status", checked != null ? "BYPASS"
                : payFaces.contains(card.get("document").getAsString()) ? "BIOMETRIA" : payPhone(card) != null ? "SMS_TOKEN" : "TELA_SAC");
        if (checked != null) {
            o.addProperty("token", checked);
        }
        return Response.json(200, o);
    }

    private Response paySendCode(Request request, Matcher path) {
        JsonObject card = payCard(request);
        if (card == null || payPhone(card) == null) {
            return Response.json(card == null ? 401 : 422, error(card == null ? "not signed in" : "no phone"));
        }
        String code = String.format(Locale.ROOT, "%06d", new java.security.SecureRandom().nextInt(1_000_000));
        payCodes.put(payCheckKey(request), code);
        paySms.put(payPhone(card), "Seu código de verificação: " + code);
        JsonObject o = new JsonObject();
        o.addProperty("dataGeracao", java.time.OffsetDateTime.now(ZoneOffset.UTC).toString());
        o.addProperty("tempoExpiracao", 120_000);
        return Response.json(200, o);
    }

    private Response payValidateCode(Request request, Matcher path) {
        if (payCard(request) == null) {
            return Response.json(401, error("not signed in"));
        }
        String key = payCheckKey(request), code = payCodes.get(key);
        boolean valid = code != null && code.equals(request.query().get("token"));
        JsonObject o = new JsonObject();
        o.addProperty("tokenValido", valid);
        if (valid) {
            payCodes.remove(key);
            payChecked.put(key, code);
        } else {
            o.addProperty("mensagem", "Código inválido");
        }
        return Response.json(200, o);
    }

    // --- Push tokens: the latest messaging token sent for each e-mail ---

    private final Map<String, String> pushTokens = new ConcurrentHashMap<>();

    /** The messaging token last sent for each e-mail. */
    public Map<String, String> pushTokens() {
        return Map.copyOf(pushTokens);
    }

    private Response pushToken(Request request, Matcher path) {
        String key = request.header("x-api-key");
        if (key == null || key.isBlank()) {
            return Response.json(403, error("missing api key"));
        }
        JsonObject sent = JsonParser.parseString(request.body()).getAsJsonObject();
        String email = sent.has("email") ? sent.get("email").getAsString() : "";
        String token = sent.has("token") ? sent.get("token").getAsString() : "";
        if (email.isBlank() || token.isBlank()) {
            return Response.json(400, error("email and token required"));
        }
        pushTokens.put(email, token);
        return Response.json(200, sent);
    }

    // --- Home: a department's square shows the picture of its first product ---

    private JsonArray departmentImage(JsonObject department) {
        JsonArray image = new JsonArray();
        products().stream().filter(p -> p.get("department").getAsString().equals(department.get("slug").getAsString())).findFirst().ifPresent(p -> {
            JsonObject img = new JsonObject();
            img.addProperty("image", "https://images.store.example/products/" + p.get("id").getAsString() + ".png");
            img.addProperty("type", "1x");
            image.add(img);
        });
        return image;
    }

    // --- MinhaCeA: the catalog's promoters, and the promoter each cart is bought with ---

    private final Map<String, String> cartPromoters = new ConcurrentHashMap<>();

    private JsonObject promoter(String code) {
        for (JsonElement e : catalog.getAsJsonArray("promoters")) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Response promoterStore(Request request, Matcher path) {
        JsonObject partner = promoter(path.group(1));
        if (partner == null) {
            return Response.json(404, error("no promoter " + path.group(1)));
        }
        JsonObject o = new JsonObject();
        o.add("partner", partner);
        return Response.json(200, o);
    }

    /** PATCH {"promoter": code} sets the cart's promoter (a catalog one); DELETE removes it. */
    private Response cartPromoter(Request request, Matcher path) {
        if (request.method().equals("DELETE")) {
            cartPromoters.remove(path.group(1));
            return Response.json(200, new JsonObject());
        }
        JsonObject partner = promoter(JsonParser.parseString(request.body()).getAsJsonObject().get("promoter").getAsString());
        if (partner == null) {
            return Response.json(404, error("no such promoter"));
        }
        cartPromoters.put(path.group(1), partner.get("code").getAsString());
        return Response.json(200, new JsonObject());
    }

    /** The cart's promoter as the cart answers it (name: the promoter's code), or null. */
    private JsonElement cartPromoterJson(String orderFormId) {
        String code = cartPromoters.get(orderFormId);
        if (code == null) {
            return com.google.gson.JsonNull.INSTANCE;
        }
        JsonObject o = new JsonObject();
        o.addProperty("name", code);
        o.addProperty("type", "consultant");
        return o;
    }

    // --- The payment module's access by CPF: SMS codes, the holder's flow, setting the app password ---

    /** SMS codes sent to a card holder's phone, by CPF. */
    private final Map<String, String> payCpfCodes = new ConcurrentHashMap<>();

    private JsonObject payCardOf(String cpf) {
        for (JsonElement c : catalog.getAsJsonArray("payCards")) {
            if (c.getAsJsonObject().get("document").getAsString().equals(cpf)) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    /** The CPF's holder: the shop user with it, else its card (with the name and e-mail of a holder the shop doesn't know); or null. */
    private JsonObject payHolderOf(String cpf) {
        for (JsonElement u : catalog.getAsJsonArray("users")) {
            if (u.getAsJsonObject().has("document") && u.getAsJsonObject().get("document").getAsString().equals(cpf)) {
                return u.getAsJsonObject();
            }
        }
        return payCardOf(cpf);
    }

    /** The signed-in card holder: the shop user behind the request's token, else the card whose holder's e-mail the bearer token names. */
    private JsonObject payHolder(Request request) {
        JsonObject user = userOf(request);
        if (user != null) {
            return user;
        }
        String subject = tokens.get(String.valueOf(request.header("Authorization")).replaceFirst("^Bearer ", ""));
        for (JsonElement c : catalog.getAsJsonArray("payCards")) {
            if (c.getAsJsonObject().has("email") && c.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(subject)) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    private Response payCpfSendCode(Request request, Matcher path) {
        JsonObject card = payCardOf(path.group(1));
        if (card == null || payPhone(card) == null) {
            return Response.json(422, error("Não encontramos um celular para este CPF."));
        }
        String code = String.format(Locale.ROOT, "%06d", new java.security.SecureRandom().nextInt(1_000_000));
        payCpfCodes.put(path.group(1), code);
        paySms.put(payPhone(card), "Seu código de verificação: " + code);
        JsonObject o = new JsonObject();
        o.addProperty("dataGeracao", java.time.OffsetDateTime.now(ZoneOffset.UTC).toString());
        o.addProperty("tempoExpiracao", 120_000);
        return Response.json(200, o);
    }

    /** With the right code: no card leads to the card application, a card with the app's access to its password, else to creating that access. */
    private Response payCpfFlow(Request request, Matcher path) {
        String cpf = path.group(1);
        if (!String.valueOf(payCpfCodes.get(cpf)).equals(request.query().get("tokenSms"))) {
            return Response.json(400, error("Código inválido"));
        }
        JsonObject card = payCardOf(cpf), o = new JsonObject();
        o.addProperty("fluxoMobile", card == null ? "ONBOARDING" : card.has("appPassword") ? "LOGIN" : "VTEX");
        JsonObject holder = payHolderOf(cpf);
        if (holder != null && holder.has("email")) {
            o.add("nome", holder.get("name"));
            o.add("email", holder.get("email"));
        }
        return Response.json(200, o);
    }

    /** The card's app password from the body's code, CPF and encrypted password: a new one replaces it (reset), else one is created. */
    private Response paySetPassword(Request request, boolean reset) throws IOException {
        JsonObject body = JsonParser.parseString(request.body()).getAsJsonObject();
        String cpf = body.get("cpf").getAsString();
        JsonObject card = payCardOf(cpf);
        if (card == null || !body.get("tokenSMS").getAsString().equals(payCpfCodes.get(cpf))) {
            return Response.json(400, error("Código inválido"));
        }
        if (card.has("appPassword") != reset) {
            return Response.json(409, error(reset ? "Este CPF ainda não tem acesso ao app." : "Este CPF já tem acesso ao app."));
        }
        String password = payDecrypt(body.get("senhaCriptografada").getAsString(), cpf);
        if (password == null) {
            return Response.json(400, error("Senha inválida"));
        }
        payCpfCodes.remove(cpf);
        card.addProperty("appPassword", password);
        return Response.json(200, new JsonObject());
    }

    /** The card applications by proposal id (the first step's body), and the files sent, by id. */
    private final Map<Integer, JsonObject> payProposals = new ConcurrentHashMap<>();
    private final Map<Integer, String> payUploads = new ConcurrentHashMap<>();

    private Response payApplicationUpload(Request request, Matcher path) {
        String type = request.query().get("tipoArquivoUpload");
        if (type == null || request.body().isEmpty()) {
            return Response.json(400, error("Arquivo inválido"));
        }
        int id = payUploads.size() + 1;
        payUploads.put(id, type);
        JsonObject data = new JsonObject(), o = new JsonObject();
        data.addProperty("id", id);
        data.addProperty("nome", type.toLowerCase(Locale.ROOT) + "-" + id);
        data.addProperty("extensao", "png");
        data.addProperty("tamanho", String.valueOf(request.body().length()));
        data.addProperty("data", java.time.OffsetDateTime.now(ZoneOffset.UTC).toString());
        data.addProperty("deletado", false);
        o.add("data", data);
        return Response.json(200, o);
    }

    /** The first step opens a proposal for the CPF, name and birth date, signed with an uploaded term. */
    private Response payApplicationStepOne(Request request, Matcher path) {
        JsonObject body = JsonParser.parseString(request.body()).getAsJsonObject();
        if (!body.has("id_assinatura") || !payUploads.containsKey(body.get("id_assinatura").getAsInt())) {
            return Response.json(400, error("Assinatura não encontrada"));
        }
        int id = payProposals.size() + 1;
        payProposals.put(id, body);
        return Response.json(200, payProposal(id, "EM_ANALISE"));
    }

    /** A proposal past its first analysis: on to the next collection. */
    private Response payApplicationStatus(Request request, Matcher path) {
        int id = Integer.parseInt(path.group(1));
        return payProposals.containsKey(id) ? Response.json(200, payProposal(id, "FINALIZADO")) : Response.json(404, error("Proposta não encontrada"));
    }

    private JsonObject payProposal(int id, String queryStatus) {
        JsonObject proposal = payProposals.get(id), step = new JsonObject(), customer = new JsonObject(), data = new JsonObject(), o = new JsonObject();
        step.addProperty("id", 1);
        step.addProperty("nome", "Análise de crédito");
        step.addProperty("tipo", "Consulta");
        step.addProperty("status", queryStatus);
        customer.add("documento", proposal.get("cpf"));
        customer.add("nome", proposal.get("nome"));
        data.addProperty("id", id);
        data.addProperty("status", proposal.has("etapa3") ? "APROVADO" : "EM_ANDAMENTO"); // the complete application is approved
        String cpf = proposal.get("cpf").getAsString().replaceAll("\\D", "");
        if (proposal.has("etapa3") && payCardOf(cpf) == null) { // approved: her card, with the name, e-mail and phone she gave
            JsonObject third = proposal.getAsJsonObject("etapa3"), card = new JsonObject(), profile = new JsonObject(), limit = new JsonObject();
            JsonArray limits = new JsonArray();
            int due = Integer.parseInt(third.get("cartao_fatura_vencimento").getAsString());
            card.addProperty("document", cpf);
            card.add("name", proposal.get("nome"));
            card.add("email", third.get("email"));
            card.addProperty("bestBuyDay", String.format(Locale.ROOT, "%02d", (due + 22) % 30 + 1)); // a week before the due day, as the catalog's cards
            card.addProperty("cardStatus", "DESBLOQUEADO");
            card.addProperty("cardNumber", String.format(Locale.ROOT, "5067 0000 1000 %04d", id));
            card.addProperty("clientStatus", "HOME");
            limit.addProperty("type", "COMPRAS");
            limit.addProperty("title", "Compras");
            limit.addProperty("total", 1000.0);
            limits.add(limit);
            card.add("limits", limits);
            card.add("invoices", new JsonArray());
            catalog.getAsJsonArray("payCards").add(card);
            profile.addProperty("document", cpf);
            String ddd = third.has("telefones_ddd") ? third.get("telefones_ddd").getAsString() : "";
            profile.addProperty("phone", (ddd + third.get("telefones_numero").getAsString()).replaceAll("\\D", ""));
            catalog.getAsJsonArray("payProfiles").add(profile);
        }
        data.add("etapaAtual", step);
        data.add("cliente", customer);
        o.add("data", data);
        return o;
    }

    /**
     * The shop's account for the CPF (userExists) and its e-mail; with no account, the e-mail of its card's holder, else the
     * one its completed card application gave.
     */
    private Response payEmailOfCpf(Request request, Matcher path) {
        String cpf = path.group(1);
        JsonObject holder = payHolderOf(cpf), o = new JsonObject(); // the shop user first, else the card
        o.addProperty("userExists", holder != null && holder != payCardOf(cpf));
        if (holder != null && holder.has("email")) {
            o.add("email", holder.get("email"));
        }
        for (JsonObject proposal : payProposals.values()) {
            if (!o.has("email") && proposal.has("etapa3") && cpf.equals(proposal.get("cpf").getAsString().replaceAll("\\D", ""))) {
                o.add("email", proposal.getAsJsonObject("etapa3").get("email"));
            }
        }
        return Response.json(200, o);
    }

    private Response payPrivacyPolicy(Request request, Matcher path) {
        JsonObject policy = catalog.getAsJsonObject("payPrivacyPolicy"), o = new JsonObject();
        o.add("idTermo", policy.get("id"));
        o.add("titulo", policy.get("title"));
        o.add("mensagem", policy.get("message"));
        return Response.json(200, o);
    }

    private Response pdpRecommendations(Request request, Matcher path) {
        JsonObject d = department(request.query().getOrDefault("category-1", ""));
        String category = request.query().get("category-2");
        List<JsonObject> found = products().stream()
                .filter(p -> d != null && d.get("slug").getAsString().equals(p.get("department").getAsString()))
                .filter(p -> category == null || category.equalsIgnoreCase(p.get("category").getAsString()))
                .collect(Collectors.toList());
        int page = Math.max(1, Integer.parseInt(request.query().getOrDefault("page", "1")));
        int count = Math.max(1, Integer.parseInt(request.query().getOrDefault("count", "10")));
        JsonObject out = new JsonObject(), pageable = new JsonObject();
        pageable.addProperty("page", page);
        pageable.addProperty("totalItems", found.size());
        pageable.addProperty("maxPage", Math.max(1, (found.size() + count - 1) / count));
        out.add("pageable", pageable);
        JsonArray list = new JsonArray();
        found.stream().skip((long) (page - 1) * count).limit(count).forEach(p -> list.add(productJson(p)));
        out.add("products", list);
        return Response.json(200, out);
    }

    private Response productLook(Request request, Matcher path) {
        JsonArray list = new JsonArray();
        for (JsonElement look : catalog.has("looks") ? catalog.getAsJsonArray("looks") : new JsonArray()) {
            if (look.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(path.group(1)))) {
                look.getAsJsonArray().forEach(id -> list.add(productJson(product(id.getAsString()))));
                break;
            }
        }
        JsonObject out = new JsonObject(), pageable = new JsonObject();
        pageable.addProperty("page", 1);
        pageable.addProperty("totalItems", list.size());
        pageable.addProperty("maxPage", 1);
        out.add("pageable", pageable);
        out.add("products", list);
        return Response.json(200, out);
    }

    // --- The legacy list's filters. A category's id is its department's id times 100 plus its place (from 1) in the
    // department's categories: 102 is Feminino's Vestidos. Sizes are the one spec (filterId "tamanho"). ---

    /**
     * The search's query string (vtexSearch: "ft" a text in the name, "fq=C:/<department id>/", or a plain word, typed or
     * a menu category's name, in the name or the category) and a text in the name.
     */
    private boolean legacyMatches(JsonObject p, String vtexSearch, String text) {
        if (text == null && !vtexSearch.isBlank() && !vtexSearch.contains("=")) {
            String word = vtexSearch.trim().toLowerCase(Locale.ROOT);
            return p.get("name").getAsString().toLowerCase(Locale.ROOT).contains(word)
                    || p.get("category").getAsString().toLowerCase(Locale.ROOT).contains(word);
        }
        Map<String, String> vtex = params(vtexSearch);
        String name = (text != null ? text : vtex.getOrDefault("ft", "")).toLowerCase(Locale.ROOT);
        Matcher department = Pattern.compile("C:/(\\d+)/").matcher(vtex.getOrDefault("fq", ""));
        return p.get("name").getAsString().toLowerCase(Locale.ROOT).contains(name)
                && (!department.find() || legacyDepartment(p).get("id").getAsString().equals(department.group(1)));
    }

    /** The chosen department or category ids (categories) and specs (filters: "tamanho:P,M;…") a product must have. */
    private boolean legacyChosen(JsonObject p, Request request) {
        String categories = request.query().get("categories");
        if (categories != null && !List.of(categories.split(",")).contains(legacyDepartment(p).get("id").getAsString())
                && !List.of(categories.split(",")).contains(legacyCategoryId(p))) {
            return false;
        }
        for (String spec : request.query().getOrDefault("filters", "").split(";")) {
            if (spec.startsWith("tamanho:") && List.of(spec.substring(8).split(",")).stream().noneMatch(p.getAsJsonObject("sizes")::has)) {
                return false;
            }
        }
        return true;
    }

    private JsonObject legacyDepartment(JsonObject p) {
        return department(p.get("department").getAsString());
    }

    private String legacyCategoryId(JsonObject p) {
        JsonObject d = legacyDepartment(p);
        JsonArray categories = d.getAsJsonArray("categories");
        int place = 1;
        while (place < categories.size() && !categories.get(place - 1).equals(p.get("category"))) {
            place++;
        }
        return String.valueOf(d.get("id").getAsInt() * 100 + place);
    }

    /** The products the filter screen's search query finds (the text it sends is the caller's department code). */
    private List<JsonObject> legacyFound(Request request) {
        return products().stream().filter(p -> legacyMatches(p, request.query().getOrDefault("query", ""), null))
                .collect(Collectors.toList());
    }

    private static JsonObject legacyFilter(String name, String label, String id, List<JsonObject> values) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("label", label);
        o.addProperty("type", "list");
        o.addProperty("id", id);
        JsonArray list = new JsonArray();
        values.forEach(list::add);
        o.add("values", list);
        return o;
    }

    private static JsonObject legacyValue(String id, String label, long quantity) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("label", label);
        o.addProperty("quantity", quantity);
        return o;
    }

    private Response legacyDepartments(Request request, Matcher path) {
        List<JsonObject> found = legacyFound(request);
        List<JsonObject> values = new ArrayList<>();
        for (JsonElement e : catalog.getAsJsonArray("departments")) {
            JsonObject d = e.getAsJsonObject();
            long n = found.stream().filter(p -> legacyDepartment(p) == d).count();
            if (n > 0) {
                values.add(legacyValue(d.get("id").getAsString(), d.get("name").getAsString(), n));
            }
        }
        return Response.json(200, legacyFilter("categories", "Departamentos", "departments", values));
    }

    private Response legacyCategories(Request request, Matcher path) {
        String id = request.query().getOrDefault("categories", "");
        List<JsonObject> found = legacyFound(request).stream()
                .filter(p -> legacyDepartment(p).get("id").getAsString().equals(id) || legacyCategoryId(p).equals(id))
                .collect(Collectors.toList());
        List<JsonObject> values = new ArrayList<>();
        for (JsonElement e : catalog.getAsJsonArray("departments")) {
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("categories")) {
                List<JsonObject> of = found.stream().filter(p -> p.get("category").equals(c) && legacyDepartment(p) == e)
                        .collect(Collectors.toList());
                if (!of.isEmpty()) {
                    values.add(legacyValue(legacyCategoryId(of.get(0)), c.getAsString(), of.size()));
                }
            }
        }
        return Response.json(200, legacyFilter("categories", "Categorias", id, values));
    }

    private Response legacySpecs(Request request, Matcher path) {
        List<String> ids = List.of(request.query().getOrDefault("categories", "").split(","));
        Map<String, Long> sizes = new LinkedHashMap<>();
        legacyFound(request).stream()
                .filter(p -> ids.contains(legacyDepartment(p).get("id").getAsString()) || ids.contains(legacyCategoryId(p)))
                .forEach(p -> p.getAsJsonObject("sizes").keySet().forEach(s -> sizes.merge(s, 1L, Long::sum)));
        List<JsonObject> values = new ArrayList<>();
        sizes.forEach((s, n) -> {
            JsonObject v = legacyValue(s, s, n);
            v.addProperty("filterId", "tamanho");
            values.add(v);
        });
        JsonArray out = new JsonArray();
        if (!values.isEmpty()) {
            JsonObject group = legacyFilter("filters", "Tamanho", "tamanho", values);
            group.addProperty("filterId", "tamanho");
            group.addProperty("multiSelectable", true);
            out.add(group);
        }
        return Response.json(200, out);
    }

    // --- The payment module's card: installments, card data, dynamic CVV, temporary block, card password ---

    /** Monthly interest of the invoice installment plans (a guessed rate). */
    private static final double PAY_INSTALLMENT_RATE = 0.099;
    /** How long a dynamic CVV lasts, in ms. */
    private static final long PAY_CVV_LIFETIME = 300_000;
    /** Temporarily blocked cards, by the holder's document. */
    private final java.util.Set<String> payBlocked = ConcurrentHashMap.newKeySet();
    /** Card passwords set in the app, by the holder's document (else the catalog's cardPassword). */
    private final Map<String, String> payCardPasswords = new ConcurrentHashMap<>();

    /** A Pix "copy and paste" code (EMV BR Code) for paying the invoice's amount, its id as the transaction id. */
    private static String payPixCode(String invoiceId, double amount) {
        String account = emv("00", "br.gov.bcb.pix") + emv("01", "pagamentos@pay.example");
        String code = emv("00", "01") + emv("26", account) + emv("52", "0000") + emv("53", "986")
                + emv("54", String.format(Locale.ROOT, "%.2f", amount)) + emv("58", "BR") + emv("59", "PAY CARTOES")
                + emv("60", "SAO PAULO") + emv("62", emv("05", invoiceId)) + "6304";
        return code + String.format(Locale.ROOT, "%04X", crc16(code.getBytes(StandardCharsets.UTF_8)));
    }

    /** Plans of 2 to 12 monthly payments (the first paid now) for what the invoice due that day still owes. */
    private Response payInstallments(Request request, Matcher path) {
        String due = String.valueOf(request.query().get("dataVencimento"));
        JsonObject invoice = invoiceWhere(request, i -> i.get("dueDate").getAsString().equals(due));
        if (invoice == null) {
            return Response.json(payCard(request) == null ? 401 : 404, error("no invoice due " + due));
        }
        double owed = postingsTotal(invoice) - invoice.get("paid").getAsDouble();
        JsonArray all = new JsonArray(), resumed = new JsonArray();
        for (int n = 2; n <= 12; n++) {
            double each = Math.round(owed * PAY_INSTALLMENT_RATE / (1 - Math.pow(1 + PAY_INSTALLMENT_RATE, -n)) * 100) / 100.0;
            JsonObject plan = new JsonObject();
            plan.addProperty("orientacaoPagamento", "Pague a entrada de R$ " + String.format(Locale.ROOT, "%.2f", each) + " até o vencimento.");
            plan.addProperty("quantidadeDeParcelas", n);
            plan.addProperty("valorEntrada", each);
            plan.addProperty("valorParcela", each);
            plan.addProperty("valorTotalJuros", Math.round(each * n * 100) / 100.0);
            all.add(plan);
            if (n == 3 || n == 6 || n == 12) {
                resumed.add(plan);
            }
        }
        JsonObject out = invoiceJson(invoice), o = new JsonObject();
        o.add("codigoDeBarras", out.get("codigoBarra"));
        o.addProperty("condicoesPagamento", String.format(Locale.ROOT, "Juros de %.1f%% ao mês.", PAY_INSTALLMENT_RATE * 100));
        o.addProperty("corteFatura", java.time.LocalDate.parse(due).minusDays(10).toString());
        o.add("listaParcelamentoCompleta", all);
        o.add("listaParcelamentoResumida", resumed);
        o.addProperty("vencimentoFatura", due);
        return Response.json(200, o);
    }

    /** Whether the token is a code the identity check let through in this sign-in (any flow). */
    private boolean payCheckedToken(Request request, String token) {
        String prefix = payCheckKey(request).replaceFirst("\\|[^|]*$", "|");
        return token != null && payChecked.entrySet().stream().anyMatch(e -> e.getKey().startsWith(prefix) && e.getValue().equals(token));
    }

    private static String payBodyString(Request request, String key) {
        JsonObject body = request.body() == null || request.body().isBlank() ? new JsonObject() : JsonParser.parseString(request.body()).getAsJsonObject();
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }

    /** The card's lock status as the module reads it: 1 unblocked, 2 blocked. */
    private JsonObject payLockStatus(JsonObject card) {
        boolean blocked = payBlocked.contains(card.get("document").getAsString());
        JsonObject o = new JsonObject();
        o.addProperty("idStatusCartao", blocked ? 2 : 1);
        o.addProperty("statusCartao", blocked ? "Bloqueado temporariamente" : "Desbloqueado");
        return o;
    }

    private Response payCardData(Request request, Matcher path) {
        JsonObject card = payCard(request);
        if (card == null || !payCheckedToken(request, payBodyString(request, "token"))) {
            return Response.json(card == null ? 401 : 403, error(card == null ? "not signed in" : "Verificação de identidade inválida"));
        }
        JsonObject o = payLockStatus(card);
        o.addProperty("cartao", card.get("cardNumber").getAsString().replace(" ", ""));
        o.add("data_validade", card.get("cardExpiry"));
        return Response.json(200, o);
    }

    /** A new three-digit CVV, valid for PAY_CVV_LIFETIME. */
    private Response payDynamicCvv(Request request, Matcher path) {
        JsonObject card = payCard(request);
        if (card == null || !payCheckedToken(request, payBodyString(request, "token"))) {
            return Response.json(card == null ? 401 : 403, error(card == null ? "not signed in" : "Verificação de identidade inválida"));
        }
        java.time.OffsetDateTime now = java.time.OffsetDateTime.now(ZoneOffset.UTC);
        JsonObject o = new JsonObject();
        o.addProperty("cvv2", String.format(Locale.ROOT, "%03d", new java.security.SecureRandom().nextInt(1000)));
        o.addProperty("dataGeracao", now.toString());
        o.addProperty("dataExpiracao", now.plus(PAY_CVV_LIFETIME, ChronoUnit.MILLIS).toString());
        o.addProperty("tempoExpiracao", PAY_CVV_LIFETIME);
        return Response.json(200, o);
    }

    /** Blocking needs the signed-in holder; unblocking also the identity check's code. */
    private Response payCardLock(Request request, boolean block) {
        JsonObject card = payCard(request);
        if (card == null || !block && !payCheckedToken(request, payBodyString(request, "token"))) {
            return Response.json(card == null ? 401 : 403, error(card == null ? "not signed in" : "Verificação de identidade inválida"));
        }
        if (block) {
            payBlocked.add(card.get("document").getAsString());
        } else {
            payBlocked.remove(card.get("document").getAsString());
        }
        return Response.json(200, payLockStatus(card));
    }

    private Response payCardLockStatus(Request request, Matcher path) {
        JsonObject card = payCard(request);
        return card == null ? Response.json(401, error("not signed in")) : Response.json(200, payLockStatus(card));
    }

    private String payCardPassword(JsonObject card) {
        String document = card.get("document").getAsString();
        return payCardPasswords.getOrDefault(document, card.has("cardPassword") ? card.get("cardPassword").getAsString() : null);
    }

    /** A four-digit password, encrypted as the module encrypts it, or null. */
    private static String payFourDigits(String encrypted, JsonObject card) throws IOException {
        String plain = encrypted == null ? null : payDecrypt(encrypted, card.get("document").getAsString());
        return plain != null && plain.matches("\\d{4}") ? plain : null;
    }

    /** A card password created or reset (the body's field), once the identity check let the token through. */
    private Response paySetCardPassword(Request request, String field) throws IOException {
        JsonObject card = payCard(request);
        if (card == null || !payCheckedToken(request, payBodyString(request, "token"))) {
            return Response.json(card == null ? 401 : 403, error(card == null ? "not signed in" : "Verificação de identidade inválida"));
        }
        String password = payFourDigits(payBodyString(request, field), card);
        if (password == null) {
            return Response.json(400, error("A senha deve ter 4 números"));
        }
        payCardPasswords.put(card.get("document").getAsString(), password);
        return Response.json(200, payLockStatus(card));
    }

    private Response payChangeCardPassword(Request request, Matcher path) throws IOException {
        JsonObject card = payCard(request);
        if (card == null) {
            return Response.json(401, error("not signed in"));
        }
        String current = payFourDigits(payBodyString(request, "senhaAtual"), card), next = payFourDigits(payBodyString(request, "novaSenha"), card);
        if (current == null || !current.equals(payCardPassword(card))) {
            return Response.json(400, error("Senha atual incorreta"));
        }
        if (next == null) {
            return Response.json(400, error("A senha deve ter 4 números"));
        }
        payCardPasswords.put(card.get("document").getAsString(), next);
        return Response.json(200, payLockStatus(card));
    }

    /** Whether the holder's card is temporarily blocked, as the card's terminals would see it. */
    public boolean cardBlocked(String document) {
        return payBlocked.contains(document);
    }

    /** The card password the holder set last (in the app, else the catalog's), as the card's terminals would check it. */
    public String cardPassword(String document) {
        for (JsonElement c : catalog.getAsJsonArray("payCards")) {
            if (c.getAsJsonObject().get("document").getAsString().equals(document)) {
                return payCardPassword(c.getAsJsonObject());
            }
        }
        return null;
    }

    /** The second step files the proposal's selfie and its document's front and back, each an upload of its type. */
    private Response payApplicationStepTwo(Request request, Matcher path) {
        JsonObject body = JsonParser.parseString(request.body()).getAsJsonObject();
        JsonObject proposal = body.has("id_proposta") ? payProposals.get(body.get("id_proposta").getAsInt()) : null;
        if (proposal == null) {
            return Response.json(404, error("Proposta não encontrada"));
        }
        for (String[] photo : new String[][] {{"id_selfie", "SELFIE"}, {"id_documento_frente", "DOCUMENTO_FRENTE"}, {"id_documento_verso", "DOCUMENTO_VERSO"}}) {
            if (!body.has(photo[0]) || !photo[1].equals(payUploads.get(body.get(photo[0]).getAsInt()))) {
                return Response.json(400, error("Foto inválida"));
            }
        }
        proposal.add("etapa2", body);
        JsonObject step = new JsonObject(), proposta = new JsonObject(), data = new JsonObject(), o = new JsonObject();
        step.addProperty("id", 2);
        step.addProperty("nome", "Análise de documentos");
        step.addProperty("tipo", "Consulta");
        step.addProperty("status", "EM_ANALISE");
        proposta.addProperty("status", "EM_ANDAMENTO");
        proposta.add("etapaAtual", step);
        data.add("proposta", proposta);
        o.add("data", data);
        return Response.json(200, o);
    }

    /** The express card holders' documents (by CPF): the size of the last photo of each type. */
    private final Map<String, Map<String, Integer>> payExpressDocuments = new ConcurrentHashMap<>();

    private Response payExpressUpload(Request request, Matcher path) {
        JsonObject card = payCard(request);
        if (card == null) {
            return Response.json(401, error("not signed in"));
        }
        String type = request.query().get("tipoDocumento");
        if (type == null || request.body().isEmpty()) {
            return Response.json(400, error("Documento inválido"));
        }
        payExpressDocuments.computeIfAbsent(card.get("document").getAsString(), d -> new ConcurrentHashMap<>())
                .put(type, request.body().length());
        return new Response(200, "application/json; charset=utf-8", new byte[0]);
    }

    /** The express holder's data (mother's name, e-mail, address) completes the card once both sides of a document came. */
    private Response payExpressData(Request request, Matcher path) {
        JsonObject card = payCard(request);
        if (card == null) {
            return Response.json(401, error("not signed in"));
        }
        Map<String, Integer> documents = payExpressDocuments.getOrDefault(card.get("document").getAsString(), Map.of());
        if (!(documents.containsKey("RG_FRENTE") && documents.containsKey("RG_VERSO"))
                && !(documents.containsKey("CNH_FRENTE") && documents.containsKey("CNH_VERSO"))) {
            return Response.json(400, error("Documento não enviado"));
        }
        JsonObject body = JsonParser.parseString(request.body()).getAsJsonObject();
        for (String field : new String[] {"nomeMae", "email", "cep", "rua", "numeroCasa", "bairro", "cidade", "estado"}) {
            if (!body.has(field) || body.get(field).getAsString().isBlank()) {
                return Response.json(400, error("Campo obrigatório: " + field));
            }
        }
        payExpressData.put(card.get("document").getAsString(), body);
        return new Response(200, "application/json; charset=utf-8", new byte[0]);
    }

    private final Map<String, JsonObject> payExpressData = new ConcurrentHashMap<>();

    private Response payPostalCode(Request request, Matcher path) {
        String digits = path.group(1).replace("-", ""); // the CEP as typed, masked or not
        for (JsonElement p : catalog.getAsJsonArray("postalCodes")) {
            JsonObject code = p.getAsJsonObject();
            if (code.get("postalCode").getAsString().replace("-", "").equals(digits)) {
                String[] street = code.get("street").getAsString().split(" ", 2);
                JsonObject data = new JsonObject(), o = new JsonObject();
                data.addProperty("cep", digits);
                data.addProperty("tipoLogradouro", street[0]);
                data.addProperty("logradouro", street.length > 1 ? street[1] : "");
                data.add("bairro", code.get("neighborhood"));
                data.add("municipio", code.get("city"));
                data.add("uf", code.get("state"));
                o.add("data", data);
                o.add("errors", new JsonArray());
                o.add("links", new JsonArray());
                return Response.json(200, o);
            }
        }
        return Response.json(404, error("CEP não encontrado"));
    }

    /** The third step completes a proposal past its photos: personal data, address and due day, signed with an upload. */
    private Response payApplicationStepThree(Request request, Matcher path) {
        JsonObject body = JsonParser.parseString(request.body()).getAsJsonObject();
        JsonObject proposal = body.has("id_proposta") ? payProposals.get(body.get("id_proposta").getAsInt()) : null;
        if (proposal == null || !proposal.has("etapa2")) {
            return Response.json(404, error("Proposta não encontrada"));
        }
        if (!body.has("id_assinatura") || !payUploads.containsKey(body.get("id_assinatura").getAsInt())) {
            return Response.json(400, error("Assinatura não encontrada"));
        }
        for (String field : new String[] {"endereco_cep", "endereco_logradouro", "endereco_numero", "endereco_cidade", "endereco_uf_sigla",
                "rg_numero", "filiacao_mae_nome", "email", "telefones_numero", "renda_principal_valor", "cartao_fatura_vencimento"}) {
            if (!body.has(field) || body.get(field).isJsonNull() || body.get(field).getAsString().isBlank()) {
                return Response.json(400, error("Campo obrigatório: " + field));
            }
        }
        proposal.add("etapa3", body);
        JsonObject proposta = new JsonObject(), data = new JsonObject(), o = new JsonObject();
        proposta.add("id", body.get("id_proposta"));
        data.add("proposta", proposta);
        data.addProperty("status", "EM_ANDAMENTO");
        o.add("data", data);
        return Response.json(200, o);
    }

    /** The card holders whose face the capture backend has on file; none unless a test's own call enrols one. */
    private final java.util.Set<String> payFaces = ConcurrentHashMap.newKeySet();

    public void setFaceOnFile(String document, boolean onFile) {
        if (onFile) {
            payFaces.add(document);
        } else {
            payFaces.remove(document);
        }
    }

    /**
     * A contracted loan of the holder by its authorisation code: its installments (numbered from 1, the first
     * paidInstallments paid) and those still open, which can be advanced; it can be cancelled within 7 days of contracting.
     */
    private Response payContractedLoanDetails(Request request, Matcher path) {
        JsonObject card = payCard(request);
        if (card == null) {
            return Response.json(401, error("not signed in"));
        }
        for (JsonObject loan : payOwn(card, "payContractedLoans")) {
            if (loan.get("authorization").getAsString().equals(path.group(1))) {
                JsonArray installments = new JsonArray(), open = new JsonArray();
                for (int n = 1; n <= loan.get("installments").getAsInt(); n++) {
                    JsonObject i = new JsonObject();
                    i.addProperty("numeroParcela", n);
                    i.add("valorParcela", loan.get("installmentValue"));
                    installments.add(i);
                    if (n > loan.get("paidInstallments").getAsInt()) { // how many of the open ones can be paid ahead, and for how much
                        JsonObject ahead = new JsonObject();
                        ahead.addProperty("numeroParcela", open.size() + 1);
                        ahead.addProperty("valorParcela", Math.round(loan.get("installmentValue").getAsDouble() * (open.size() + 1) * 100) / 100.0);
                        open.add(ahead);
                    }
                }
                JsonObject o = new JsonObject();
                o.add("valorTotal", loan.get("value"));
                o.add("chavePIX", loan.get("pixKey"));
                o.add("possuiSeguroEmprestimo", loan.get("insured"));
                o.addProperty("cancelamentoHabilitado",
                        !java.time.LocalDate.parse(loan.get("date").getAsString()).plusDays(7).isBefore(java.time.LocalDate.now(ZoneOffset.UTC)));
                o.add("quantidadeParcelasRestantes", open);
                o.add("parcelas", installments);
                return Response.json(200, o);
            }
        }
        return Response.json(404, error("no loan " + path.group(1)));
    }

    /** The catalog's insurance of a product code: that code, or a code of that product's line (SEGURO_SAUDE: SEGURO_SAUDE_UM). */
    private JsonObject payInsurance(String product) {
        for (JsonElement i : catalog.getAsJsonArray("payInsurances")) {
            String code = i.getAsJsonObject().get("code").getAsString();
            if (code.equals(product) || code.startsWith(product + "_")) {
                return i.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * An insurance as the hiring and details screens read it: name, kind of service, description, plans and coverages;
     * its terms (catalog "payTerms" by its termsId: the summary and the whole text), the privacy notice (the module's
     * privacy policy), the monthly charge and the start (hired now: today).
     */
    private JsonObject payInsuranceJson(JsonObject insurance) {
        JsonObject o = new JsonObject();
        o.add("nomeSeguro", insurance.get("name"));
        o.add("tipoServico", insurance.get("service"));
        o.add("descricaoSeguro", insurance.get("description"));
        for (JsonElement t : catalog.getAsJsonArray("payTerms")) {
            if (t.getAsJsonObject().get("id").getAsString().equals(insurance.get("termsId").getAsString())) {
                o.add("termoResumido", t.getAsJsonObject().get("summary"));
                o.add("termoContratacao", t.getAsJsonObject().get("message"));
            }
        }
        o.add("avisoPrivacidade", catalog.getAsJsonObject("payPrivacyPolicy").get("message"));
        o.addProperty("revisao", "<b>" + insurance.get("name").getAsString() + "</b>: cobrança mensal na fatura do cartão");
        o.addProperty("dataAdesao", DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(java.time.ZonedDateTime.now(ZoneOffset.UTC)));
        JsonArray plans = new JsonArray(), coverages = new JsonArray();
        for (JsonElement e : insurance.getAsJsonArray("plans")) {
            JsonObject plan = e.getAsJsonObject(), p = new JsonObject();
            p.add("id", plan.get("id"));
            p.add("titulo", plan.get("title"));
            p.add("descricao", plan.get("description"));
            p.add("valor", plan.get("value"));
            plans.add(p);
        }
        for (JsonElement e : insurance.getAsJsonArray("coverages")) {
            JsonObject c = new JsonObject();
            c.add("tituloDaCobertura", e.getAsJsonObject().get("title"));
            c.add("descricaoDaCobertura", e.getAsJsonObject().get("description"));
            c.addProperty("tipo", 2);
            coverages.add(c);
        }
        o.add("planos", plans);
        o.add("coberturas", coverages);
        if (insurance.has("maxDependants")) { // the first plan's price for the holder and each dependant added
            JsonArray values = new JsonArray();
            double price = insurance.getAsJsonArray("plans").get(0).getAsJsonObject().get("value").getAsDouble();
            for (int n = 0; n <= insurance.get("maxDependants").getAsInt(); n++) {
                JsonObject v = new JsonObject();
                v.addProperty("opcao", n == 0 ? "Só eu" : "Eu + " + n + (n == 1 ? " dependente" : " dependentes"));
                v.addProperty("valor", Math.round(price * (n + 1) * 100) / 100.0);
                values.add(v);
            }
            o.add("valores", values);
        }
        return o;
    }

    private Response payInsuranceOffer(Request request, Matcher path) {
        if (payCard(request) == null) {
            return Response.json(401, error("not signed in"));
        }
        JsonObject insurance = payInsurance(path.group(1));
        return insurance == null ? Response.json(404, error("no insurance " + path.group(1))) : Response.json(200, payInsuranceJson(insurance));
    }

    /** The holder's insurance of the code: the offer as contracted, with its status, monthly price (the plan's) and start. */
    private Response payContractedInsurance(Request request, Matcher path) {
        JsonObject card = payCard(request);
        if (card == null) {
            return Response.json(401, error("not signed in"));
        }
        for (JsonObject mine : payOwn(card, "payContractedInsurances")) {
            JsonObject insurance = payInsurance(path.group(1));
            if (insurance != null && mine.get("code").getAsString().equals(insurance.get("code").getAsString())) {
                JsonObject o = payInsuranceJson(insurance);
                o.add("status", mine.get("status"));
                o.add("dataAdesao", mine.get("since"));
                o.addProperty("cancelarViaAPI", true);
                for (JsonElement plan : insurance.getAsJsonArray("plans")) {
                    if (plan.getAsJsonObject().get("id").equals(mine.get("plan"))) {
                        o.add("valor", plan.getAsJsonObject().get("value"));
                    }
                }
                return Response.json(200, o);
            }
        }
        return Response.json(404, error("no contracted insurance " + path.group(1)));
    }

    /** The payment sign-ins' refresh tokens: each renews the access token of its session (the latest one). */
    private final Map<String, String> payRefreshTokens = new ConcurrentHashMap<>();

    private String payRefreshTokenFor(String accessToken) {
        String refresh = Base64.getEncoder().encodeToString(("standin:pay-refresh:" + UUID.randomUUID()).getBytes(StandardCharsets.UTF_8));
        payRefreshTokens.put(refresh, accessToken);
        return refresh;
    }

    /** A new access token for a refresh token whose session has not ended (expireSessions ends it); else 401. */
    private Response payRefresh(Request request, Matcher path) {
        JsonObject body = JsonParser.parseString(request.body()).getAsJsonObject();
        String refresh = body.has("refreshToken") ? body.get("refreshToken").getAsString() : "";
        String old = payRefreshTokens.get(refresh), email = old == null ? null : tokens.get(old);
        if (email == null) {
            return Response.json(401, error("session ended"));
        }
        String token = Base64.getEncoder().encodeToString(("standin:pay:" + UUID.randomUUID()).getBytes(StandardCharsets.UTF_8));
        tokens.remove(old);
        tokens.put(token, email);
        payRefreshTokens.put(refresh, token);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("token_type", "Bearer");
        o.addProperty("expires_in", 3600);
        o.addProperty("refresh_token", refresh);
        return Response.json(200, o);
    }

    /** An unblocked card goes on to the loan; a blocked one is sent to unblock it first. */
    private Response payLoanCardStatus(Request request, Matcher path) {
        JsonObject card = payCard(request);
        if (card == null) {
            return Response.json(401, error("not signed in"));
        }
        JsonObject o = new JsonObject();
        if (card.get("cardStatus").getAsString().equals("DESBLOQUEADO")) {
            o.addProperty("enum", "DESBLOQUEADO");
        } else {
            o.addProperty("enum", "TELA_DESBLOQUEIO");
            o.addProperty("titulo", "Cartão bloqueado");
            o.addProperty("texto", "Desbloqueie seu cartão para contratar o empréstimo.");
            o.addProperty("botao", "Desbloquear");
        }
        return Response.json(200, o);
    }

    /** The catalog's personal loan offer, with the holder's loan limit (their card's EMPRESTIMO_CEA limit) available. */
    private Response payPersonalLoan(Request request, Matcher path) {
        JsonObject card = payCard(request);
        if (card == null) {
            return Response.json(401, error("not signed in"));
        }
        for (JsonElement l : catalog.getAsJsonArray("payLoanOffers")) {
            JsonObject offer = l.getAsJsonObject();
            if (offer.get("type").getAsString().equals("EMPRESTIMO-PESSOAL")) {
                JsonObject o = new JsonObject();
                o.add("nomeProduto", offer.get("title"));
                o.add("descricaoSeguro", offer.get("description"));
                for (JsonElement limit : card.getAsJsonArray("limits")) {
                    if (limit.getAsJsonObject().get("type").getAsString().equals("EMPRESTIMO_CEA")) {
                        o.add("limiteDisponivel", limit.getAsJsonObject().get("total"));
                    }
                }
                return Response.json(200, o);
            }
        }
        return Response.json(404, error("no personal loan"));
    }

    /**
     * The catalog's personal loan terms for a value: each term's fixed installment at the monthly rate (price table),
     * its yearly cost, and the insurance's share per installment; the first due date a month on.
     */
    private Response payLoanSimulation(Request request, Matcher path) {
        if (payCard(request) == null) {
            return Response.json(401, error("not signed in"));
        }
        double value = JsonParser.parseString(request.body()).getAsJsonObject().get("valorTransacao").getAsDouble();
        JsonObject terms = catalog.getAsJsonObject("payLoanTerms");
        double rate = terms.get("monthlyRate").getAsDouble() / 100;
        JsonArray plans = new JsonArray();
        for (JsonElement n : terms.getAsJsonArray("installments")) {
            int count = n.getAsInt();
            double installment = value * rate / (1 - Math.pow(1 + rate, -count));
            JsonObject o = new JsonObject();
            o.addProperty("numeroParcela", count);
            o.addProperty("outrosValoresParcelas", Math.round(installment * 100) / 100.0);
            o.addProperty("valorRecomendado", count == terms.get("recommended").getAsInt());
            o.addProperty("taxaAnualCet", Math.round((Math.pow(1 + rate, 12) - 1) * 10000) / 100.0);
            o.addProperty("valorSeguro", Math.round(value * terms.get("insuranceRate").getAsDouble() / count * 100) / 100.0);
            plans.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("taxaJuro", terms.get("monthlyRate").getAsDouble());
        out.add("valorMinimoSaque", terms.get("minValue"));
        out.addProperty("dataVencimentoPrimeiraParcela", java.time.LocalDate.now(ZoneOffset.UTC).plusMonths(1)
            .format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        out.add("parcelamentoPlano", plans);
        return Response.json(200, out);
    }

    /** The catalog's insurance offered with the personal loan. */
    private Response payLoanInsurance(Request request, Matcher path) {
        if (payCard(request) == null) {
            return Response.json(401, error("not signed in"));
        }
        JsonObject insurance = catalog.getAsJsonObject("payLoanInsurance");
        JsonObject out = new JsonObject();
        out.add("nomeSeguro", insurance.get("name"));
        out.add("descricaoSeguro", insurance.get("description"));
        JsonArray plans = new JsonArray();
        for (JsonElement c : insurance.getAsJsonArray("coverages")) {
            JsonObject o = new JsonObject();
            o.add("titulo", c.getAsJsonObject().get("title"));
            o.add("descricao", c.getAsJsonObject().get("description"));
            plans.add(o);
        }
        out.add("plano", plans);
        out.add("termoECondicoes", insurance.get("terms"));
        return Response.json(200, out);
    }

    /** A Pix key of the given type is valid when the catalog's Pix directory holds it, with its holder and bank. */
    private Response payPixKey(Request request, Matcher path) {
        if (payCard(request) == null) {
            return Response.json(401, error("not signed in"));
        }
        String type = request.query().getOrDefault("tipoChavePIX", "");
        String key = request.query().getOrDefault("chavePIX", "");
        JsonObject out = new JsonObject();
        for (JsonElement k : catalog.getAsJsonArray("payPixKeys")) {
            JsonObject entry = k.getAsJsonObject();
            if (entry.get("type").getAsString().equals(type) && entry.get("key").getAsString().equalsIgnoreCase(key)) {
                out.addProperty("valid", true);
                out.add("titular", entry.get("holder"));
                out.add("chavePIX", entry.get("key"));
                out.add("banco", entry.get("bank"));
                return Response.json(200, out);
            }
        }
        out.addProperty("valid", false);
        out.addProperty("message", "Chave Pix não encontrada.");
        return Response.json(200, out);
    }

    /**
     * Hires the personal loan: only with the identity check's token of this sign-in's loan flow, within the holder's
     * loan limit and at one of the catalog's terms.
     */
    private Response payHireLoan(Request request, Matcher path) {
        JsonObject card = payCard(request);
        if (card == null) {
            return Response.json(401, error("not signed in"));
        }
        JsonObject hire = JsonParser.parseString(request.body()).getAsJsonObject();
        String checked = payChecked.get(request.header("Authorization") + "|ADESAO_EMPRESTIMO_PESSOAL");
        if (checked == null || !hire.has("token") || !checked.equals(hire.get("token").getAsString())) {
            return Response.json(403, error("identity not checked"));
        }
        double limit = 0;
        for (JsonElement l : card.getAsJsonArray("limits")) {
            if (l.getAsJsonObject().get("type").getAsString().equals("EMPRESTIMO_CEA")) {
                limit = l.getAsJsonObject().get("total").getAsDouble();
            }
        }
        double value = hire.get("valorTransacao").getAsDouble();
        JsonObject terms = catalog.getAsJsonObject("payLoanTerms");
        if (value < terms.get("minValue").getAsDouble() || value > limit
                || !terms.getAsJsonArray("installments").contains(hire.get("numeroParcelas"))) {
            return Response.json(422, error("value or term not offered"));
        }
        double rate = terms.get("monthlyRate").getAsDouble() / 100;
        int count = hire.get("numeroParcelas").getAsInt();
        JsonObject loan = new JsonObject(); // recorded: listed as contracted from now on
        loan.add("document", card.get("document"));
        loan.addProperty("authorization", "EP-" + UUID.randomUUID().toString().substring(0, 6).toUpperCase(Locale.ROOT));
        loan.add("product", catalog.getAsJsonArray("payLoanOffers").get(0).getAsJsonObject().get("title"));
        loan.addProperty("type", "EMPRESTIMO-PESSOAL");
        loan.addProperty("date", java.time.LocalDate.now(ZoneOffset.UTC).toString());
        loan.addProperty("value", value);
        loan.addProperty("insured", hire.has("contratarSeguro") && hire.get("contratarSeguro").getAsBoolean());
        loan.add("pixKey", hire.get("chavePIX"));
        loan.addProperty("installments", count);
        loan.addProperty("installmentValue", Math.round(value * rate / (1 - Math.pow(1 + rate, -count)) * 100) / 100.0);
        loan.addProperty("paidInstallments", 0);
        catalog.getAsJsonArray("payContractedLoans").add(loan);
        return Response.json(200, new JsonObject());
    }

    /** The health assistance's plan is hired when it is one of that offer's plans and the holder has no health insurance yet. */
    private Response payHireHealth(Request request, Matcher path) {
        JsonObject card = payCard(request);
        if (card == null) {
            return Response.json(401, error("not signed in"));
        }
        JsonObject health = payInsurance("SEGURO_SAUDE");
        for (JsonObject mine : payOwn(card, "payContractedInsurances")) {
            if (mine.get("code").equals(health.get("code"))) {
                return Response.json(422, error("health insurance already hired"));
            }
        }
        for (JsonElement plan : health.getAsJsonArray("plans")) {
            if (plan.getAsJsonObject().get("id").getAsString().equals(path.group(1))) {
                payRecordInsurance(card, health, path.group(1), null);
                return Response.json(200, new JsonObject());
            }
        }
        return Response.json(404, error("no health plan " + path.group(1)));
    }

    /** A hire recorded: the insurance is the holder's (contracted list, details) and no longer offered. */
    private JsonObject payRecordInsurance(JsonObject card, JsonObject insurance, String plan, JsonArray dependants) {
        JsonObject mine = new JsonObject();
        mine.add("document", card.get("document"));
        mine.add("code", insurance.get("code"));
        mine.addProperty("contractId", catalog.getAsJsonArray("payContractedInsurances").asList().stream()
                .mapToInt(e -> e.getAsJsonObject().get("contractId").getAsInt()).max().orElse(100) + 1);
        mine.addProperty("status", "ATIVO");
        mine.addProperty("plan", plan);
        mine.addProperty("since", java.time.OffsetDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")));
        if (dependants != null) {
            mine.add("dependants", dependants);
        }
        catalog.getAsJsonArray("payContractedInsurances").add(mine);
        return mine;
    }

    /** The holder's contracted insurance of that code, or null. */
    private JsonObject payMine(JsonObject card, String code) {
        return payOwn(card, "payContractedInsurances").stream().filter(i -> i.get("code").getAsString().equals(code)).findFirst().orElse(null);
    }

    private Response payNews(Request request, Matcher path) {
        if (payCard(request) == null) {
            return Response.json(401, error("not signed in"));
        }
        JsonArray out = new JsonArray();
        for (JsonElement n : catalog.getAsJsonArray("payNews")) {
            JsonObject o = new JsonObject();
            o.addProperty("banner", "https://images.store.example/products/" + n.getAsJsonObject().get("product").getAsString() + ".png");
            o.add("deeplink", n.getAsJsonObject().get("deeplink"));
            out.add(o);
        }
        return Response.json(200, out);
    }

    private Response paySeeMore(Request request, Matcher path) {
        if (payCard(request) == null) {
            return Response.json(401, error("not signed in"));
        }
        JsonArray out = new JsonArray();
        for (JsonElement b : catalog.getAsJsonArray("paySeeMore")) {
            JsonObject o = new JsonObject();
            o.add("idBeneficio", b.getAsJsonObject().get("id"));
            o.add("descricao", b.getAsJsonObject().get("description"));
            o.addProperty("url", "https://images.store.example/products/" + b.getAsJsonObject().get("product").getAsString() + ".png");
            out.add(o);
        }
        return Response.json(200, out);
    }

    /** The loans offered (up to the holder's loan limit) and the insurances the holder has not hired, from the lowest plan. */
    private Response payServices(Request request, Matcher path) {
        JsonObject card = payCard(request);
        if (card == null) {
            return Response.json(401, error("not signed in"));
        }
        JsonArray out = new JsonArray();
        for (JsonElement l : card.getAsJsonArray("limits")) {
            if (l.getAsJsonObject().get("type").getAsString().equals("EMPRESTIMO_CEA")) {
                for (JsonElement e : catalog.getAsJsonArray("payLoanOffers")) {
                    JsonObject offer = e.getAsJsonObject(), o = new JsonObject();
                    o.add("servico", offer.get("title"));
                    o.addProperty("valor", "Até " + money(l.getAsJsonObject().get("total").getAsDouble()));
                    o.add("descricao", offer.get("description"));
                    o.addProperty("imagem", "");
                    o.add("codigo", offer.get("type"));
                    out.add(o);
                }
            }
        }
        for (JsonElement e : catalog.getAsJsonArray("payInsurances")) {
            JsonObject insurance = e.getAsJsonObject(), o = new JsonObject();
            if (payMine(card, insurance.get("code").getAsString()) == null) {
                double from = Double.MAX_VALUE;
                for (JsonElement plan : insurance.getAsJsonArray("plans")) {
                    from = Math.min(from, plan.getAsJsonObject().get("value").getAsDouble());
                }
                o.add("servico", insurance.get("name"));
                o.addProperty("valor", "A partir de " + money(from) + "/mês");
                o.add("descricao", insurance.get("description"));
                o.addProperty("imagem", "");
                o.add("codigo", insurance.get("code"));
                out.add(o);
            }
        }
        return Response.json(200, out);
    }

    private Response paySalesForceId(Request request, Matcher path) {
        JsonObject card = payCard(request);
        if (card == null) {
            return Response.json(401, error("not signed in"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("cdCliSalesforce", UUID.nameUUIDFromBytes(card.get("document").getAsString().getBytes(StandardCharsets.UTF_8)).toString());
        return Response.json(200, o);
    }

    private final List<JsonObject> payInvoiceMails = new ArrayList<>();

    /** The e-mails the holders had invoices sent to, oldest first: {email, invoice}. */
    public synchronized List<JsonObject> payInvoiceMails() {
        return new ArrayList<>(payInvoiceMails);
    }

    private Response payInvoiceMail(Request request, Matcher path) {
        JsonObject card = payCard(request);
        if (card == null) {
            return Response.json(401, error("not signed in"));
        }
        String email = payBodyString(request, "email"), invoice = payBodyString(request, "id_fatura");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Response.json(422, error("E-mail inválido"));
        }
        for (JsonElement i : card.getAsJsonArray("invoices")) {
            if (i.getAsJsonObject().get("id").getAsString().equals(invoice)) {
                JsonObject sent = new JsonObject();
                sent.addProperty("email", email);
                sent.addProperty("invoice", invoice);
                synchronized (this) {
                    payInvoiceMails.add(sent);
                }
                return Response.json(200, new JsonObject());
            }
        }
        return Response.json(404, error("no invoice " + invoice));
    }

    private JsonObject payLoan(JsonObject card, String authorization) {
        return payOwn(card, "payContractedLoans").stream().filter(l -> l.get("authorization").getAsString().equals(authorization)).findFirst().orElse(null);
    }

    /** The insurance hired with the loan (catalog payLoanInsurance), at the catalog's rate of the loan's value. */
    private Response payLoanInsuranceDetails(Request request, Matcher path) {
        JsonObject card = payCard(request);
        JsonObject loan = card == null ? null : payLoan(card, path.group(1));
        if (loan == null || !loan.get("insured").getAsBoolean()) {
            return Response.json(card == null ? 401 : 404, error("no insured loan " + path.group(1)));
        }
        JsonObject insurance = catalog.getAsJsonObject("payLoanInsurance"), o = new JsonObject();
        o.addProperty("idSeguro", Math.abs(loan.get("authorization").getAsString().hashCode() % 100000));
        o.addProperty("status", "ATIVO");
        o.addProperty("dataAdesao", loan.get("date").getAsString() + "T00:00:00.000Z");
        o.add("nomeSeguro", insurance.get("name"));
        o.addProperty("codigoProduto", "SEGURO_PRESTAMISTA");
        o.add("descricaoSeguro", insurance.get("description"));
        JsonArray benefits = new JsonArray();
        for (JsonElement c : insurance.getAsJsonArray("coverages")) {
            JsonObject b = new JsonObject();
            b.add("titulo", c.getAsJsonObject().get("title"));
            b.add("descricao", c.getAsJsonObject().get("description"));
            benefits.add(b);
        }
        o.add("beneficios", benefits);
        o.addProperty("cancelarViaAPI", true);
        o.addProperty("valorSeguro", Math.round(loan.get("value").getAsDouble() * catalog.getAsJsonObject("payLoanTerms").get("insuranceRate").getAsDouble() * 100) / 100.0);
        return Response.json(200, o);
    }

    /** Pays the next open installments in advance: they count as paid from now on. */
    private Response payAdvanceLoan(Request request, Matcher path) {
        JsonObject card = payCard(request);
        JsonObject loan = card == null ? null : payLoan(card, request.query().getOrDefault("authorizationCode", ""));
        if (loan == null) {
            return Response.json(card == null ? 401 : 404, error("no loan"));
        }
        int advance = Integer.parseInt(request.query().getOrDefault("qtdParcelas", "0"));
        int open = loan.get("installments").getAsInt() - loan.get("paidInstallments").getAsInt();
        if (advance < 1 || advance > open) {
            return Response.json(422, error("Quantidade de parcelas inválida"));
        }
        loan.addProperty("paidInstallments", loan.get("paidInstallments").getAsInt() + advance);
        return Response.json(200, new JsonObject());
    }

    /** Cancels a loan within 7 days of hiring it: it is no longer the holder's. */
    private Response payCancelLoan(Request request, Matcher path) {
        JsonObject card = payCard(request);
        JsonObject loan = card == null ? null : payLoan(card, request.query().getOrDefault("authorizationCode", ""));
        if (loan == null) {
            return Response.json(card == null ? 401 : 404, error("no loan"));
        }
        if (java.time.LocalDate.parse(loan.get("date").getAsString()).plusDays(7).isBefore(java.time.LocalDate.now(ZoneOffset.UTC))) {
            return Response.json(422, error("Prazo de cancelamento encerrado"));
        }
        catalog.getAsJsonArray("payContractedLoans").remove(loan);
        return Response.json(200, new JsonObject());
    }

    private Response payContractedDental(Request request, Matcher path) {
        JsonObject card = payCard(request);
        JsonObject dental = payInsurance("C&A_ODONTO"), mine = card == null ? null : payMine(card, dental.get("code").getAsString());
        if (mine == null) {
            return Response.json(card == null ? 401 : 404, error("no dental plan"));
        }
        JsonObject o = payInsuranceJson(dental), holder = new JsonObject();
        o.add("status", mine.get("status"));
        o.add("dataAdesao", mine.get("since"));
        o.addProperty("cancelarViaAPI", true);
        for (JsonElement plan : dental.getAsJsonArray("plans")) {
            if (plan.getAsJsonObject().get("id").equals(mine.get("plan"))) {
                int people = 1 + (mine.has("dependants") ? mine.getAsJsonArray("dependants").size() : 0);
                o.addProperty("valor", Math.round(plan.getAsJsonObject().get("value").getAsDouble() * people * 100) / 100.0);
                holder.add("titular", payHolder(request).get("name")); // the holder's line: their name, their own share
                holder.add("valor", plan.getAsJsonObject().get("value"));
                JsonArray dependants = new JsonArray(); // as hired: each numbered and named, at the holder's share
                for (int i = 0; i < people - 1; i++) {
                    JsonObject d = new JsonObject();
                    d.addProperty("dependente", i + 1);
                    d.add("nomeDependente", mine.getAsJsonArray("dependants").get(i).getAsJsonObject().get("nomeDependente"));
                    d.add("valor", plan.getAsJsonObject().get("value"));
                    dependants.add(d);
                }
                o.add("dependentes", dependants);
            }
        }
        o.add("informacoesTitular", holder);
        return Response.json(200, o);
    }

    /** Hires the dental plan (its first plan) for the holder and the dependants sent, each with a name and a birth date. */
    private Response payHireDental(Request request, Matcher path) {
        JsonObject card = payCard(request);
        JsonObject dental = payInsurance(URLDecoder.decode(path.group(1), StandardCharsets.UTF_8));
        if (card == null || dental == null) {
            return Response.json(card == null ? 401 : 404, error("no dental plan " + path.group(1)));
        }
        if (payMine(card, dental.get("code").getAsString()) != null) {
            return Response.json(422, error("Plano odontológico já contratado"));
        }
        JsonArray dependants = JsonParser.parseString(request.body()).getAsJsonArray();
        for (JsonElement d : dependants) {
            if (!d.getAsJsonObject().has("nomeDependente") || !d.getAsJsonObject().has("dataNascimento")) {
                return Response.json(422, error("Dependente sem nome ou data de nascimento"));
            }
        }
        payRecordInsurance(card, dental, dental.getAsJsonArray("plans").get(0).getAsJsonObject().get("id").getAsString(), dependants);
        return Response.json(200, new JsonObject());
    }

    /** Hires the protected bag at one of its plans, unless the holder already has it. */
    private Response payHireBag(Request request, Matcher path) {
        JsonObject card = payCard(request);
        if (card == null) {
            return Response.json(401, error("not signed in"));
        }
        JsonObject bag = payInsurance("SEGURO_BOLSA_PROTEGIDA"), o = new JsonObject();
        boolean plan = bag.getAsJsonArray("plans").asList().stream().anyMatch(p -> p.getAsJsonObject().get("id").getAsString().equals(path.group(1)));
        boolean hired = plan && payMine(card, bag.get("code").getAsString()) == null;
        if (hired) {
            payRecordInsurance(card, bag, path.group(1), null);
        }
        o.addProperty("adesaoRealizada", hired);
        o.addProperty("mensagem", hired ? "Seguro contratado" : plan ? "Você já tem este seguro" : "Plano inexistente");
        return Response.json(200, o);
    }

    /** Cancels the holder's insurance of that product (or the insurance of a loan, by its id): offered again from now on. */
    private Response payCancelInsurance(Request request, Matcher path) {
        JsonObject card = payCard(request);
        if (card == null) {
            return Response.json(401, error("not signed in"));
        }
        String code = request.query().getOrDefault("produtoTipoEnum", "");
        JsonObject insurance = payInsurance(code), mine = insurance == null ? null : payMine(card, insurance.get("code").getAsString());
        JsonObject o = new JsonObject();
        if (mine != null) {
            catalog.getAsJsonArray("payContractedInsurances").remove(mine);
        } else {
            JsonObject loan = payOwn(card, "payContractedLoans").stream().filter(l -> l.get("insured").getAsBoolean()
                    && String.valueOf(Math.abs(l.get("authorization").getAsString().hashCode() % 100000)).equals(request.query().get("idEmprestimoSeguro")))
                    .findFirst().orElse(null);
            if (loan == null) {
                return Response.json(404, error("Seguro não encontrado"));
            }
            loan.addProperty("insured", false);
        }
        o.addProperty("status", "CANCELADO");
        o.addProperty("message", "Seguro cancelado");
        return Response.json(200, o);
    }

    private final List<JsonObject> payCancelFeedback = new ArrayList<>();

    /** The reasons holders gave for a cancellation, oldest first: {insurance, reason, details}. */
    public synchronized List<JsonObject> payCancelFeedback() {
        return new ArrayList<>(payCancelFeedback);
    }

    private Response payCancelFeedback(Request request, Matcher path) {
        if (payCard(request) == null) {
            return Response.json(401, error("not signed in"));
        }
        String reason = payBodyString(request, "motivoSeguro");
        if (reason != null && catalog.getAsJsonArray("payCancelReasons").asList().stream()
                .noneMatch(r -> r.getAsJsonObject().get("descricao").getAsString().equals(reason))) {
            return Response.json(422, error("Motivo inválido"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("insurance", request.query().getOrDefault("tipoSeguro", ""));
        o.addProperty("reason", reason);
        o.addProperty("details", payBodyString(request, "descricao"));
        synchronized (this) {
            payCancelFeedback.add(o);
        }
        return Response.json(200, new JsonObject());
    }

    /** The holder's profile entry (catalog payProfiles), where changed contact data is kept. */
    private JsonObject payProfile(JsonObject card) {
        List<JsonObject> profiles = payOwn(card, "payProfiles");
        if (profiles.isEmpty()) {
            JsonObject p = new JsonObject();
            p.add("document", card.get("document"));
            catalog.getAsJsonArray("payProfiles").add(p);
            return p;
        }
        return profiles.get(0);
    }

    /** E-mail, phone or address changed: only with a code the identity check let through, or the card's password. */
    private Response payChangeContact(Request request, Matcher path) {
        JsonObject card = payCard(request);
        if (card == null) {
            return Response.json(401, error("not signed in"));
        }
        String token = payBodyString(request, "token");
        if (!payCheckedToken(request, token) && !(card.has("cardPassword") && card.get("cardPassword").getAsString().equals(token))) {
            return Response.json(403, error("Senha ou código inválido"));
        }
        JsonObject body = JsonParser.parseString(request.body()).getAsJsonObject(), profile = payProfile(card);
        switch (path.group(1)) {
            case "email" -> profile.addProperty("email", body.get("email").getAsString());
            case "telefone" -> profile.addProperty("phone", body.get("ddd").getAsString() + body.get("telefone").getAsString());
            default -> profile.add("address", body.getAsJsonObject("endereco"));
        }
        return Response.json(200, new JsonObject());
    }

    private Response payEmailInUse(Request request, Matcher path) {
        if (payCard(request) == null) {
            return Response.json(401, error("not signed in"));
        }
        String email = URLDecoder.decode(path.group(1), StandardCharsets.UTF_8);
        boolean used = user(email) != null || catalog.getAsJsonArray("payProfiles").asList().stream()
                .anyMatch(p -> p.getAsJsonObject().has("email") && p.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(email));
        JsonObject o = new JsonObject();
        o.addProperty("userExists", used);
        o.addProperty("email", email);
        o.addProperty("mensagem", used ? "Este e-mail já está cadastrado" : "");
        return Response.json(200, o);
    }

    private Response payPhoneInUse(Request request, Matcher path) {
        if (payCard(request) == null) {
            return Response.json(401, error("not signed in"));
        }
        String phone = request.query().getOrDefault("ddd", "") + request.query().getOrDefault("telefone", "");
        boolean used = catalog.getAsJsonArray("payProfiles").asList().stream().anyMatch(p -> p.getAsJsonObject().has("phone")
                && p.getAsJsonObject().get("phone").getAsString().equals(phone));
        JsonObject o = new JsonObject();
        o.addProperty("telefoneExists", used);
        o.addProperty("telefone", phone);
        o.addProperty("mensagem", used ? "Este telefone já está cadastrado" : "");
        return Response.json(200, o);
    }

    private final List<JsonObject> payReviews = new ArrayList<>();

    /** The reviews holders sent, oldest first: {document, reason, answer, details}. */
    public synchronized List<JsonObject> payReviews() {
        return new ArrayList<>(payReviews);
    }

    /** A holder's review (a reason of the catalog's, or none when only dismissed): recorded, and the holder is asked no more. */
    private Response payReview(Request request, Matcher path) {
        JsonObject card = payCard(request), sent = JsonParser.parseString(request.body()).getAsJsonObject();
        if (card == null) {
            return Response.json(401, error("not signed in"));
        }
        String reason = sent.has("evaluatedProductSolution") ? sent.get("evaluatedProductSolution").getAsString() : "";
        if (!reason.isEmpty() && catalog.getAsJsonArray("payReviewReasons").asList().stream()
                .noneMatch(r -> r.getAsJsonObject().get("descricao").getAsString().equals(reason))) {
            return Response.json(422, error("Motivo inválido"));
        }
        JsonObject o = new JsonObject();
        o.add("document", card.get("document"));
        o.addProperty("reason", reason);
        o.add("answer", sent.get("whatCantSolution"));
        o.add("details", sent.get("feedbackDetails"));
        synchronized (this) {
            payReviews.add(o);
            card.addProperty("askReview", false);
        }
        return Response.json(200, new JsonObject());
    }

    /** The programme's tutorial (mission 1, as the app opens it) seen to its end: the member's tutorial done, its badge credited. */
    private Response tutorialDone(Request request, Matcher path) {
        JsonObject m = sessionMember(request), mission = missionOf(1);
        if (m == null) {
            return Response.json(401, error("no session"));
        }
        synchronized (m) {
            m.addProperty("tutorialDone", "S");
        }
        credit(m, mission);
        return Response.json(200, mission.get("badge"));
    }

    private static Response sitePage(JsonObject page) {
        String title = page.get("title").getAsString();
        StringBuilder html = new StringBuilder("<!doctype html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>");
        for (JsonElement p : page.getAsJsonArray("paragraphs")) {
            html.append("<p>").append(p.getAsString()).append("</p>");
        }
        return new Response(200, "text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The friends who took up each member's invitation, by the member's opaque document: their e-mails. */
    private final Map<String, java.util.Set<String>> invitations = new ConcurrentHashMap<>();

    private int invitesAccepted(JsonObject m) {
        return m == null ? 0 : invitations.getOrDefault(documentCrypto(m.get("document").getAsString()), java.util.Set.of()).size();
    }

    /** A member's invitation page: who invites; a friend's e-mail posted (not the member's own) takes it up. */
    private Response invitation(Request request, Matcher path) {
        JsonObject inviter = catalog.getAsJsonArray("users").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(u -> u.has("document") && member(u.get("document").getAsString()) != null
                        && documentCrypto(u.get("document").getAsString()).equals(path.group(1))).findFirst().orElse(null);
        if (inviter == null) {
            return new Response(404, "text/html; charset=utf-8", "<p>Convite não encontrado</p>".getBytes(StandardCharsets.UTF_8));
        }
        String friend = request.form().getOrDefault("email", "").trim().toLowerCase(Locale.ROOT);
        if (friend.contains("@") && !friend.equalsIgnoreCase(inviter.get("email").getAsString())) {
            invitations.computeIfAbsent(path.group(1), k -> ConcurrentHashMap.newKeySet()).add(friend);
        }
        String html = "<!doctype html><html><head><meta charset=\"utf-8\"><title>Convite</title></head><body><h1>"
                + inviter.get("name").getAsString().split(" ")[0] + " te convidou para o programa de fidelidade</h1>"
                + "<form method=\"post\"><input name=\"email\" type=\"email\"><button>Aceitar</button></form></body></html>";
        return new Response(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
