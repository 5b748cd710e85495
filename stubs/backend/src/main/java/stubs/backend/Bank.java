package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in server's state: what the real server would already hold (customers, their balance,
 * investments and term answers, the term texts), read from seed.json at start, then changed only by
 * the requests. Codes that the real server sends by SMS or e-mail are printed to the log.
 */
final class Bank {

    /** A customer as seed.json holds them. */
    static final class Customer {
        String cpf;
        String password;
        String name;
        String gender;
        String email;
        String cellphone;
        String accountNumber;
        String clientCode;
        String loginId;
        BigDecimal balance;
        boolean acceptedTerms;
        boolean answeredTermsAutoInvest;
        boolean autoInvestTermAccepted;
        boolean relationshipTermAccepted;
        boolean lgpdAnswered;
        boolean lgpdAnswer;
        boolean suitabilityFilled;
        boolean suitabilityExpired;
        JsonObject suitabilityProfile;
        boolean cadastralUpdated;
        String lastCadastralUpdate;
        boolean showEasyDownPayment;
        String easyCarStatus;
        boolean requiresDeviceRegistration;
        boolean temporaryPassword;
        boolean firstAccess;
        List<String> devices = new ArrayList<>();
        List<Investment> investments = new ArrayList<>();
        List<String> fcmTokens = new ArrayList<>();
        JsonObject registration;
        boolean closeRequested;
        List<Movement> movements = new ArrayList<>();
        List<FavoredAccount> favoredAccounts = new ArrayList<>();
        List<GoalRecord> goals = new ArrayList<>();
        List<NotificationRecord> notifications = new ArrayList<>();
        Integer promoCodesAvailable;
        boolean promoTermAccepted;
        boolean influencerTermAccepted;
        JsonObject activeCoupon;
        List<Map<String, Object>> myCoupons = new ArrayList<>();
        int couponActivations;
        JsonObject promotion;
    }

    /** The referral program: how many friends' activations reach its goal, and the bonus each gives. */
    static final class CouponProgram {
        int goalActivations;
        BigDecimal bonusPerActivation;
        String deadline;
    }

    /** A promotional code the bank issued, and the bonus it gives on the yield. */
    static final class Coupon {
        String code;
        int percentage;
        String details;
    }

    /** A message to the customer, newest first; read once a page of the list has shown it. */
    static final class NotificationRecord {
        long id;
        String title;
        String description;
        String creationDate;
        String contentUrl;
        boolean read;
    }

    /** A goal the customer set: what it is for, how much and by when; its investments name its id. */
    static final class GoalRecord {
        int goalId;
        String title;
        BigDecimal goalValue;
        String color;
        String deadline;
        String category;
    }

    /** An account the customer registered to transfer to, as the app reads it. */
    static final class FavoredAccount {
        String bankName;
        String accountNumber;
        String agencyNumber;
        String accountType;
        long bankCode;
        String ispbCode;
    }

    /** A transfer whose SMS code was sent and that waits for it. */
    private record PendingTransfer(String cpf, String code, BigDecimal value) {
    }

    /**
     * A movement of the account: T a transfer (in, or out when negative), A an application, R a
     * redemption, D anything else; negative values leave the account.
     */
    static final class Movement {
        String date;
        String type;
        BigDecimal value;
        String description;
        String stockNumber;
        String bankName;
        String agencyNumber;
        String accountNumber;
        /** The investment applied to or redeemed from, kept here once it is fully redeemed. */
        Investment investment;
        /** For a redemption, the part of the applied amount that it took. */
        BigDecimal investedValue;
    }

    /** An investment the customer holds: the amount applied, when, and its yearly rate. */
    static final class Investment {
        String stockNumber;
        String name;
        String investmentDate;
        String dueDate;
        BigDecimal investmentValue;
        BigDecimal annualRate;
        String percentual;
        boolean hasLiquidity;
        Integer goalId;
    }

    /** A term's text, as the server keeps it. */
    static final class TermText {
        String name;
        boolean campaign;
        boolean active;
        String body;
        String creationDate;
        String updateDate;
        long version;
    }

    /** A product the bank offers: its yearly rate values the investments made in it. */
    static final class Product {
        String name;
        String modality;
        long days;
        String deadlineText;
        boolean hasLiquidity;
        boolean hasAgreement;
        BigDecimal minimumInvest;
        String percentage;
        String taxIr;
        BigDecimal annualRate;
        boolean promotion;
        List<Map<String, String>> staggeredRates;
    }

    /** The investor-profile questionnaire: each option's points, and the profile each total reaches. */
    private static final class Suitability {
        List<Question> questions;
        List<ProfileRange> profiles;
    }

    private static final class Question {
        long idQuestion;
        String descriptionQuestion;
        List<Option> options;
    }

    private static final class Option {
        long idOption;
        String descriptionOption;
        int points;
    }

    private static final class ProfileRange {
        String profile;
        int upToPoints;
        String profileDescription;
    }

    private static final class Seed {
        Suitability suitability;
        List<Product> products;
        List<String> redemptionReasons;
        List<String> goalCategories;
        List<Coupon> coupons;
        CouponProgram couponProgram;
        List<Map<String, String>> banks;
        List<Customer> customers;
        Map<String, TermText> terms;
        JsonArray faq;
        JsonArray simulatorFees;
        List<State> states;
        List<ZipCode> zipCodes;
        JsonArray occupations;
        JsonArray countries;
        Map<String, String> pages;
    }

    /** A state of the country with its cities, as the registration lookups list them. */
    private static final class State {
        String stateUf;
        String stateName;
        List<Map<String, String>> cities;
    }

    /** A postal code (CEP) and the street it names, in one of the states' cities. */
    private static final class ZipCode {
        String zipCode;
        String street;
        String neighborhood;
        String cityCode;
    }

    /** A device registration or password recovery started for a CPF: the code sent by SMS. */
    private record SmsCode(String cpf, String code) {
    }

    private final Map<String, Customer> customers = new ConcurrentHashMap<>();
    private final Map<String, TermText> terms;
    private final JsonArray faq;
    private final JsonArray simulatorFees;
    private final List<State> states;
    private final List<ZipCode> zipCodes;
    private final JsonArray occupations;
    private final JsonArray countries;
    private final Map<String, String> pages;
    private final Suitability suitability;
    private final List<Product> products;
    private final List<String> redemptionReasons;
    private final List<String> goalCategories;
    private final List<Coupon> coupons;
    private final CouponProgram couponProgram;
    private final List<Map<String, String>> banks;
    private final Map<String, PendingTransfer> pendingTransfers = new ConcurrentHashMap<>();
    private long operations = 1000;
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, SmsCode> deviceRegistrations = new ConcurrentHashMap<>();
    private final Map<String, SmsCode> passwordRecoveries = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private static final SecureRandom CODES = new SecureRandom();

    Bank() {
        try (InputStream in = Bank.class.getResourceAsStream("/seed.json")) {
            Seed seed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
            for (Customer customer : seed.customers) {
                customers.put(customer.cpf, customer);
            }
            terms = seed.terms;
            faq = seed.faq;
            simulatorFees = seed.simulatorFees;
            suitability = seed.suitability;
            products = seed.products;
            redemptionReasons = seed.redemptionReasons;
            goalCategories = seed.goalCategories;
            coupons = seed.coupons;
            couponProgram = seed.couponProgram;
            banks = seed.banks;
            states = seed.states;
            zipCodes = seed.zipCodes;
            occupations = seed.occupations;
            countries = seed.countries;
            pages = seed.pages;
        } catch (Exception e) {
            throw new IllegalStateException("seed.json could not be read", e);
        }
    }

    // ── Sessions ────────────────────────────────────────────────────────────

    /**
     * Checks the CPF and password, then the device: a customer whose account is bound to devices
     * must send the id of one of them. Answers 400 for a wrong CPF or password, 409 when the password
     * is a temporary one that must be changed first, and 412 when the device must be registered first.
     */
    synchronized Map<String, Object> login(String deviceId, String cpf, String password) {
        Customer customer = checkPassword(cpf, password);
        if (customer.temporaryPassword) {
            throw new ApiError(409, "Crie uma nova senha para continuar.");
        }
        if (customer.requiresDeviceRegistration && (deviceId == null || !customer.devices.contains(deviceId))) {
            throw new ApiError(412, "Este dispositivo precisa ser cadastrado.");
        }
        return session(customer);
    }

    private Customer checkPassword(String cpf, String password) {
        Customer customer = cpf == null ? null : customers.get(cpf);
        if (customer == null || !customer.password.equals(password)) {
            throw new ApiError(400, "CPF ou senha inválidos.");
        }
        return customer;
    }

    /** Opens a session for the customer and answers it as the login response. */
    private Map<String, Object> session(Customer customer) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, customer.cpf);
        log("login " + customer.cpf);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("acceptedTerms", customer.acceptedTerms);
        body.put("accountNumber", customer.accountNumber);
        body.put("answeredTermsAutoInvest", customer.answeredTermsAutoInvest);
        body.put("clientCode", customer.clientCode);
        body.put("cpf", customer.cpf);
        body.put("gender", customer.gender);
        body.put("loginId", customer.loginId);
        body.put("name", customer.name);
        body.put("sessionToken", token);
        // A customer's first session is the first access; the ones after it are not.
        body.put("firstAccess", customer.firstAccess);
        customer.firstAccess = false;
        body.put("showEasyDownPayment", customer.showEasyDownPayment);
        return body;
    }

    /** The customer whose session the Authorization header ("Bearer token") names, or 401. */
    Customer customer(String authorization) {
        String token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : null;
        String cpf = token == null ? null : sessions.get(token);
        if (cpf == null) {
            throw new ApiError(401, "Sessão expirada. Entre novamente.");
        }
        return customers.get(cpf);
    }

    void logout(String authorization) {
        Customer customer = customer(authorization);
        sessions.remove(authorization.substring(7));
        log("logout " + customer.cpf);
    }

    /** Whether a customer holds this CPF, whose e-mail is this one, and a customer whose account opening ended. */
    boolean hasCustomer(String cpf) {
        return customers.containsKey(cpf);
    }

    boolean emailInUse(String email) {
        return customers.values().stream().anyMatch(customer -> email.equalsIgnoreCase(customer.email));
    }

    void addCustomer(Customer customer) {
        customers.put(customer.cpf, customer);
    }

    // ── Device registration ─────────────────────────────────────────────────

    /** Starts a registration: a four-digit code goes to the customer's phone (here, the log). */
    synchronized Map<String, Object> startDeviceRegistration(String cpf) {
        Customer customer = customers.get(cpf);
        if (customer == null) {
            throw new ApiError(404, "CPF não encontrado.");
        }
        String transactionId = UUID.randomUUID().toString();
        String code = code();
        deviceRegistrations.put(transactionId, new SmsCode(cpf, code));
        log("SMS to " + customer.cellphone + " (CPF " + cpf + "): device registration code " + code);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("email", customer.email);
        body.put("transactionId", transactionId);
        return body;
    }

    /** Checks the code of a registration; a right one binds a new device id to the customer. */
    synchronized Map<String, Object> finishDeviceRegistration(String cpf, String code, String transactionId) {
        SmsCode registration = transactionId == null ? null : deviceRegistrations.get(transactionId);
        if (registration == null || !registration.cpf().equals(cpf) || !registration.code().equals(code)) {
            throw new ApiError(400, "Código inválido.");
        }
        deviceRegistrations.remove(transactionId);
        String deviceId = UUID.randomUUID().toString();
        customers.get(cpf).devices.add(deviceId);
        log("device registered for " + cpf);
        return Map.of("deviceId", deviceId);
    }

    // ── Passwords ───────────────────────────────────────────────────────────

    /** Starts a password recovery: a four-digit code goes to the customer's phone (here, the log). */
    synchronized Map<String, Object> startPasswordRecovery(String cpf) {
        Customer customer = customers.get(cpf);
        if (customer == null) {
            throw new ApiError(400, "CPF não encontrado.");
        }
        String transactionId = UUID.randomUUID().toString();
        String code = code();
        passwordRecoveries.put(transactionId, new SmsCode(cpf, code));
        log("SMS to " + customer.cellphone + " (CPF " + cpf + "): password recovery code " + code);
        return Map.of("transactionId", transactionId);
    }

    /**
     * Checks the code of a recovery; a right one replaces the password with a temporary one, sent by
     * SMS, that must be changed at the next login.
     */
    synchronized void finishPasswordRecovery(String cpf, String code, String transactionId) {
        SmsCode recovery = transactionId == null ? null : passwordRecoveries.get(transactionId);
        if (recovery == null || !recovery.cpf().equals(cpf) || !recovery.code().equals(code)) {
            throw new ApiError(400, "Código inválido.");
        }
        passwordRecoveries.remove(transactionId);
        Customer customer = customers.get(cpf);
        customer.password = String.format("%06d", random.nextInt(1_000_000));
        customer.temporaryPassword = true;
        log("SMS to " + customer.cellphone + " (CPF " + cpf + "): temporary password " + customer.password);
    }

    /** Replaces the password (the temporary one, or the current one) and logs the customer in. */
    synchronized Map<String, Object> changePassword(String cpf, String oldPassword, String newPassword) {
        Customer customer = checkPassword(cpf, oldPassword);
        if (newPassword == null || newPassword.isEmpty() || newPassword.equals(oldPassword)) {
            throw new ApiError(400, "A nova senha deve ser diferente da atual.");
        }
        customer.password = newPassword;
        customer.temporaryPassword = false;
        log("password changed for " + cpf);
        return session(customer);
    }

    synchronized void registerFcmToken(Customer customer, String fcmToken) {
        customer.fcmTokens.add(fcmToken);
        log("push token registered for " + customer.cpf + ": " + fcmToken);
    }

    // ── Dashboard and wallet ────────────────────────────────────────────────

    /** Balance, invested totals and positions, valued today from each investment's rate. */
    synchronized Map<String, Object> dashboard(Customer customer) {
        List<Map<String, Object>> positions = new ArrayList<>();
        BigDecimal[] withLiquidity = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        BigDecimal[] withoutLiquidity = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        for (Investment investment : customer.investments) {
            Map<String, Object> position = withGoal(customer, investment, position(investment, today()));
            positions.add(position);
            BigDecimal[] totals = investment.hasLiquidity ? withLiquidity : withoutLiquidity;
            totals[0] = totals[0].add(investment.investmentValue);
            totals[1] = totals[1].add((BigDecimal) position.get("grossValue"));
            totals[2] = totals[2].add((BigDecimal) position.get("netValue"));
            totals[3] = totals[3].add((BigDecimal) position.get("irValue"));
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("balanceInAccount", customer.balance);
        body.put("totalInvested", withLiquidity[2].add(withoutLiquidity[2]));
        body.put("valueWithLiquidity", withLiquidity[2]);
        body.put("valueWithoutLiquidity", withoutLiquidity[2]);
        body.put("consolidatedInvestmentsWithLiquidity", consolidated(withLiquidity));
        body.put("consolidatedInvestmentsWithoutLiquidity", consolidated(withoutLiquidity));
        body.put("investments", positions);
        body.put("suitabilityFilled", customer.suitabilityFilled);
        body.put("suitabilityExpired", customer.suitabilityExpired);
        body.put("relationshipTermStatus", customer.relationshipTermAccepted);
        body.put("autoAppTermStatus", customer.autoInvestTermAccepted);
        body.put("unreadNotifications", customer.notifications.stream().filter(n -> !n.read).count());
        body.put("promoCodesAvailable", customer.promoCodesAvailable);
        body.put("activeCoupon", customer.activeCoupon);
        body.put("promotion", customer.promotion);
        return body;
    }

    /** The wallet's gross value at the end of each month since the first investment, and today. */
    synchronized List<Map<String, Object>> walletProgress(Customer customer) {
        List<Map<String, Object>> progress = new ArrayList<>();
        LocalDate first = customer.investments.stream().map(i -> LocalDate.parse(i.investmentDate))
            .min(LocalDate::compareTo).orElse(null);
        if (first == null) {
            return progress;
        }
        LocalDate today = today();
        for (LocalDate day = first.withDayOfMonth(first.lengthOfMonth()); day.isBefore(today);
             day = day.plusMonths(1).withDayOfMonth(day.plusMonths(1).lengthOfMonth())) {
            progress.add(walletAt(customer, day));
        }
        progress.add(walletAt(customer, today));
        return progress;
    }

    private Map<String, Object> walletAt(Customer customer, LocalDate day) {
        BigDecimal gross = BigDecimal.ZERO;
        for (Investment investment : customer.investments) {
            if (!LocalDate.parse(investment.investmentDate).isAfter(day)) {
                gross = gross.add((BigDecimal) position(investment, day).get("grossValue"));
            }
        }
        Map<String, Object> point = new LinkedHashMap<>();
        point.put("date", day.toString());
        point.put("grossValue", gross);
        return point;
    }

    /**
     * An investment valued on a day: gross by compound interest at its yearly rate, income tax on
     * the yield by the regressive table (22.5% up to 180 days, 20% to 360, 17.5% to 720, then 15%).
     */
    static Map<String, Object> position(Investment investment, LocalDate day) {
        long days = Math.max(0, ChronoUnit.DAYS.between(LocalDate.parse(investment.investmentDate), day));
        double factor = Math.pow(1 + investment.annualRate.doubleValue(), days / 365.0);
        BigDecimal gross = investment.investmentValue.multiply(BigDecimal.valueOf(factor)).setScale(2, RoundingMode.HALF_EVEN);
        BigDecimal yield = gross.subtract(investment.investmentValue);
        String irRate = days <= 180 ? "0.225" : days <= 360 ? "0.20" : days <= 720 ? "0.175" : "0.15";
        BigDecimal ir = yield.multiply(new BigDecimal(irRate)).setScale(2, RoundingMode.HALF_EVEN);
        Map<String, Object> position = new LinkedHashMap<>();
        position.put("stockNumber", investment.stockNumber);
        position.put("investmentDate", investment.investmentDate);
        position.put("dueDate", investment.dueDate);
        position.put("name", investment.name);
        position.put("grossValue", gross);
        position.put("netValue", gross.subtract(ir));
        position.put("irValue", ir);
        position.put("iofValue", BigDecimal.ZERO.setScale(2));
        position.put("yield", yield);
        position.put("hasLiquidity", investment.hasLiquidity);
        position.put("investmentValue", investment.investmentValue);
        position.put("percentual", investment.percentual);
        return position;
    }

    private static Map<String, Object> consolidated(BigDecimal[] totals) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("applicationValue", totals[0]);
        body.put("grossValue", totals[1]);
        body.put("netValue", totals[2]);
        body.put("iof", BigDecimal.ZERO.setScale(2));
        body.put("ir", totals[3]);
        return body;
    }

    // ── Products and investing ──────────────────────────────────────────────

    /** The products on offer (or only those on promotion), each due [days] from today. */
    List<Map<String, Object>> products(boolean promotionOnly) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Product product : products) {
            if (promotionOnly && !product.promotion) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("name", product.name);
            item.put("modality", product.modality);
            item.put("days", product.days);
            item.put("deadlineText", product.deadlineText);
            item.put("dueDate", today().plusDays(product.days).toString());
            item.put("hasLiquidity", product.hasLiquidity);
            item.put("hasAgreement", product.hasAgreement);
            item.put("minimumInvest", product.minimumInvest);
            item.put("percentage", product.percentage);
            item.put("taxIr", product.taxIr);
            list.add(item);
        }
        return list;
    }

    /** The yearly rates (CDI, Tesouro Selic, savings) that the app's simulator computes with. */
    JsonArray simulatorFees() {
        return simulatorFees;
    }

    /** The rates by period of the products whose rate steps up over time. */
    List<Map<String, String>> staggeredRates() {
        List<Map<String, String>> list = new ArrayList<>();
        for (Product product : products) {
            if (product.staggeredRates != null) {
                list.addAll(product.staggeredRates);
            }
        }
        return list;
    }

    /**
     * Applies [value] from the balance in the product of that modality and term: refused under the
     * product's minimum or over the balance.
     */
    synchronized void invest(Customer customer, BigDecimal value, long days, String modality, Integer goalId) {
        Product product = products.stream().filter(p -> p.modality.equals(modality) && p.days == days)
            .findFirst().orElseThrow(() -> new ApiError(400, "Produto indisponível."));
        if (value == null || value.compareTo(product.minimumInvest) < 0) {
            throw new ApiError(400, "O valor mínimo deste produto é R$ " + product.minimumInvest + ".");
        }
        if (value.compareTo(customer.balance) > 0) {
            throw new ApiError(400, "Saldo insuficiente.");
        }
        Investment investment = new Investment();
        investment.stockNumber = product.modality.replace(' ', '-') + "-" + String.format("%06d", random.nextInt(1_000_000));
        investment.name = product.name;
        investment.investmentDate = today().toString();
        investment.dueDate = today().plusDays(days).toString();
        investment.investmentValue = value;
        investment.annualRate = product.annualRate;
        investment.percentual = product.percentage;
        investment.hasLiquidity = product.hasLiquidity;
        investment.goalId = goalId == null ? null : goal(customer, goalId).goalId;
        customer.investments.add(investment);
        customer.balance = customer.balance.subtract(value);
        Movement movement = new Movement();
        movement.date = investment.investmentDate;
        movement.type = "A";
        movement.value = value.negate();
        movement.description = "Aplicação " + product.name;
        movement.stockNumber = investment.stockNumber;
        movement.investment = investment;
        customer.movements.add(movement);
        log("investment " + investment.stockNumber + " of " + value + " by " + customer.cpf + " in " + product.name);
    }

    // ── Redemptions ─────────────────────────────────────────────────────────

    /** The investments that can be redeemed, valued today, with the least that a redemption takes. */
    synchronized List<Map<String, Object>> redeemable(Customer customer) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Investment investment : customer.investments) {
            Map<String, Object> item = withGoal(customer, investment, position(investment, today()));
            item.put("walletCode", "RCI");
            item.put("percentageNumber", new BigDecimal(investment.percentual.replaceAll("[^0-9]", "")));
            item.put("minimumRedeem", MINIMUM_REDEMPTION.min((BigDecimal) item.get("netValue")));
            list.add(item);
        }
        return list;
    }

    private static final BigDecimal MINIMUM_REDEMPTION = new BigDecimal("100.00");

    /**
     * What a redemption of [netValue] (net of taxes) from the investment takes: its share of the
     * position, and the gross value and taxes that share carries. Refused over the position's net
     * value.
     */
    synchronized Map<String, Object> simulateRedemption(Customer customer, String stockNumber, BigDecimal netValue) {
        Investment investment = investment(customer, stockNumber);
        Map<String, Object> position = position(investment, today());
        BigDecimal available = (BigDecimal) position.get("netValue");
        if (netValue == null || netValue.signum() <= 0 || netValue.compareTo(available) > 0) {
            throw new ApiError(400, "O valor é maior que o disponível para resgate.");
        }
        BigDecimal share = netValue.divide(available, 10, RoundingMode.HALF_EVEN);
        Map<String, Object> simulation = new LinkedHashMap<>();
        simulation.put("grossValue", ((BigDecimal) position.get("grossValue")).multiply(share).setScale(2, RoundingMode.HALF_EVEN));
        simulation.put("iofValue", BigDecimal.ZERO.setScale(2));
        simulation.put("irValue", ((BigDecimal) position.get("irValue")).multiply(share).setScale(2, RoundingMode.HALF_EVEN));
        simulation.put("netValue", netValue);
        simulation.put("qtOperation", share);
        simulation.put("repurchase", investment.investmentValue.multiply(share).setScale(2, RoundingMode.HALF_EVEN));
        simulation.put("sentValue", netValue);
        return simulation;
    }

    /**
     * Redeems [netValue] from the investment: the balance receives it, the investment keeps the
     * part of its applied amount that was not redeemed, and a redemption movement is recorded.
     */
    synchronized Map<String, Object> redeem(Customer customer, String stockNumber, BigDecimal netValue) {
        Map<String, Object> simulation = simulateRedemption(customer, stockNumber, netValue);
        Investment investment = investment(customer, stockNumber);
        BigDecimal share = (BigDecimal) simulation.get("qtOperation");
        if (share.compareTo(BigDecimal.ONE) >= 0) {
            customer.investments.remove(investment);
        } else {
            investment.investmentValue = investment.investmentValue.subtract((BigDecimal) simulation.get("repurchase"));
        }
        customer.balance = customer.balance.add(netValue);
        Movement movement = new Movement();
        movement.date = today().toString();
        movement.type = "R";
        movement.value = netValue;
        movement.description = "Resgate " + investment.name;
        movement.stockNumber = stockNumber;
        movement.investment = investment;
        movement.investedValue = (BigDecimal) simulation.get("repurchase");
        customer.movements.add(movement);
        long operation = ++operations;
        log("redemption " + operation + " of " + netValue + " by " + customer.cpf + " from " + stockNumber);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("message", "Resgate realizado.");
        answer.put("note", operation);
        answer.put("numOperation", operation);
        answer.put("scheduling", 0);
        return answer;
    }

    List<Map<String, String>> redemptionReasons() {
        List<Map<String, String>> list = new ArrayList<>();
        redemptionReasons.forEach(reason -> list.add(Map.of("reason", reason)));
        return list;
    }

    void recordRedemptionReason(Customer customer, long operation, String reason) {
        log("redemption " + operation + " reason from " + customer.cpf + ": " + reason);
    }

    private static Investment investment(Customer customer, String stockNumber) {
        return customer.investments.stream().filter(i -> i.stockNumber.equals(stockNumber)).findFirst()
            .orElseThrow(() -> new ApiError(404, "Investimento não encontrado."));
    }

    // ── Promotional codes ───────────────────────────────────────────────────

    /** Whether the customer may register a code: refused (403) outside the program. */
    synchronized void couponActivationStatus(Customer customer) {
        if (customer.promoCodesAvailable == null) {
            throw new ApiError(403, "Programa indisponível para esta conta.");
        }
    }

    /**
     * Registers a code the bank issued. Refused (400) for an unknown code, then (400, code 133)
     * before the program's term is accepted, then (400) for a second code.
     */
    synchronized void activateCoupon(Customer customer, String code) {
        couponActivationStatus(customer);
        Customer owner = customers.values().stream().filter(c -> c.myCoupons.stream()
            .anyMatch(m -> code.trim().equalsIgnoreCase((String) m.get("code")))).findFirst().orElse(null);
        if (owner == customer) {
            throw new ApiError(400, "Use um código de outra pessoa.");
        }
        Coupon coupon = owner != null ? null : coupons.stream().filter(c -> c.code.equalsIgnoreCase(code.trim())).findFirst()
            .orElseThrow(() -> new ApiError(400, "Código promocional inválido."));
        String activated = owner != null ? code.trim().toUpperCase() : coupon.code;
        if (!customer.promoTermAccepted) {
            throw new ApiError(400, 133, "Aceite o regulamento do programa para ativar o código.");
        }
        if (customer.activeCoupon != null) {
            throw new ApiError(400, "Você já tem um código promocional ativo.");
        }
        JsonObject active = new JsonObject();
        active.addProperty("code", activated);
        active.addProperty("activationDate", today().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        customer.activeCoupon = active;
        if (owner != null) {
            owner.couponActivations++;
        }
        log("coupon " + activated + " activated by " + customer.cpf);
    }

    /** The codes the customer shares with others: refused (400, code 133) before the program's term is accepted. */
    synchronized List<Map<String, Object>> myCoupons(Customer customer) {
        couponActivationStatus(customer);
        if (!customer.promoTermAccepted) {
            throw new ApiError(400, 133, "Aceite o regulamento do programa para ver os seus códigos.");
        }
        return customer.myCoupons;
    }

    /**
     * The customer's progress in the referral program: how many friends activated their codes, the
     * share of the program's goal that is, and the bonus earned.
     */
    synchronized Map<String, Object> couponPercentage(Customer customer) {
        couponActivationStatus(customer);
        int activations = customer.couponActivations;
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("percentage", Math.min(100, activations * 100 / couponProgram.goalActivations));
        body.put("goalValue", couponProgram.bonusPerActivation.multiply(BigDecimal.valueOf(couponProgram.goalActivations)));
        body.put("deadline", couponProgram.deadline);
        body.put("totalBonusValue", couponProgram.bonusPerActivation.multiply(BigDecimal.valueOf(activations)));
        body.put("qtdActiveCodes", activations);
        return body;
    }

    // ── Notifications ───────────────────────────────────────────────────────

    private static final int NOTIFICATIONS_PAGE = 10;

    /** A page (from 0) of the customer's notifications, which count as read from then on. */
    synchronized List<Map<String, Object>> notifications(Customer customer, int page) {
        List<Map<String, Object>> list = new ArrayList<>();
        customer.notifications.stream().skip((long) page * NOTIFICATIONS_PAGE).limit(NOTIFICATIONS_PAGE).forEach(n -> {
            n.read = true;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", n.id);
            item.put("title", n.title);
            item.put("description", n.description);
            item.put("creationDate", n.creationDate);
            item.put("contentUrl", n.contentUrl);
            list.add(item);
        });
        return list;
    }

    /** Deletes the notifications named (ids joined by commas); an unknown id is refused (404). */
    synchronized void deleteNotifications(Customer customer, String ids) {
        List<NotificationRecord> chosen = new ArrayList<>();
        for (String id : ids.split(",")) {
            long wanted = Long.parseLong(id.trim());
            chosen.add(customer.notifications.stream().filter(n -> n.id == wanted).findFirst()
                .orElseThrow(() -> new ApiError(404, "Notificação não encontrada.")));
        }
        customer.notifications.removeAll(chosen);
    }

    // ── Goals ───────────────────────────────────────────────────────────────

    List<Map<String, String>> goalCategories() {
        return goalCategories.stream().map(category -> Map.of("category", category)).toList();
    }

    /** The goals, each with the net value its investments reach today and the share of its value that is. */
    synchronized List<Map<String, Object>> goals(Customer customer) {
        return customer.goals.stream().map(goal -> goal(customer, goal)).toList();
    }

    /** The investment's position, with the goal it is in, if any. */
    private static Map<String, Object> withGoal(Customer customer, Investment investment, Map<String, Object> position) {
        customer.goals.stream().filter(g -> investment.goalId != null && g.goalId == investment.goalId).findFirst()
            .ifPresent(goal -> position.put("goal", goal(customer, goal)));
        return position;
    }

    private static Map<String, Object> goal(Customer customer, GoalRecord goal) {
        BigDecimal position = BigDecimal.ZERO;
        for (Investment investment : customer.investments) {
            if (investment.goalId != null && investment.goalId == goal.goalId) {
                position = position.add((BigDecimal) position(investment, today()).get("netValue"));
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("goalId", goal.goalId);
        body.put("title", goal.title);
        body.put("goalValue", goal.goalValue);
        body.put("percentage", position.multiply(BigDecimal.valueOf(100)).divide(goal.goalValue, 0, RoundingMode.DOWN).intValue());
        body.put("goalValuePosition", position);
        body.put("color", goal.color);
        body.put("deadline", goal.deadline);
        body.put("category", goal.category);
        return body;
    }

    private static GoalRecord goal(Customer customer, int goalId) {
        return customer.goals.stream().filter(g -> g.goalId == goalId).findFirst()
            .orElseThrow(() -> new ApiError(404, "Objetivo não encontrado."));
    }

    /**
     * Creates a goal, or changes the one whose id is given. Refused (400) without a title, a value
     * above zero, a known category or a deadline (dd/MM/yyyy, as the app sends it) after today.
     */
    synchronized void saveGoal(Customer customer, JsonObject body) {
        String title = body.has("title") ? body.get("title").getAsString().trim() : "";
        BigDecimal value = body.has("goalValue") ? body.get("goalValue").getAsBigDecimal() : BigDecimal.ZERO;
        String category = body.has("category") && !body.get("category").isJsonNull() ? body.get("category").getAsString() : null;
        String deadline = body.has("deadline") && !body.get("deadline").isJsonNull() ? body.get("deadline").getAsString() : null;
        if (title.isEmpty() || value.signum() <= 0 || !goalCategories.contains(category)) {
            throw new ApiError(400, "Informe o nome, o valor e a categoria do objetivo.");
        }
        LocalDate date;
        try {
            date = LocalDate.parse(String.valueOf(deadline), DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        } catch (java.time.format.DateTimeParseException e) {
            throw new ApiError(400, "Informe a data do objetivo.");
        }
        if (!date.isAfter(today())) {
            throw new ApiError(400, "Informe uma data futura para o objetivo.");
        }
        GoalRecord goal;
        if (body.has("goalId") && !body.get("goalId").isJsonNull()) {
            goal = goal(customer, body.get("goalId").getAsInt());
        } else {
            goal = new GoalRecord();
            goal.goalId = customer.goals.stream().mapToInt(g -> g.goalId).max().orElse(0) + 1;
            customer.goals.add(goal);
        }
        goal.title = title;
        goal.goalValue = value;
        goal.color = body.has("color") ? body.get("color").getAsString() : null;
        goal.deadline = date.toString();
        goal.category = category;
    }

    /** Deletes the goals named (ids joined by commas); their investments stay, with no goal. */
    synchronized void deleteGoals(Customer customer, String ids) {
        for (String id : ids.split(",")) {
            GoalRecord goal = goal(customer, Integer.parseInt(id.trim()));
            customer.goals.remove(goal);
            customer.investments.stream().filter(i -> i.goalId != null && i.goalId == goal.goalId).forEach(i -> i.goalId = null);
        }
    }

    /** Puts the investments named (stock numbers joined by commas) in the goal, or takes them out of it. */
    synchronized void linkToGoal(Customer customer, int goalId, String stockNumbers, boolean link) {
        GoalRecord goal = goal(customer, goalId);
        for (String stockNumber : stockNumbers.split(",")) {
            Investment investment = investment(customer, stockNumber.trim());
            if (!link && (investment.goalId == null || investment.goalId != goal.goalId)) {
                throw new ApiError(400, "O investimento não está neste objetivo.");
            }
            investment.goalId = link ? goal.goalId : null;
        }
    }

    // ── Suitability ─────────────────────────────────────────────────────────

    /** The questions and their options as the app reads them, without the points behind them. */
    List<Map<String, Object>> suitabilityQuestions() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Question question : suitability.questions) {
            List<Map<String, Object>> options = new ArrayList<>();
            for (Option option : question.options) {
                options.add(Map.of("idOption", option.idOption, "descriptionOption", option.descriptionOption));
            }
            list.add(Map.of("idQuestion", question.idQuestion, "descriptionQuestion", question.descriptionQuestion,
                "options", options));
        }
        return list;
    }

    /** The customer's investor profile, or SEM_PERFIL while they have answered no questionnaire. */
    synchronized JsonObject suitabilityProfile(Customer customer) {
        if (customer.suitabilityProfile != null) {
            return customer.suitabilityProfile;
        }
        JsonObject none = new JsonObject();
        none.addProperty("profile", "SEM_PERFIL");
        none.addProperty("profileDescription", "");
        none.addProperty("creationDate", "");
        none.addProperty("dueDate", "");
        return none;
    }

    /**
     * Scores the answers, one option for each question, and keeps the profile their points reach for
     * two years. Refused (400) when a question has no option or more than one, or an option is unknown.
     */
    synchronized JsonObject answerSuitability(Customer customer, List<Long> options) {
        int points = 0;
        for (Question question : suitability.questions) {
            List<Option> chosen = question.options.stream().filter(o -> options.contains(o.idOption)).toList();
            if (chosen.size() != 1) {
                throw new ApiError(400, "Responda a cada pergunta com uma opção.");
            }
            points += chosen.get(0).points;
        }
        if (options.size() != suitability.questions.size()) {
            throw new ApiError(400, "Opção desconhecida.");
        }
        int total = points;
        ProfileRange range = suitability.profiles.stream().filter(p -> total <= p.upToPoints).findFirst()
            .orElse(suitability.profiles.get(suitability.profiles.size() - 1));
        DateTimeFormatter format = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        JsonObject profile = new JsonObject();
        profile.addProperty("profile", range.profile);
        profile.addProperty("profileDescription", range.profileDescription);
        profile.addProperty("creationDate", today().format(format));
        profile.addProperty("dueDate", today().plusYears(2).format(format));
        customer.suitabilityProfile = profile;
        customer.suitabilityFilled = true;
        customer.suitabilityExpired = false;
        return profile;
    }

    // ── Transfers ───────────────────────────────────────────────────────────

    List<Map<String, String>> banks() {
        return banks;
    }

    synchronized List<FavoredAccount> favoredAccounts(Customer customer) {
        return new ArrayList<>(customer.favoredAccounts);
    }

    /** Registers an account of a known bank as a transfer destination, once. */
    synchronized void addFavoredAccount(Customer customer, String bankCode, String accountNumber, String agencyNumber,
                                        String accountType, String ispbCode) {
        Map<String, String> bank = banks.stream().filter(b -> b.get("bankCode").equals(bankCode)).findFirst()
            .orElseThrow(() -> new ApiError(400, "Banco não encontrado."));
        if (accountNumber == null || accountNumber.isEmpty() || agencyNumber == null || agencyNumber.isEmpty()) {
            throw new ApiError(400, "Informe a agência e a conta.");
        }
        if (findFavored(customer, Long.parseLong(bankCode), agencyNumber, accountNumber) != null) {
            throw new ApiError(400, "Esta conta já está cadastrada.");
        }
        FavoredAccount account = new FavoredAccount();
        account.bankName = bank.get("bankName");
        account.bankCode = Long.parseLong(bankCode);
        account.ispbCode = ispbCode;
        account.agencyNumber = agencyNumber;
        account.accountNumber = accountNumber;
        account.accountType = accountType;
        customer.favoredAccounts.add(account);
        log("favored account " + bankCode + " " + agencyNumber + "/" + accountNumber + " added by " + customer.cpf);
    }

    synchronized void deleteFavoredAccount(Customer customer, long bankCode, String agencyNumber, String accountNumber) {
        FavoredAccount account = findFavored(customer, bankCode, agencyNumber, accountNumber);
        if (account == null) {
            throw new ApiError(404, "Conta não encontrada.");
        }
        customer.favoredAccounts.remove(account);
        log("favored account " + bankCode + " " + agencyNumber + "/" + accountNumber + " deleted by " + customer.cpf);
    }

    private static FavoredAccount findFavored(Customer customer, long bankCode, String agencyNumber, String accountNumber) {
        return customer.favoredAccounts.stream().filter(a -> a.bankCode == bankCode && a.agencyNumber.equals(agencyNumber)
            && a.accountNumber.equals(accountNumber)).findFirst().orElse(null);
    }

    /** Starts a transfer of [value]: a four-digit code goes to the customer's phone (here, the log). */
    synchronized Map<String, Object> startTransfer(Customer customer, BigDecimal value) {
        checkTransferValue(customer, value);
        String transactionId = UUID.randomUUID().toString();
        String code = code();
        pendingTransfers.put(transactionId, new PendingTransfer(customer.cpf, code, value));
        log("SMS to " + customer.cellphone + " (CPF " + customer.cpf + "): transfer code " + code);
        return Map.of("transactionId", transactionId);
    }

    private static void checkTransferValue(Customer customer, BigDecimal value) {
        if (value == null || value.signum() <= 0) {
            throw new ApiError(400, "Informe o valor da transferência.");
        }
        if (value.compareTo(customer.balance) > 0) {
            throw new ApiError(400, "Saldo insuficiente.");
        }
    }

    /**
     * Checks the code of a started transfer, then sends its value from the balance to one of the
     * customer's registered accounts, recording a transfer movement.
     */
    synchronized void transfer(Customer customer, String transactionId, String code, BigDecimal value, long bankCode,
                               String agencyNumber, String accountNumber) {
        PendingTransfer pending = transactionId == null ? null : pendingTransfers.get(transactionId);
        if (pending == null || !pending.cpf().equals(customer.cpf) || !pending.code().equals(code)) {
            throw new ApiError(400, "Código inválido.");
        }
        if (value == null || value.compareTo(pending.value()) != 0) {
            throw new ApiError(400, "O valor não confere com o código enviado.");
        }
        FavoredAccount account = findFavored(customer, bankCode, agencyNumber, accountNumber);
        if (account == null) {
            throw new ApiError(400, "Conta de destino não cadastrada.");
        }
        checkTransferValue(customer, value);
        pendingTransfers.remove(transactionId);
        customer.balance = customer.balance.subtract(value);
        Movement movement = new Movement();
        movement.date = today().toString();
        movement.type = "T";
        movement.value = value.negate();
        movement.description = "Transferência para " + account.bankName;
        movement.bankName = account.bankName;
        movement.agencyNumber = agencyNumber;
        movement.accountNumber = accountNumber;
        customer.movements.add(movement);
        log("transfer of " + value + " by " + customer.cpf + " to " + bankCode + " " + agencyNumber + "/" + accountNumber);
    }

    // ── Statement, vouchers and the income report ───────────────────────────

    /** The account's movements of the last [days] days, newest first. */
    synchronized List<Map<String, Object>> statement(Customer customer, int days) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Movement movement : recent(customer, days)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("description", movement.description);
            item.put("operationDate", movement.date);
            item.put("operationValue", movement.value);
            item.put("operationType", movement.type);
            list.add(item);
        }
        return list;
    }

    /**
     * The vouchers of the last [days] days, of one kind (A application, T transfer out, R redemption)
     * or of all: each made from its movement and, for applications and redemptions, the investment.
     */
    synchronized List<Map<String, Object>> vouchers(Customer customer, int days, String type) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Movement movement : recent(customer, days)) {
            boolean transferOut = movement.type.equals("T") && movement.value.signum() < 0;
            if (!(movement.type.equals("A") || movement.type.equals("R") || transferOut) || (type != null && !type.equals(movement.type))) {
                continue;
            }
            Investment investment = movement.investment != null ? movement.investment : customer.investments.stream()
                .filter(i -> i.stockNumber.equals(movement.stockNumber)).findFirst().orElse(null);
            // Easy Car's payments and redemption go to its program, not to a title: they have no voucher.
            if (investment == null && !transferOut) {
                continue;
            }
            Map<String, Object> voucher = new LinkedHashMap<>();
            voucher.put("type", movement.type);
            voucher.put("transactionValue", movement.value.abs());
            voucher.put("issuanceDate", movement.type.equals("R") ? investment.investmentDate : movement.date);
            switch (movement.type) {
                case "A" -> {
                    voucher.put("applicationDate", movement.date);
                    voucher.put("productName", investment.name);
                    voucher.put("percentage", investment.percentual);
                    voucher.put("dueDate", investment.dueDate);
                    voucher.put("titleType", investment.name.split(" ")[0]);
                    voucher.put("modality", investment.hasLiquidity ? "LIQUIDEZ DIARIA" : "NO VENCIMENTO");
                }
                case "R" -> {
                    voucher.put("redeemDate", movement.date);
                    voucher.put("productName", investment.name);
                    voucher.put("percentage", investment.percentual);
                    BigDecimal invested = movement.investedValue != null ? movement.investedValue : investment.investmentValue;
                    voucher.put("investmentValue", invested);
                    voucher.put("yeld", movement.value.subtract(invested).max(BigDecimal.ZERO));
                    voucher.put("titleType", investment.name.split(" ")[0]);
                    voucher.put("modality", investment.hasLiquidity ? "LIQUIDEZ DIARIA" : "NO VENCIMENTO");
                }
                default -> {
                    voucher.put("bankName", movement.bankName);
                    voucher.put("agencyNumber", movement.agencyNumber);
                    voucher.put("accountNumber", movement.accountNumber);
                    voucher.put("titleType", "TED");
                    voucher.put("modality", "TED");
                }
            }
            list.add(voucher);
        }
        return list;
    }

    private static List<Movement> recent(Customer customer, int days) {
        LocalDate from = today().minusDays(days);
        List<Movement> list = new ArrayList<>();
        for (Movement movement : customer.movements) {
            if (!LocalDate.parse(movement.date).isBefore(from)) {
                list.add(0, movement);
            }
        }
        return list;
    }

    /** The income report of last year as a PDF: each investment's value at the end of the year. */
    synchronized byte[] incomeReport(Customer customer) {
        LocalDate end = LocalDate.of(today().getYear() - 1, 12, 31);
        List<String> lines = new ArrayList<>();
        lines.add("Informe de rendimentos " + end.getYear());
        lines.add(customer.name + " - CPF " + customer.cpf);
        for (Investment investment : customer.investments) {
            if (!LocalDate.parse(investment.investmentDate).isAfter(end)) {
                lines.add(investment.name + ": " + position(investment, end).get("grossValue"));
            }
        }
        lines.add("Saldo em conta: " + customer.balance);
        return Pdf.page(lines);
    }

    // ── Statuses and terms ──────────────────────────────────────────────────

    Map<String, Object> cadastralStatus(Customer customer) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("updated", customer.cadastralUpdated);
        body.put("lastUpdate", customer.lastCadastralUpdate);
        return body;
    }

    Map<String, Object> lgpdStatus(Customer customer) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("answered", customer.lgpdAnswered);
        body.put("answer", customer.lgpdAnswer);
        return body;
    }

    /** A term's text with whether this customer has accepted it. */
    synchronized Map<String, Object> term(Customer customer, String type) {
        TermText text = terms.get(type);
        if (text == null) {
            throw new ApiError(404, "Termo não encontrado: " + type);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("body", text.body);
        body.put("creationDate", text.creationDate);
        body.put("updateDate", text.updateDate);
        body.put("version", text.version);
        body.put("accept", accepted(customer, type));
        return body;
    }

    /** Records the customer's answer to a term. */
    synchronized void answerTerm(Customer customer, String type, boolean accept) {
        switch (type) {
            case "user" -> customer.acceptedTerms = accept;
            case "relationship" -> customer.relationshipTermAccepted = accept;
            case "auto-investment" -> {
                customer.answeredTermsAutoInvest = true;
                customer.autoInvestTermAccepted = accept;
            }
            case "lgpd" -> {
                customer.lgpdAnswered = true;
                customer.lgpdAnswer = accept;
            }
            case "promotional-codes" -> customer.promoTermAccepted = accept;
            case "promotional-codes/influencer" -> customer.influencerTermAccepted = accept;
            default -> throw new ApiError(404, "Termo não encontrado: " + type);
        }
        log("term " + type + " answered by " + customer.cpf + ": " + accept);
    }

    private static boolean accepted(Customer customer, String type) {
        return switch (type) {
            case "user" -> customer.acceptedTerms;
            case "relationship" -> customer.relationshipTermAccepted;
            case "auto-investment" -> customer.autoInvestTermAccepted;
            case "lgpd" -> customer.lgpdAnswered && customer.lgpdAnswer;
            case "promotional-codes" -> customer.promoTermAccepted;
            case "promotional-codes/influencer" -> customer.influencerTermAccepted;
            default -> false;
        };
    }

    /** Every term the server keeps, with whether this customer accepted it (campaigns: whether it runs). */
    synchronized List<Map<String, Object>> allTerms(Customer customer) {
        List<Map<String, Object>> list = new ArrayList<>();
        terms.forEach((type, text) -> {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("type", text.campaign ? "CAMPANHA" : type.toUpperCase().replace('-', '_'));
            item.put("body", text.body);
            item.put("name", text.name);
            item.put("status", text.campaign ? text.active : accepted(customer, type));
            list.add(item);
        });
        return list;
    }

    JsonArray faq() {
        return faq;
    }

    /** The HTML of a content page that the notifications link to, by its path; 404 for another. */
    String page(String path) {
        String html = pages.get(path);
        if (html == null) {
            throw new ApiError(404, "Página não encontrada.");
        }
        return html;
    }

    // ── Registration lookups (account opening and cadastral update) ─────────

    List<Map<String, String>> states() {
        List<Map<String, String>> list = new ArrayList<>();
        for (State state : states) {
            list.add(Map.of("stateUf", state.stateUf, "stateName", state.stateName));
        }
        return list;
    }

    /** The cities of the state [uf]; 404 for a state the country does not have. */
    List<Map<String, String>> cities(String uf) {
        return states.stream().filter(state -> state.stateUf.equalsIgnoreCase(uf)).findFirst()
            .orElseThrow(() -> new ApiError(404, "Estado não encontrado.")).cities;
    }

    /** The address a CEP names (digits only, or with its dash); nothing (no zip code) for one no street has. */
    Map<String, Object> zipCode(String cep) {
        String digits = cep.replaceAll("\\D", "");
        for (ZipCode zip : zipCodes) {
            if (!zip.zipCode.equals(digits)) {
                continue;
            }
            for (State state : states) {
                for (Map<String, String> city : state.cities) {
                    if (city.get("cityCode").equals(zip.cityCode)) {
                        Map<String, Object> address = new LinkedHashMap<>();
                        address.put("zipCode", digits);
                        address.put("cep", digits);
                        address.put("street", zip.street);
                        address.put("neighborhood", zip.neighborhood);
                        address.put("city", city.get("cityName"));
                        address.put("cityCode", zip.cityCode);
                        address.put("state", state.stateUf);
                        return address;
                    }
                }
            }
        }
        return Map.of();
    }

    JsonArray occupations() {
        return occupations;
    }

    JsonArray countries() {
        return countries;
    }

    // ── The customer's data and requests ────────────────────────────────────

    /** The customer's registration data: what the seed holds, with the name, CPF and contacts. */
    synchronized JsonObject customerData(Customer customer) {
        JsonObject data = customer.registration.deepCopy();
        data.addProperty("cpf", customer.cpf);
        data.addProperty("fullName", customer.name);
        data.addProperty("gender", customer.gender);
        JsonObject contact = new JsonObject();
        contact.addProperty("cellPhone", customer.cellphone);
        contact.addProperty("email", customer.email);
        data.add("contact", contact);
        return data;
    }

    /** The customer's referral link, made from the client code. */
    Map<String, Object> referralLink(Customer customer) {
        return Map.of("url", "https://bank.example/indica?codigo=" + customer.clientCode);
    }

    /** A token that opens the customer's data-protection page for a while. */
    Map<String, Object> lgpdAccessToken(Customer customer) {
        String token = UUID.randomUUID().toString();
        log("LGPD page token for " + customer.cpf + ": " + token);
        return Map.of("accessToken", token);
    }

    /** Records a message to support, which answers by e-mail. */
    void contactEmail(Customer customer, String message) {
        if (message == null || message.isBlank()) {
            throw new ApiError(400, "Escreva a sua mensagem.");
        }
        log("e-mail to support from " + customer.cpf + " <" + customer.email + ">: " + message);
    }

    /** Records the request to close the account; an account with money in it cannot be closed. */
    synchronized void requestAccountClosing(Customer customer) {
        if (customer.balance.signum() > 0 || !customer.investments.isEmpty()) {
            throw new ApiError(400, "Resgate os investimentos e transfira o saldo antes de encerrar a conta.");
        }
        customer.closeRequested = true;
        log("account closing requested by " + customer.cpf);
    }

    /**
     * The server's date: today, or the date the system property backend.today names, so that a run
     * can be repeated on the same seed with the same valuations.
     */
    static LocalDate today() {
        String today = System.getProperty("backend.today");
        return today == null ? LocalDate.now() : LocalDate.parse(today);
    }

    /** A four-digit code, as the server sends one by SMS or e-mail. */
    static String code() {
        return String.format("%04d", CODES.nextInt(10_000));
    }

    /** The field [name] of [object] as text, or null when it is absent. */
    static String string(JsonObject object, String name) {
        return object != null && object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    static void log(String line) {
        System.out.println(line);
        System.out.flush();
    }

    /** An answer other than 200, with the {code, message} body the app reads. */
    static final class ApiError extends RuntimeException {
        final int code;
        /** The code the answer's body names: the HTTP code, or the server's own for some refusals. */
        final long bodyCode;

        ApiError(int code, String message) {
            this(code, code, message);
        }

        ApiError(int code, long bodyCode, String message) {
            super(message);
            this.code = code;
            this.bodyCode = bodyCode;
        }
    }
}
