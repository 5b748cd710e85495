package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the server stand-in: the cadastral update. A new cellphone is confirmed by a code sent to
 * it; the data the app saves is kept as a pending process until the customer confirms it as the
 * server asks (a code by SMS or e-mail, or the first digits of the document when both contacts
 * change); then it becomes the customer's registration.
 */
final class CadastralUpdate {

    /** Data saved and waiting for the confirmation that [type] names, with the code that confirms it. */
    private record Pending(JsonObject person, String type, String code) {
    }

    /** A code sent to a new cellphone, and whether the customer has typed it back. */
    private record NewCellphone(String number, String transactionId, String code, boolean confirmed) {
    }

    private final Map<String, Pending> pending = new ConcurrentHashMap<>();
    private final Map<String, NewCellphone> newCellphones = new ConcurrentHashMap<>();

    /** Sends a code by SMS to the cellphone the customer wants to change to. */
    Map<String, Object> sendCellphoneCode(Bank.Customer customer, String cellphone) {
        if (cellphone == null || cellphone.isBlank()) {
            throw new Bank.ApiError(400, "Informe o novo celular.");
        }
        // A new code for the same number stays in its transaction: the app keeps the first one's id.
        NewCellphone earlier = newCellphones.get(customer.cpf);
        String transactionId = earlier != null && earlier.number().equals(cellphone) && !earlier.confirmed()
            ? earlier.transactionId() : UUID.randomUUID().toString();
        NewCellphone sent = new NewCellphone(cellphone, transactionId, Bank.code(), false);
        newCellphones.put(customer.cpf, sent);
        Bank.log("SMS to " + cellphone + " (CPF " + customer.cpf + "): new cellphone code " + sent.code());
        return Map.of("transactionId", sent.transactionId());
    }

    /** Checks the code the new cellphone received. */
    void confirmCellphone(Bank.Customer customer, String transactionId, String code) {
        NewCellphone sent = newCellphones.get(customer.cpf);
        if (sent == null || !sent.transactionId().equals(transactionId) || !sent.code().equals(code)) {
            throw new Bank.ApiError(400, "Código inválido.");
        }
        newCellphones.put(customer.cpf, new NewCellphone(sent.number(), transactionId, code, true));
        Bank.log("new cellphone " + sent.number() + " confirmed by " + customer.cpf);
    }

    /**
     * Keeps [person] as the customer's pending update and answers how it must be confirmed: nothing
     * changed (NONE, recorded at once), a new e-mail (a code sent there), a new cellphone and e-mail
     * at once (the document), anything else (a code by SMS to the cellphone on file).
     */
    Map<String, Object> save(Bank.Customer customer, JsonObject person) {
        JsonObject contact = person.has("contact") ? person.getAsJsonObject("contact") : new JsonObject();
        String cellphone = Bank.string(contact, "cellPhone");
        String email = Bank.string(contact, "email");
        boolean newCellphone = cellphone != null && !cellphone.equals(customer.cellphone);
        boolean newEmail = email != null && !email.equals(customer.email);
        NewCellphone confirmed = newCellphones.get(customer.cpf);
        if (newCellphone && (confirmed == null || !confirmed.confirmed() || !confirmed.number().equals(cellphone))) {
            throw new Bank.ApiError(400, "Confirme o novo celular antes de continuar.");
        }
        String type;
        String value;
        if (newCellphone && newEmail) {
            type = "DOC";
            value = Bank.string(customer.registration.getAsJsonObject("document"), "type");
        } else if (newEmail) {
            type = "EMAIL";
            value = email;
        } else if (newCellphone || !filled(merged(customer, person)).equals(filled(customer.registration))) {
            type = "SMS";
            value = customer.cellphone;
        } else {
            type = "NONE";
            value = null;
        }
        String transactionId = UUID.randomUUID().toString();
        String code = type.equals("DOC") ? Bank.string(customer.registration.getAsJsonObject("document"), "number").replaceAll("\\D", "").substring(0, 4) : Bank.code();
        pending.put(customer.cpf, new Pending(person, type, code));
        if (type.equals("EMAIL")) {
            Bank.log("e-mail to " + email + " (CPF " + customer.cpf + "): cadastral update code " + code);
        } else if (type.equals("SMS")) {
            Bank.log("SMS to " + customer.cellphone + " (CPF " + customer.cpf + "): cadastral update code " + code);
        } else if (type.equals("NONE")) {
            commit(customer);
        }
        Map<String, Object> body = new java.util.LinkedHashMap<>();
        body.put("transactionId", transactionId);
        body.put("value", value);
        body.put("type", type);
        return body;
    }

    /** Confirms the pending update with the code (or document digits) the customer typed, and records it. */
    void validate(Bank.Customer customer, String token) {
        Pending update = pending.get(customer.cpf);
        if (update == null) {
            throw new Bank.ApiError(400, "Não há atualização cadastral em andamento.");
        }
        if (!update.code().equals(token)) {
            throw new Bank.ApiError(400, update.type().equals("DOC") ? "Os números não conferem com o documento." : "Código inválido.");
        }
        commit(customer);
    }

    private void commit(Bank.Customer customer) {
        Pending update = pending.remove(customer.cpf);
        JsonObject contact = update.person().has("contact") ? update.person().getAsJsonObject("contact") : new JsonObject();
        customer.cellphone = Objects.requireNonNullElse(Bank.string(contact, "cellPhone"), customer.cellphone);
        customer.email = Objects.requireNonNullElse(Bank.string(contact, "email"), customer.email);
        customer.registration = merged(customer, update.person());
        customer.cadastralUpdated = true;
        customer.lastCadastralUpdate = Bank.today().toString();
        newCellphones.remove(customer.cpf);
        Bank.log("cadastral data of " + customer.cpf + " updated");
    }

    /** The registration as [person] would leave it: each of its fields over the one on file. */
    private static JsonObject merged(Bank.Customer customer, JsonObject person) {
        JsonObject registration = customer.registration.deepCopy();
        for (Map.Entry<String, JsonElement> field : person.entrySet()) {
            if (!field.getKey().equals("contact") && !field.getKey().equals("cpf") && !field.getKey().equals("fullName")
                && !field.getKey().equals("gender")) {
                registration.add(field.getKey(), field.getValue());
            }
        }
        return registration;
    }

    /** [object] without the fields that hold nothing (null or an empty object), at every level. */
    private static JsonObject filled(JsonObject object) {
        JsonObject filled = new JsonObject();
        for (Map.Entry<String, JsonElement> field : object.entrySet()) {
            JsonElement value = field.getValue().isJsonObject() ? filled(field.getValue().getAsJsonObject()) : field.getValue();
            if (!value.isJsonNull() && !(value.isJsonObject() && value.getAsJsonObject().size() == 0)) {
                filled.add(field.getKey(), value);
            }
        }
        return filled;
    }
}
