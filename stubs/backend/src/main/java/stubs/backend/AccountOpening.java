package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the server stand-in (not the real server): the account-opening process of
 * /account-opening-v1/registration. A process is kept in memory per CPF from its start until it ends;
 * then its person becomes a customer of {@link Bank}, with a temporary password sent by SMS (printed
 * to the log), who logs in through the login route. The LGPD and contract texts come from seed.json.
 */
final class AccountOpening {

    /** One account being opened: its token, the person as the app saved it, and what was checked. */
    private static final class Process {
        final String cpf;
        String token;
        String status = "IN_PROCESS";
        JsonObject person = new JsonObject();
        String smsCode;
        String validatedCellPhone;
        Boolean lgpdAccepted;
        boolean documentsSent;

        Process(String cpf) {
            this.cpf = cpf;
        }
    }

    private final Bank bank;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Process> processes = new ConcurrentHashMap<>();
    private final JsonObject lgpdTerm;
    private final String contract;
    private long accounts = 1000;

    AccountOpening(Bank bank) {
        this.bank = bank;
        try (InputStream in = AccountOpening.class.getResourceAsStream("/seed.json")) {
            JsonObject seed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
            lgpdTerm = seed.getAsJsonObject("terms").getAsJsonObject("lgpd");
            contract = seed.getAsJsonObject("accountOpening").get("contract").getAsString();
        } catch (Exception e) {
            throw new IllegalStateException("seed.json could not be read", e);
        }
    }

    /**
     * Starts (or finds) the process of a CPF: a customer's CPF is already APPROVED; a process not yet
     * ended is resumed by SMS (IN_PROCESS, no token: the code sent now proves who resumes it); an ended one
     * waits for approval; any other CPF gets a NEW_PROCESS and its token.
     */
    synchronized Map<String, Object> start(String cpf) {
        String digits = cpf == null ? "" : cpf.replaceAll("\\D", "");
        if (digits.length() != 11) {
            throw new Bank.ApiError(400, "CPF inválido.");
        }
        Map<String, Object> body = new LinkedHashMap<>();
        Process process = processes.get(digits);
        if (bank.hasCustomer(digits)) {
            body.put("processStatus", "APPROVED");
        } else if (process != null) {
            body.put("processStatus", process.status);
            if (process.status.equals("IN_PROCESS")) {
                sendCode(process, "resume account opening");
            }
        } else {
            process = new Process(digits);
            process.token = UUID.randomUUID().toString();
            process.person.addProperty("cpf", digits);
            processes.put(digits, process);
            body.put("processStatus", "NEW_PROCESS");
            body.put("rciToken", process.token);
            body.put("person", process.person);
        }
        Bank.log("account opening " + digits + ": " + body.get("processStatus"));
        return body;
    }

    /** The process whose token the Authorization header ("Bearer token") names, or 401. */
    private Process process(String authorization) {
        String token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : null;
        for (Process process : processes.values()) {
            if (token != null && token.equals(process.token) && process.status.equals("IN_PROCESS")) {
                return process;
            }
        }
        throw new Bank.ApiError(401, "Sessão expirada. Comece a abertura de conta novamente.");
    }


    private static JsonObject object(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
    }

    private String cellPhone(Process process) {
        return Bank.string(object(process.person, "contact"), "cellPhone");
    }

    private void sendCode(Process process, String why) {
        String cellPhone = cellPhone(process);
        if (cellPhone == null || cellPhone.isEmpty()) {
            throw new Bank.ApiError(400, "Informe um celular.");
        }
        process.smsCode = Bank.code();
        Bank.log("SMS to " + cellPhone + " (CPF " + process.cpf + "): " + why + " code " + process.smsCode);
    }

    /**
     * Saves the person the app sends (its CPF stays the process's own). A cell phone not yet
     * confirmed gets a code by SMS. Answers the person as saved.
     */
    synchronized JsonObject save(String authorization, JsonObject person) {
        Process process = process(authorization);
        person.addProperty("cpf", process.cpf);
        process.person = person;
        Bank.log("account opening " + process.cpf + ": saved");
        String cellPhone = cellPhone(process);
        if (cellPhone != null && !cellPhone.isEmpty() && !cellPhone.equals(process.validatedCellPhone)) {
            sendCode(process, "account opening");
        }
        return process.person;
    }

    /** Sends the code again: to the process of the token, or (no token) to the process of the CPF. */
    synchronized void sendSms(String authorization, String cpf) {
        Process process = authorization == null || authorization.isEmpty() ? resumable(cpf) : process(authorization);
        sendCode(process, authorization == null || authorization.isEmpty() ? "resume account opening" : "account opening");
    }

    private Process resumable(String cpf) {
        Process process = cpf == null ? null : processes.get(cpf.replaceAll("\\D", ""));
        if (process == null || !process.status.equals("IN_PROCESS")) {
            throw new Bank.ApiError(404, "Nenhuma abertura de conta em andamento para este CPF.");
        }
        return process;
    }

    private void checkCode(Process process, String code) {
        if (process.smsCode == null || !process.smsCode.equals(code)) {
            throw new Bank.ApiError(400, "Código inválido.");
        }
        process.smsCode = null;
    }

    /**
     * Checks a code: with the process's token it confirms the cell phone; without one (resuming by
     * CPF) it gives the process a new token, answered with its status.
     */
    synchronized Map<String, Object> validateSms(String authorization, JsonObject body) {
        if (authorization == null || authorization.isEmpty()) {
            Process process = resumable(Bank.string(body, "cpf"));
            checkCode(process, Bank.string(body, "smsToken"));
            process.token = UUID.randomUUID().toString();
            process.validatedCellPhone = cellPhone(process);
            Bank.log("account opening " + process.cpf + ": resumed");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("rciToken", process.token);
            answer.put("processStatus", process.status);
            return answer;
        }
        Process process = process(authorization);
        checkCode(process, Bank.string(body, "token"));
        process.validatedCellPhone = cellPhone(process);
        Bank.log("account opening " + process.cpf + ": cell phone " + process.validatedCellPhone + " confirmed");
        return null;
    }

    /** Refuses an e-mail that a customer or another process already uses. */
    synchronized void validateEmail(String authorization, String email) {
        Process process = process(authorization);
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Bank.ApiError(400, "E-mail inválido.");
        }
        boolean used = bank.emailInUse(email);
        for (Process other : processes.values()) {
            used |= other != process && email.equalsIgnoreCase(Bank.string(object(other.person, "contact"), "email"));
        }
        if (used) {
            throw new Bank.ApiError(409, "Este e-mail já está cadastrado.");
        }
    }

    synchronized JsonObject lgpd(String authorization) {
        Process process = process(authorization);
        JsonObject term = lgpdTerm.deepCopy();
        term.remove("name");
        term.addProperty("accept", Boolean.TRUE.equals(process.lgpdAccepted));
        return term;
    }

    synchronized void answerLgpd(String authorization, boolean accept) {
        Process process = process(authorization);
        process.lgpdAccepted = accept;
        Bank.log("account opening " + process.cpf + ": LGPD " + (accept ? "accepted" : "refused"));
    }

    synchronized JsonObject person(String authorization) {
        return process(authorization).person;
    }

    /**
     * Takes the document photos, a multipart body with the parts "front" and "back"; a missing or
     * empty part is refused.
     */
    synchronized void documents(String authorization, String contentType, byte[] body) {
        Process process = process(authorization);
        String boundary = contentType == null ? null : contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        Map<String, Integer> sizes = new LinkedHashMap<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : boundary == null ? new String[0] : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]+)\"").matcher(part);
            if (end >= 0 && name.find() && name.start() < end) {
                sizes.put(name.group(1), part.length() - end - 6);
            }
        }
        if (sizes.getOrDefault("front", 0) <= 0 || sizes.getOrDefault("back", 0) <= 0) {
            throw new Bank.ApiError(400, "Envie a frente e o verso do documento.");
        }
        process.documentsSent = true;
        Bank.log("account opening " + process.cpf + ": document photos received (front and back)");
    }

    synchronized Map<String, Object> contract(String authorization) {
        Process process = process(authorization);
        String name = Bank.string(process.person, "fullName");
        return Map.of("body", contract.replace("{name}", name == null ? "" : name).replace("{cpf}", process.cpf));
    }

    /**
     * Ends the process once the cell phone was confirmed, the LGPD term answered and the documents
     * sent: the person becomes a customer with a new account and a temporary password sent by SMS.
     */
    synchronized void end(String authorization) {
        Process process = process(authorization);
        String cellPhone = cellPhone(process);
        if (cellPhone == null || !cellPhone.equals(process.validatedCellPhone)) {
            throw new Bank.ApiError(400, "Confirme o seu celular.");
        }
        if (process.lgpdAccepted == null) {
            throw new Bank.ApiError(400, "Responda ao termo de tratamento de dados (LGPD).");
        }
        if (!process.documentsSent) {
            throw new Bank.ApiError(400, "Envie as fotos do documento.");
        }
        process.status = "FINALIZED";
        Bank.Customer customer = new Bank.Customer();
        customer.cpf = process.cpf;
        customer.name = Bank.string(process.person, "fullName");
        customer.gender = Bank.string(process.person, "gender");
        customer.email = Bank.string(object(process.person, "contact"), "email");
        customer.cellphone = cellPhone;
        long number = ++accounts;
        customer.accountNumber = String.format("%07d-%d", 5000000 + number, number % 10);
        customer.clientCode = String.valueOf(200000 + number);
        customer.loginId = customer.email;
        customer.balance = BigDecimal.ZERO.setScale(2);
        customer.lgpdAnswered = true;
        customer.lgpdAnswer = process.lgpdAccepted;
        customer.cadastralUpdated = true;
        customer.lastCadastralUpdate = Bank.today().toString();
        customer.easyCarStatus = "NONE";
        customer.registration = process.person;
        customer.password = String.format("%06d", random.nextInt(1_000_000));
        customer.temporaryPassword = true;
        customer.firstAccess = true;
        bank.addCustomer(customer);
        Bank.log("account opening " + process.cpf + ": ended, account " + customer.accountNumber);
        Bank.log("SMS to " + cellPhone + " (CPF " + process.cpf + "): temporary password " + customer.password);
    }
}
