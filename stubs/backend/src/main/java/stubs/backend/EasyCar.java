package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the server's Easy Car program (the easy-down-payment paths), not the real one. The
 * brands with their models and versions, the deadlines offered, the gifts, the dealers and the FAQ come
 * from seed.json's "easyCar"; a customer's program (version, months, dealer, start and the payments
 * made) begins from their "easyCarProgram" there, then changes only by the requests: creating a
 * program, paying the month's parcel from the balance, and redeeming, which ends the program and
 * returns its value, with its yield less income tax, to the balance.
 */
final class EasyCar {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("MM/yyyy");

    private static final class Seed {
        Catalog easyCar;
        List<SeedCustomer> customers;
    }

    private static final class Catalog {
        List<Brand> brands;
        List<Integer> months;
        List<GiftText> gifts;
        List<Dealer> dealers;
        BigDecimal annualRate;
        String rate;
        BigDecimal minimumInvestment;
        JsonArray faq;
        JsonObject term;
    }

    private static final class Brand {
        String name;
        List<Car> vehicles;
    }

    private static final class Car {
        long vehicleId;
        String name;
        List<Version> vehicleModels;
    }

    /** A version of a model: its price and the part of it (the down payment) the program saves. */
    private static final class Version {
        long vehicleModelId;
        String description;
        BigDecimal value;
        BigDecimal investmentValue;
    }

    /** A gift the dealer gives once the customer has paid [months] parcels. */
    private static final class GiftText {
        String name;
        String description;
        int months;
    }

    private static final class Dealer {
        String code;
        String name;
    }

    private static final class SeedCustomer {
        String cpf;
        Program easyCarProgram;
    }

    /** A customer's program: the version, its months, the dealer, when it began and each payment. */
    private static final class Program {
        long modelId;
        int months;
        String sellerCode;
        String startDate;
        List<Payment> applications = new ArrayList<>();
    }

    private static final class Payment {
        String date;
        BigDecimal value;
    }

    private final Catalog catalog;
    private final Map<String, Program> programs = new ConcurrentHashMap<>();

    EasyCar() {
        try (InputStream in = EasyCar.class.getResourceAsStream("/seed.json")) {
            Seed seed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
            catalog = seed.easyCar;
            for (SeedCustomer customer : seed.customers) {
                if (customer.easyCarProgram != null) {
                    programs.put(customer.cpf, customer.easyCarProgram);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("seed.json could not be read", e);
        }
    }

    // ── What the bank offers ────────────────────────────────────────────────

    List<Brand> options() {
        return catalog.brands;
    }

    Map<String, Object> months() {
        return Map.of("months", catalog.months);
    }

    /** The gifts of a program of [months] months for a version, none reached yet. */
    List<Map<String, Object>> gifts(long modelId, int months) {
        version(modelId);
        if (!catalog.months.contains(months)) {
            throw new Bank.ApiError(400, "Prazo não oferecido: " + months + " meses.");
        }
        return gifts(months, 0);
    }

    private List<Map<String, Object>> gifts(int months, int paidParcels) {
        List<Map<String, Object>> gifts = new ArrayList<>();
        for (GiftText gift : catalog.gifts) {
            if (gift.months <= months) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("name", gift.name);
                item.put("description", gift.description);
                item.put("months", gift.months);
                item.put("unlocked", paidParcels >= gift.months);
                gifts.add(item);
            }
        }
        return gifts;
    }

    /** Whether a dealership code names one of the bank's dealers. */
    Map<String, Object> seller(String code) {
        Dealer dealer = dealer(code);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", dealer == null ? "NOT_FOUND" : "ACTIVE");
        body.put("found", dealer != null);
        return body;
    }

    /** The program's term, accepted by whoever takes part in the program. */
    synchronized JsonObject term(Bank.Customer customer) {
        JsonObject term = catalog.term.deepCopy();
        term.addProperty("accept", programs.containsKey(customer.cpf));
        return term;
    }

    /** The FAQ in the app's rows: the first question of each theme says so. */
    JsonArray faq() {
        JsonArray rows = new JsonArray();
        Set<String> themes = new HashSet<>();
        for (JsonElement element : catalog.faq) {
            JsonObject row = element.getAsJsonObject().deepCopy();
            row.addProperty("expanded", false);
            row.addProperty("firstItemOfTheme", themes.add(row.get("theme").getAsString()));
            rows.add(row);
        }
        return rows;
    }

    // ── The customer's program ──────────────────────────────────────────────

    /** NONE without a program, IN_PROGRESS while parcels are due, DONE once all are paid. */
    synchronized Map<String, Object> status(Bank.Customer customer) {
        Program program = programs.get(customer.cpf);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("percentage", program == null ? 0 : percentage(program));
        body.put("status", customer.easyCarStatus);
        return body;
    }

    /** Starts a program for a version, a deadline offered and, optionally, a dealer's code. */
    synchronized void create(Bank.Customer customer, String sellerCode, long modelId, int months) {
        if (programs.containsKey(customer.cpf)) {
            throw new Bank.ApiError(409, "Você já participa do Easy Car.");
        }
        version(modelId);
        if (!catalog.months.contains(months)) {
            throw new Bank.ApiError(400, "Prazo não oferecido: " + months + " meses.");
        }
        if (sellerCode != null && !sellerCode.isEmpty() && dealer(sellerCode) == null) {
            throw new Bank.ApiError(400, "Concessionária não encontrada: " + sellerCode);
        }
        Program program = new Program();
        program.modelId = modelId;
        program.months = months;
        program.sellerCode = sellerCode;
        program.startDate = Bank.today().toString();
        programs.put(customer.cpf, program);
        customer.easyCarStatus = "IN_PROGRESS";
        Bank.log("easy car program for " + customer.cpf + ": version " + modelId + ", " + months + " months, dealer "
            + (sellerCode == null || sellerCode.isEmpty() ? "none" : sellerCode));
    }

    /** The program as its administration screen shows it: position, parcels, gifts and status. */
    synchronized Map<String, Object> dashboard(Bank.Customer customer) {
        Program program = program(customer);
        Version version = version(program.modelId);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("manufacturer", brandOf(program.modelId).name);
        body.put("car", carOf(program.modelId).name);
        body.put("model", version.description);
        body.put("investmentValue", version.investmentValue);
        body.put("currentPosition", grossValue(program));
        body.put("carValue", version.value);
        body.put("percentage", percentage(program));
        body.put("months", program.months);
        body.put("cadastralStatus", customer.cadastralUpdated ? "OK" : "PENDING");
        body.put("finalDate", finalDate(program).format(DAY));
        List<Map<String, Object>> parcels = parcels(program);
        body.put("investments", parcels);
        body.put("gifts", gifts(program.months, paidParcels(parcels)));
        body.put("status", customer.easyCarStatus);
        return body;
    }

    /** Documents on file, the parcels of past months paid, and the CPF in good standing. */
    synchronized Map<String, Object> registrationStatus(Bank.Customer customer) {
        Program program = program(customer);
        boolean upToDate = true;
        for (Map<String, Object> parcel : parcels(program)) {
            if (YearMonth.parse((String) parcel.get("referenceMonth"), MONTH).isBefore(YearMonth.from(Bank.today()))
                && "WAITING".equals(parcel.get("status"))) {
                upToDate = false;
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("documentStatus", customer.registration != null && customer.registration.has("document"));
        body.put("investmentStatus", upToDate);
        body.put("cpfSituationStatus", true);
        return body;
    }

    /** Whether to remind the customer that this month's parcel is due while money sits in the account. */
    synchronized Map<String, Object> showAlert(Bank.Customer customer) {
        Program program = programs.get(customer.cpf);
        boolean due = false;
        if (program != null && customer.balance.signum() > 0) {
            Map<String, Object> parcel = activeParcel(program);
            due = parcel != null && !YearMonth.parse((String) parcel.get("referenceMonth"), MONTH).isAfter(YearMonth.from(Bank.today()));
        }
        return Map.of("status", due);
    }

    /** The parcel to pay now: its number, value, what is already in it, the rate and the term left. */
    synchronized Map<String, Object> activeParcelOffer(Bank.Customer customer) {
        Program program = program(customer);
        Map<String, Object> parcel = activeParcel(program);
        if (parcel == null) {
            throw new Bank.ApiError(400, "Todas as parcelas do programa estão pagas.");
        }
        long days = ChronoUnit.DAYS.between(Bank.today(), finalDate(program));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("parcel", parcel.get("parcel"));
        body.put("value", parcel.get("value"));
        body.put("rate", catalog.rate);
        body.put("ir", incomeTax(ChronoUnit.DAYS.between(LocalDate.parse(program.startDate), finalDate(program)))
            .multiply(BigDecimal.valueOf(100)).stripTrailingZeros().toPlainString().replace('.', ',') + "%");
        body.put("deadline", days);
        body.put("investedValue", parcel.get("investedValue"));
        return body;
    }

    /** Moves [value] from the balance into the parcel due. */
    synchronized void invest(Bank.Customer customer, BigDecimal value) {
        Program program = program(customer);
        Map<String, Object> parcel = activeParcel(program);
        if (parcel == null) {
            throw new Bank.ApiError(400, "Todas as parcelas do programa estão pagas.");
        }
        BigDecimal left = ((BigDecimal) parcel.get("value")).subtract((BigDecimal) parcel.get("investedValue"));
        if (value == null || value.compareTo(catalog.minimumInvestment) < 0) {
            throw new Bank.ApiError(400, "O valor mínimo é R$ " + catalog.minimumInvestment + ".");
        }
        if (value.compareTo(left) > 0) {
            throw new Bank.ApiError(400, "O valor passa do que falta na parcela.");
        }
        if (value.compareTo(customer.balance) > 0) {
            throw new Bank.ApiError(400, "Saldo insuficiente.");
        }
        Payment payment = new Payment();
        payment.date = Bank.today().toString();
        payment.value = value;
        program.applications.add(payment);
        customer.balance = customer.balance.subtract(value);
        movement(customer, "A", value.negate(), "Easy Car: parcela " + parcel.get("parcel"));
        if (activeParcel(program) == null) {
            customer.easyCarStatus = "DONE";
        }
        Bank.log("easy car payment of " + value + " by " + customer.cpf + " to parcel " + parcel.get("parcel"));
    }

    /** What redeeming now gives: the value paid in, its yield, the income tax, and the net value. */
    synchronized Map<String, Object> redeemSimulation(Bank.Customer customer) {
        Program program = program(customer);
        BigDecimal sent = invested(program);
        BigDecimal gross = grossValue(program);
        BigDecimal ir = ir(program, gross, sent);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("grossValue", gross);
        body.put("sentValue", sent);
        body.put("iofValue", BigDecimal.ZERO.setScale(2));
        body.put("irValue", ir);
        body.put("netValue", gross.subtract(ir));
        body.put("dueDate", finalDate(program).format(DAY));
        return body;
    }

    /** Ends the program: its net value goes back to the balance. */
    synchronized void redeem(Bank.Customer customer) {
        Program program = program(customer);
        BigDecimal gross = grossValue(program);
        BigDecimal net = gross.subtract(ir(program, gross, invested(program)));
        programs.remove(customer.cpf);
        customer.balance = customer.balance.add(net);
        customer.easyCarStatus = "NONE";
        movement(customer, "R", net, "Resgate Easy Car");
        Bank.log("easy car program of " + customer.cpf + " redeemed: " + net + " back to the balance");
    }

    // ── Sums ────────────────────────────────────────────────────────────────

    private Program program(Bank.Customer customer) {
        Program program = programs.get(customer.cpf);
        if (program == null) {
            throw new Bank.ApiError(404, "Você não participa do Easy Car.");
        }
        return program;
    }

    /** One parcel a month from the start month: the down payment over the months, paid in order. */
    private List<Map<String, Object>> parcels(Program program) {
        BigDecimal value = version(program.modelId).investmentValue.divide(BigDecimal.valueOf(program.months), 2, RoundingMode.HALF_EVEN);
        BigDecimal paid = invested(program);
        YearMonth first = YearMonth.from(LocalDate.parse(program.startDate));
        List<Map<String, Object>> parcels = new ArrayList<>();
        for (int i = 0; i < program.months; i++) {
            BigDecimal in = paid.min(value);
            paid = paid.subtract(in);
            Map<String, Object> parcel = new LinkedHashMap<>();
            parcel.put("parcel", i + 1);
            parcel.put("status", in.compareTo(value) >= 0 ? "PAID" : "WAITING");
            parcel.put("value", value);
            parcel.put("investedValue", in);
            parcel.put("referenceMonth", first.plusMonths(i).format(MONTH));
            parcels.add(parcel);
        }
        return parcels;
    }

    private Map<String, Object> activeParcel(Program program) {
        for (Map<String, Object> parcel : parcels(program)) {
            if ("WAITING".equals(parcel.get("status"))) {
                return parcel;
            }
        }
        return null;
    }

    private static int paidParcels(List<Map<String, Object>> parcels) {
        int paid = 0;
        for (Map<String, Object> parcel : parcels) {
            if ("PAID".equals(parcel.get("status"))) {
                paid++;
            }
        }
        return paid;
    }

    private static BigDecimal invested(Program program) {
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (Payment payment : program.applications) {
            sum = sum.add(payment.value);
        }
        return sum;
    }

    private int percentage(Program program) {
        return invested(program).multiply(BigDecimal.valueOf(100))
            .divide(version(program.modelId).investmentValue, 0, RoundingMode.DOWN).intValue();
    }

    /** Each payment grown at the yearly rate for the days it has been in. */
    private BigDecimal grossValue(Program program) {
        BigDecimal gross = BigDecimal.ZERO;
        for (Payment payment : program.applications) {
            long days = ChronoUnit.DAYS.between(LocalDate.parse(payment.date), Bank.today());
            double factor = Math.pow(1 + catalog.annualRate.doubleValue(), days / 365.0);
            gross = gross.add(payment.value.multiply(BigDecimal.valueOf(factor)));
        }
        return gross.setScale(2, RoundingMode.HALF_EVEN);
    }

    /** Income tax on the yield, at the rate for the days since the program's first payment. */
    private BigDecimal ir(Program program, BigDecimal gross, BigDecimal sent) {
        long days = program.applications.isEmpty() ? 0
            : ChronoUnit.DAYS.between(LocalDate.parse(program.applications.get(0).date), Bank.today());
        return gross.subtract(sent).multiply(incomeTax(days)).setScale(2, RoundingMode.HALF_EVEN);
    }

    /** The regressive income-tax table of fixed income. */
    private static BigDecimal incomeTax(long days) {
        return new BigDecimal(days <= 180 ? "0.225" : days <= 360 ? "0.20" : days <= 720 ? "0.175" : "0.15");
    }

    private static LocalDate finalDate(Program program) {
        return LocalDate.parse(program.startDate).plusMonths(program.months);
    }

    private Version version(long modelId) {
        return versionIn(carOf(modelId), modelId);
    }

    private static Version versionIn(Car car, long modelId) {
        for (Version version : car.vehicleModels) {
            if (version.vehicleModelId == modelId) {
                return version;
            }
        }
        return null;
    }

    private Car carOf(long modelId) {
        for (Brand brand : catalog.brands) {
            for (Car car : brand.vehicles) {
                if (versionIn(car, modelId) != null) {
                    return car;
                }
            }
        }
        throw new Bank.ApiError(404, "Versão não encontrada: " + modelId);
    }

    private Brand brandOf(long modelId) {
        Car car = carOf(modelId);
        for (Brand brand : catalog.brands) {
            if (brand.vehicles.contains(car)) {
                return brand;
            }
        }
        throw new Bank.ApiError(404, "Versão não encontrada: " + modelId);
    }

    private Dealer dealer(String code) {
        for (Dealer dealer : catalog.dealers) {
            if (dealer.code.equalsIgnoreCase(code)) {
                return dealer;
            }
        }
        return null;
    }

    private static void movement(Bank.Customer customer, String type, BigDecimal value, String description) {
        Bank.Movement movement = new Bank.Movement();
        movement.date = Bank.today().toString();
        movement.type = type;
        movement.value = value;
        movement.description = description;
        customer.movements.add(movement);
    }
}
