// Stand-in backend server (stubs/server): the in-memory state seeded from stubs/server/seed.json and
// what each StaffApi call does to it. StaffApiServer maps the HTTP calls onto these methods.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class Backend {

    static final int MAX_FAILED_ATTEMPTS = 5;
    static final Duration SESSION_LIFETIME = Duration.ofDays(30);
    static final Duration SETUP_TOKEN_LIFETIME = Duration.ofMinutes(10);
    static final Duration OTP_LIFETIME = Duration.ofSeconds(180);
    static final int MAX_OTP_ATTEMPTS = 5;

    private static final DateTimeFormatter ISO =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");

    /** An SMS that the server sent (the OTP code message). */
    public static final class Sms {
        public final String phone;
        public final String text;
        public final Instant sentAt;

        Sms(String phone, String text, Instant sentAt) {
            this.phone = phone;
            this.text = text;
            this.sentAt = sentAt;
        }

        JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("phone", phone);
            json.addProperty("text", text);
            json.addProperty("sent_at", ISO.format(sentAt.atZone(ZoneId.systemDefault())));
            return json;
        }
    }

    private abstract static class Account {
        int id;
        String password;
        int failedAttempts;
        Instant lockedAt;
        boolean pushReception;
        Instant pushReceptionUpdatedAt;
        String pushType;
        String pushToken;
    }

    private static final class OwnerAccount extends Account {
        String loginId;
        String email;
        String state;
        int parkOwnerId;
        int signInCount;
        boolean timeToChangePassword;
    }

    private static final class Staff extends Account {
        String username;
        String phone;
        int parkingLotId;
        String role;
        String state;
        boolean verified;
        boolean commute;
        String deviceUuid;
    }

    private static final class Session {
        final String token;
        final Account account;
        final boolean setup;
        final Instant expiresAt;

        Session(String token, Account account, boolean setup, Instant expiresAt) {
            this.token = token;
            this.account = account;
            this.setup = setup;
            this.expiresAt = expiresAt;
        }
    }

    private static final class Otp {
        final String code;
        final Instant expiresAt;
        int attempts;

        Otp(String code, Instant expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    private static final class Pick {
        String token;
        int parkingLotId;
        LocalDate useDate;
        String state;
        JsonObject priceItem;
        int ticketItemCode;
        JsonArray kakaoTicketItems;
        String licenseNumber;
        String kind;
        boolean blockExit;
        Instant createdAt;
        Instant updatedAt;
        Instant enteredAt;
        Instant exitedAt;
        Instant estimatedArrivalTime;
    }

    private final ZoneId zone = ZoneId.systemDefault();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();

    private final JsonObject appInfo;
    private final Map<Integer, JsonObject> parkOwners = new LinkedHashMap<>();
    private final Map<Integer, OwnerAccount> owners = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> lots = new LinkedHashMap<>();
    private final Map<Integer, Staff> staff = new LinkedHashMap<>();
    private final Map<String, Pick> picks = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final Map<String, Otp> otps = new LinkedHashMap<>();
    private final List<Sms> outbox = new ArrayList<>();
    private final List<JsonObject> envReports = new ArrayList<>();
    private final List<Consumer<Sms>> smsListeners = new CopyOnWriteArrayList<>();

    /** Builds the state from the seed document (stubs/server/seed.json). */
    Backend(JsonObject seed) {
        appInfo = seed.getAsJsonObject("app_info").deepCopy();
        for (JsonElement element : seed.getAsJsonArray("park_owners")) {
            JsonObject parkOwner = element.getAsJsonObject().deepCopy();
            parkOwners.put(parkOwner.get("id").getAsInt(), parkOwner);
        }
        for (JsonElement element : seed.getAsJsonArray("owner_accounts")) {
            JsonObject json = element.getAsJsonObject();
            OwnerAccount owner = new OwnerAccount();
            owner.id = json.get("id").getAsInt();
            owner.loginId = json.get("login_id").getAsString();
            owner.password = json.get("password").getAsString();
            owner.email = string(json, "email", "");
            owner.state = json.get("state").getAsString();
            owner.parkOwnerId = json.get("park_owner_id").getAsInt();
            owner.pushReception = bool(json, "push_reception", true);
            owner.failedAttempts = json.has("failed_attempts") ? json.get("failed_attempts").getAsInt() : 0;
            owner.timeToChangePassword = bool(json, "time_to_change_password", false);
            if ("locked".equals(owner.state)) {
                owner.lockedAt = Instant.now();
            }
            owners.put(owner.id, owner);
        }
        for (JsonElement element : seed.getAsJsonArray("parking_lots")) {
            JsonObject lot = element.getAsJsonObject().deepCopy();
            lots.put(lot.get("id").getAsInt(), lot);
        }
        for (JsonElement element : seed.getAsJsonArray("staff")) {
            JsonObject json = element.getAsJsonObject();
            Staff member = new Staff();
            member.id = json.get("id").getAsInt();
            member.username = json.get("username").getAsString();
            member.phone = json.get("phone").getAsString();
            member.password = json.get("password").getAsString();
            member.parkingLotId = json.get("parking_lot_id").getAsInt();
            member.role = json.get("role").getAsString();
            member.state = json.get("state").getAsString();
            member.verified = bool(json, "verified", true);
            member.pushReception = bool(json, "push_reception", true);
            member.failedAttempts = json.has("failed_attempts") ? json.get("failed_attempts").getAsInt() : 0;
            if (member.failedAttempts >= MAX_FAILED_ATTEMPTS) {
                member.lockedAt = Instant.now();
            }
            staff.put(member.id, member);
        }
        LocalDate today = LocalDate.now(zone);
        for (JsonElement element : seed.getAsJsonArray("picks")) {
            JsonObject json = element.getAsJsonObject();
            Pick pick = new Pick();
            pick.token = json.get("token").getAsString();
            pick.parkingLotId = json.get("parking_lot_id").getAsInt();
            pick.useDate = today.plusDays(json.get("day").getAsInt());
            pick.state = json.get("state").getAsString();
            pick.priceItem = json.getAsJsonObject("price_item").deepCopy();
            pick.priceItem.addProperty("sale_date", iso(pick.useDate.atStartOfDay(zone).toInstant()));
            if (!pick.priceItem.has("available")) {
                pick.priceItem.addProperty("available", true);
            }
            pick.ticketItemCode = json.has("ticket_item_code") ? json.get("ticket_item_code").getAsInt() : 0;
            pick.kakaoTicketItems = json.has("picked_kakao_ticket_items")
                    ? json.getAsJsonArray("picked_kakao_ticket_items").deepCopy() : null;
            pick.licenseNumber = json.get("license_number").getAsString();
            pick.kind = string(json, "kind", "reserved");
            pick.blockExit = bool(json, "block_exit", false);
            pick.createdAt = relativeTime(today, json.get("created_at").getAsString());
            pick.estimatedArrivalTime = json.has("estimated_arrival_time")
                    ? relativeTime(today, json.get("estimated_arrival_time").getAsString()) : null;
            pick.enteredAt = json.has("entered_at") ? relativeTime(today, json.get("entered_at").getAsString()) : null;
            pick.exitedAt = json.has("exited_at") ? relativeTime(today, json.get("exited_at").getAsString()) : null;
            pick.updatedAt = latest(pick.createdAt, pick.enteredAt, pick.exitedAt);
            picks.put(pick.token, pick);
        }
    }

    // ---------------------------------------------------------------- owner accounts

    /** POST /partner/api/v1/owner/login, body {"park_owner_account": {"login_id", "password"}}. */
    synchronized JsonObject loginOwner(JsonObject body) throws ApiError {
        JsonObject request = wrapped(body, "park_owner_account");
        String loginId = requiredString(request, "login_id").trim();
        String password = requiredString(request, "password");
        OwnerAccount owner = null;
        for (OwnerAccount candidate : owners.values()) {
            if (candidate.loginId.equals(loginId)) {
                owner = candidate;
            }
        }
        if (owner == null) {
            throw new ApiError(400, 10001, "account_not_found", "등록되지 않은 아이디입니다.");
        }
        if ("locked".equals(owner.state)) {
            throw ownerLocked();
        }
        if (!owner.password.equals(password)) {
            owner.failedAttempts++;
            if (owner.failedAttempts >= MAX_FAILED_ATTEMPTS) {
                owner.state = "locked";
                owner.lockedAt = Instant.now();
                throw ownerLocked();
            }
            throw wrongPassword(owner.failedAttempts);
        }
        String parkOwnerState = parkOwners.get(owner.parkOwnerId).get("state").getAsString();
        if ("deleted".equals(owner.state) || "hidden".equals(parkOwnerState)) {
            throw new ApiError(400, 10202, "account_unavailable", "더 이상 사용할 수 없는 계정입니다. 고객센터로 문의해 주세요.");
        }
        if (!"approved".equals(parkOwnerState)) {
            throw new ApiError(400, 10200, "owner_not_approved", "아직 승인되지 않은 파트너 계정입니다. 고객센터로 문의해 주세요.");
        }
        owner.failedAttempts = 0;
        if ("registering".equals(owner.state)) {
            // First login with the issued password: the password calls take this token.
            Session setup = newSession(owner, true);
            JsonObject object = new JsonObject();
            object.addProperty("auth_token", setup.token);
            throw new ApiError(400, 10204, "account_not_verified", "인증되지 않은 계정입니다. 새 비밀번호를 설정해 주세요.", object);
        }
        owner.signInCount++;
        return ownerJson(owner, newSession(owner, false));
    }

    /** POST /partner/api/v1/owner/logout. */
    synchronized void logoutOwner(List<String> tokens) throws ApiError {
        Session session = authorize(tokens, OwnerAccount.class, false);
        sessions.remove(session.token);
    }

    /** POST /partner/api/v1/owner/normalize: the first password, with the token of code 10204. */
    synchronized JsonObject normalizeOwner(List<String> tokens, JsonObject body) throws ApiError {
        Session session = authorize(tokens, OwnerAccount.class, true);
        OwnerAccount owner = (OwnerAccount) session.account;
        Session result = changePassword(session, wrapped(body, "park_owner_account"));
        owner.state = "normal";
        owner.timeToChangePassword = false;
        owner.signInCount++;
        return ownerJson(owner, result);
    }

    /**
     * PUT /partner/api/v1/owner: push-token registration ({"push_type", "push_token"}, no content back),
     * password change ({"park_owner_account": {"current_password", "password"}}) or push setting
     * ({"park_owner_account": {"push_reception"}}), told apart by the body.
     */
    synchronized JsonObject updateOwner(List<String> tokens, JsonObject body) throws ApiError {
        if (body.has("push_token")) {
            Session session = authorize(tokens, OwnerAccount.class, false);
            registerPushToken(session.account, body);
            return null;
        }
        JsonObject request = wrapped(body, "park_owner_account");
        if (request.has("password")) {
            Session session = authorize(tokens, OwnerAccount.class, true);
            Session result = changePassword(session, request);
            OwnerAccount owner = (OwnerAccount) session.account;
            if ("registering".equals(owner.state)) {
                owner.state = "normal";
            }
            owner.timeToChangePassword = false;
            return ownerJson(owner, result);
        }
        if (request.has("push_reception")) {
            Session session = authorize(tokens, OwnerAccount.class, false);
            setPushReception(session.account, request);
            return ownerJson((OwnerAccount) session.account, session);
        }
        throw ApiError.badRequest("park_owner_account");
    }

    // ---------------------------------------------------------------- staff accounts

    /** POST /partner/api/v1/staff/login, body {"park_staff": {"phone", "password"}}. */
    synchronized JsonObject loginStaff(JsonObject body) throws ApiError {
        JsonObject request = wrapped(body, "park_staff");
        String phone = digits(requiredString(request, "phone"));
        String password = requiredString(request, "password");
        Staff member = staffByPhone(phone);
        if (member == null) {
            throw new ApiError(400, 10001, "account_not_found", "등록되지 않은 휴대폰 번호입니다.");
        }
        if (member.lockedAt != null) {
            throw staffLocked();
        }
        if (!member.password.equals(password)) {
            member.failedAttempts++;
            if (member.failedAttempts >= MAX_FAILED_ATTEMPTS) {
                member.lockedAt = Instant.now();
                throw staffLocked();
            }
            throw wrongPassword(member.failedAttempts);
        }
        if ("suspended".equals(member.state)) {
            throw staffSuspended();
        }
        if (!member.verified) {
            throw new ApiError(400, 10107, "phone_not_verified", "휴대폰 인증을 마치지 않은 계정입니다. 휴대폰 인증 후 비밀번호를 설정해 주세요.");
        }
        member.failedAttempts = 0;
        return staffJson(member, newSession(member, false));
    }

    /** POST /partner/api/v1/staff/logout. */
    synchronized void logoutStaff(List<String> tokens) throws ApiError {
        Session session = authorize(tokens, Staff.class, false);
        sessions.remove(session.token);
    }

    /** GET /partner/api/v1/staff. */
    synchronized JsonObject requestMe(List<String> tokens) throws ApiError {
        Session session = authorize(tokens, Staff.class, false);
        return staffJson((Staff) session.account, session);
    }

    /** PUT /partner/api/v1/staff/toggle, body {"commute": bool}. */
    synchronized void changeCommute(List<String> tokens, JsonObject body) throws ApiError {
        Session session = authorize(tokens, Staff.class, false);
        if (!body.has("commute") || !body.get("commute").isJsonPrimitive()) {
            throw ApiError.badRequest("commute");
        }
        ((Staff) session.account).commute = body.get("commute").getAsBoolean();
    }

    /** PUT /partner/api/v1/staff: push-token registration, password change or reset, push setting. */
    synchronized JsonObject updateStaff(List<String> tokens, JsonObject body) throws ApiError {
        if (body.has("push_token")) {
            Session session = authorize(tokens, Staff.class, false);
            registerPushToken(session.account, body);
            return null;
        }
        JsonObject request = wrapped(body, "park_staff");
        if (request.has("password")) {
            Session session = authorize(tokens, Staff.class, true);
            Session result = changePassword(session, request);
            Staff member = (Staff) session.account;
            if (session.setup) {
                // The token came from OTP verification, which proved the phone.
                member.verified = true;
            }
            return staffJson(member, result);
        }
        if (request.has("push_reception")) {
            Session session = authorize(tokens, Staff.class, false);
            setPushReception(session.account, request);
            return staffJson((Staff) session.account, session);
        }
        throw ApiError.badRequest("park_staff");
    }

    /** POST /partner/api/v1/staff/sign_up, body {"park_staff": SignUpRequest}. */
    synchronized JsonObject signUp(JsonObject body) throws ApiError {
        JsonObject request = wrapped(body, "park_staff");
        String phone = validPhone(requiredString(request, "phone"));
        String lotCode = requiredString(request, "parking_lot_uniq_code").trim();
        String username = requiredString(request, "username").trim();
        String password = requiredString(request, "password");
        int agreed = request.has("agreed_to_personal_info_usage")
                ? request.get("agreed_to_personal_info_usage").getAsInt() : 0;
        JsonObject lot = null;
        for (JsonObject candidate : lots.values()) {
            if (candidate.get("uniq_code").getAsString().equals(lotCode)) {
                lot = candidate;
            }
        }
        if (lot == null) {
            throw new ApiError(400, 10301, "parking_lot_not_found", "주차장 코드를 확인해 주세요.");
        }
        if (!username.matches("[가-힣]{2,4}")) {
            throw new ApiError(400, 10302, "invalid_username", "이름은 한글 2~4자로 입력해 주세요.");
        }
        checkPasswordFormat(password);
        if (agreed != 1) {
            throw new ApiError(400, 10303, "agreement_required", "개인정보 수집 및 이용에 동의해 주세요.");
        }
        Staff member = staffByPhone(phone);
        if (member != null && member.verified) {
            throw new ApiError(400, 10102, "phone_already_registered", "이미 등록된 휴대폰 번호입니다.");
        }
        if (member == null) {
            member = new Staff();
            member.id = nextStaffId();
            member.phone = phone;
            member.state = "normal";
            member.role = "unauthorized";
            member.pushReception = true;
            staff.put(member.id, member);
        }
        // A sign-up that never finished its phone check is replaced by the new one.
        member.username = username;
        member.password = password;
        member.parkingLotId = lot.get("id").getAsInt();
        member.verified = false;
        member.failedAttempts = 0;
        member.lockedAt = null;
        member.deviceUuid = string(request, "device_uuid", null);
        return staffJson(member, null);
    }

    /**
     * POST /partner/api/v1/staff/send_otp, body {"phone"}: makes a 4-digit code for 180 seconds and
     * sends it to the phone by SMS ("[1234]" in the text).
     */
    synchronized void sendOtp(List<String> tokens, JsonObject body) throws ApiError {
        if (!tokens.isEmpty() && findSession(tokens) == null) {
            // The app still holds a login that the server no longer knows.
            throw new ApiError(403, 4006, "session_expired", "로그인 정보가 만료되었습니다. 다시 로그인해 주세요.");
        }
        String phone = validPhone(requiredString(body, "phone"));
        Staff member = staffByPhone(phone);
        if (member == null) {
            throw new ApiError(400, 10101, "phone_not_registered", "등록되지 않은 휴대폰 번호입니다.");
        }
        if ("suspended".equals(member.state)) {
            throw staffSuspended();
        }
        String code = String.format("%04d", random.nextInt(10000));
        Instant now = Instant.now();
        otps.put(phone, new Otp(code, now.plus(OTP_LIFETIME)));
        Sms sms = new Sms(phone, "[주차 스태프] 인증번호 [" + code + "]를 입력해 주세요.", now);
        outbox.add(sms);
        for (Consumer<Sms> listener : smsListeners) {
            listener.accept(sms);
        }
    }

    /**
     * POST /partner/api/v1/staff/normalize, body {"park_staff": {"phone", "otp_secret"}}: checks the
     * code; the answer's auth_token is what the password reset takes.
     */
    synchronized JsonObject verifyOtp(JsonObject body) throws ApiError {
        JsonObject request = wrapped(body, "park_staff");
        String phone = digits(requiredString(request, "phone"));
        String code = requiredString(request, "otp_secret").trim();
        Otp otp = otps.get(phone);
        if (otp == null || Instant.now().isAfter(otp.expiresAt)) {
            otps.remove(phone);
            throw otpExpired("인증 시간이 지났습니다. 인증번호를 다시 받아 주세요.");
        }
        if (!otp.code.equals(code)) {
            otp.attempts++;
            if (otp.attempts >= MAX_OTP_ATTEMPTS) {
                otps.remove(phone);
                throw otpExpired("인증번호를 " + MAX_OTP_ATTEMPTS + "회 틀렸습니다. 인증번호를 다시 받아 주세요.");
            }
            throw new ApiError(400, 1011, "otp_mismatch", "인증번호가 일치하지 않습니다.");
        }
        otps.remove(phone);
        Staff member = staffByPhone(phone);
        if (member == null) {
            throw new ApiError(400, 10101, "phone_not_registered", "등록되지 않은 휴대폰 번호입니다.");
        }
        member.verified = true;
        return staffJson(member, newSession(member, true));
    }

    // ---------------------------------------------------------------- parking lots and picks

    /** GET /partner/api/v2/parks: the lots that the logged-in account manages. */
    synchronized JsonArray parkingLots(List<String> tokens) throws ApiError {
        Session session = authorize(tokens, Account.class, false);
        JsonArray list = new JsonArray();
        for (JsonObject lot : lots.values()) {
            if (canManage(session.account, lot.get("id").getAsInt())) {
                list.add(lotJson(lot));
            }
        }
        return list;
    }

    /** PUT /partner/api/v2/parks/{id}, body {"recommend_state": bool}: the lot's sales switch. */
    synchronized void updateOpenState(List<String> tokens, int lotId, JsonObject body) throws ApiError {
        Session session = authorize(tokens, Account.class, false);
        JsonObject lot = manageableLot(session, lotId);
        if (!body.has("recommend_state") || !body.get("recommend_state").isJsonPrimitive()) {
            throw ApiError.badRequest("recommend_state");
        }
        if (isFalse(lot, "field_now_opened") || isFalse(lot, "kakao_now_opened")) {
            throw new ApiError(400, 10501, "parking_lot_closed", "영업 중이 아닌 주차장은 판매 상태를 바꿀 수 없습니다.");
        }
        lot.addProperty("recommend_state", body.get("recommend_state").getAsBoolean());
    }

    /** GET /partner/api/v3/parks/{id}/picks: the lot's picks for today and for tomorrow. */
    synchronized JsonObject pickList(List<String> tokens, int lotId) throws ApiError {
        Session session = authorize(tokens, Account.class, false);
        JsonObject lot = manageableLot(session, lotId);
        LocalDate today = LocalDate.now(zone);
        JsonArray todayList = new JsonArray();
        JsonArray tomorrowList = new JsonArray();
        for (Pick pick : picks.values()) {
            if (pick.parkingLotId != lotId) {
                continue;
            }
            if (pick.useDate.equals(today)) {
                todayList.add(pickJson(pick));
            } else if (pick.useDate.equals(today.plusDays(1))) {
                tomorrowList.add(pickJson(pick));
            }
        }
        JsonObject json = new JsonObject();
        json.add("today_list", todayList);
        json.add("tomorrow_list", tomorrowList);
        json.add("parking_lot", lotJson(lot));
        return json;
    }

    /** GET /partner/api/v2/picks/{token}. */
    synchronized JsonObject pick(List<String> tokens, String token) throws ApiError {
        Session session = authorize(tokens, Account.class, false);
        Pick pick = manageablePick(session, token);
        JsonObject meta = new JsonObject();
        meta.add("parking_lot", lotJson(lots.get(pick.parkingLotId)));
        JsonObject json = new JsonObject();
        json.add("pick", pickJson(pick));
        json.add("meta", meta);
        return json;
    }

    /** PUT /partner/api/v1/picks/{token}/enter, body {"time"}: a waiting car entered at that time. */
    synchronized void enterPick(List<String> tokens, String token, JsonObject body) throws ApiError {
        Session session = authorize(tokens, Account.class, false);
        Pick pick = manageablePick(session, token);
        requireManualGate(pick);
        if (!"picked".equals(pick.state)) {
            throw new ApiError(400, 10401, "cannot_enter", "입차 대기 중인 픽만 입차 처리할 수 있습니다.");
        }
        Instant time = requiredTime(body);
        Instant latest = pick.createdAt.atZone(zone).toLocalDate().plusDays(1).atTime(10, 0).atZone(zone).toInstant();
        if (time.isAfter(latest)) {
            throw new ApiError(400, 10405, "invalid_time", "입차 시간은 픽 다음 날 오전 10시까지만 입력할 수 있습니다.");
        }
        pick.state = "entered";
        pick.enteredAt = time;
        pick.updatedAt = Instant.now();
    }

    /** PUT /partner/api/v1/picks/{token}/exit, body {"time"}: a parked car left at that time. */
    synchronized void exitPick(List<String> tokens, String token, JsonObject body) throws ApiError {
        Session session = authorize(tokens, Account.class, false);
        Pick pick = manageablePick(session, token);
        requireManualGate(pick);
        if (!"entered".equals(pick.state)) {
            throw new ApiError(400, 10402, "cannot_exit", "입차한 픽만 출차 처리할 수 있습니다.");
        }
        Instant time = requiredTime(body);
        if (time.isBefore(pick.enteredAt)) {
            throw new ApiError(400, 10405, "invalid_time", "출차 시간은 입차 시간 이후여야 합니다.");
        }
        if (!time.isBefore(pick.enteredAt.plus(Duration.ofDays(7)))) {
            throw new ApiError(400, 10405, "invalid_time", "출차 시간은 입차 후 7일이 지나기 전이어야 합니다.");
        }
        pick.state = "exited";
        pick.exitedAt = time;
        pick.updatedAt = Instant.now();
    }

    /** PUT /partner/api/v1/picks/{token}/use: a ticket of a ticket-only lot is used. */
    synchronized void useTicket(List<String> tokens, String token) throws ApiError {
        Session session = authorize(tokens, Account.class, false);
        Pick pick = manageablePick(session, token);
        if (!"ticket_only".equals(lots.get(pick.parkingLotId).get("exit_type").getAsString())) {
            throw new ApiError(400, 10403, "wrong_exit_type", "이용권 전용 주차장의 픽만 사용 처리할 수 있습니다.");
        }
        if (!"picked".equals(pick.state) && !"service_in_use".equals(pick.state)) {
            throw new ApiError(400, 10404, "cannot_use", "사용 처리할 수 없는 픽입니다.");
        }
        pick.state = "completed";
        pick.updatedAt = Instant.now();
    }

    // ---------------------------------------------------------------- app info

    /** GET /partner/api/v1/app_info. */
    synchronized JsonObject appInfo() {
        return appInfo.deepCopy();
    }

    /** POST /partner/api/v1/app_info/env: keeps the device's report. */
    synchronized void recordEnv(List<String> tokens, JsonObject body) {
        JsonObject report = body.deepCopy();
        Session session = findSession(tokens);
        if (session != null && !session.setup) {
            report.addProperty("account", (session.account instanceof OwnerAccount ? "owner:" : "staff:") + session.account.id);
        }
        report.addProperty("received_at", iso(Instant.now()));
        envReports.add(report);
    }

    // ---------------------------------------------------------------- for tests and runs

    /** The SMS messages sent so far, oldest first. */
    public synchronized List<Sms> sentSms() {
        return Collections.unmodifiableList(new ArrayList<>(outbox));
    }

    /** Called with each SMS as it is sent (on the server's request thread). */
    public void addSmsListener(Consumer<Sms> listener) {
        smsListeners.add(listener);
    }

    public void removeSmsListener(Consumer<Sms> listener) {
        smsListeners.remove(listener);
    }

    /** The env reports received so far. */
    public synchronized List<JsonObject> envReports() {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject report : envReports) {
            copy.add(report.deepCopy());
        }
        return copy;
    }

    /** The stored state of every account, lot and pick, including what the API does not show. */
    public synchronized JsonObject state() {
        JsonObject json = new JsonObject();
        JsonArray ownerList = new JsonArray();
        for (OwnerAccount owner : owners.values()) {
            JsonObject item = ownerJson(owner, null);
            addStored(item, owner);
            ownerList.add(item);
        }
        json.add("owner_accounts", ownerList);
        JsonArray staffList = new JsonArray();
        for (Staff member : staff.values()) {
            JsonObject item = staffJson(member, null);
            addStored(item, member);
            item.addProperty("parking_lot_id", member.parkingLotId);
            item.addProperty("verified", member.verified);
            item.addProperty("commute", member.commute);
            item.addProperty("locked", member.lockedAt != null);
            item.addProperty("device_uuid", member.deviceUuid);
            staffList.add(item);
        }
        json.add("staff", staffList);
        JsonArray lotList = new JsonArray();
        for (JsonObject lot : lots.values()) {
            lotList.add(lot.deepCopy());
        }
        json.add("parking_lots", lotList);
        JsonArray pickList = new JsonArray();
        for (Pick pick : picks.values()) {
            JsonObject item = pickJson(pick);
            item.addProperty("parking_lot_id", pick.parkingLotId);
            pickList.add(item);
        }
        json.add("picks", pickList);
        return json;
    }

    JsonArray sentSmsJson(String phone) {
        JsonArray list = new JsonArray();
        for (Sms sms : sentSms()) {
            if (phone == null || phone.equals(sms.phone)) {
                list.add(sms.toJson());
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- helpers

    private void addStored(JsonObject item, Account account) {
        item.addProperty("password", account.password);
        item.addProperty("push_type", account.pushType);
        item.addProperty("push_token", account.pushToken);
    }

    private Session authorize(List<String> tokens, Class<? extends Account> kind, boolean setupAllowed) throws ApiError {
        boolean anyValid = false;
        for (String token : tokens) {
            Session session = liveSession(token);
            if (session == null) {
                continue;
            }
            anyValid = true;
            if (kind.isInstance(session.account) && (setupAllowed || !session.setup)) {
                return session;
            }
        }
        if (!anyValid) {
            throw new ApiError(401, 4001, "unauthorized", "로그인이 필요합니다.");
        }
        throw new ApiError(403, 4003, "forbidden", "이 계정으로는 할 수 없는 요청입니다.");
    }

    private Session findSession(List<String> tokens) {
        for (String token : tokens) {
            Session session = liveSession(token);
            if (session != null) {
                return session;
            }
        }
        return null;
    }

    private Session liveSession(String token) {
        Session session = sessions.get(token);
        if (session != null && Instant.now().isAfter(session.expiresAt)) {
            sessions.remove(token);
            return null;
        }
        return session;
    }

    private Session newSession(Account account, boolean setup) {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        Duration lifetime = setup ? SETUP_TOKEN_LIFETIME : SESSION_LIFETIME;
        Session session = new Session(token.toString(), account, setup, Instant.now().plus(lifetime));
        sessions.put(session.token, session);
        return session;
    }

    /**
     * Sets the new password. A logged-in account must give its current password; a setup token
     * (first login, OTP check) stands for it and is used up, and a login is handed out instead.
     */
    private Session changePassword(Session session, JsonObject request) throws ApiError {
        Account account = session.account;
        String password = requiredString(request, "password");
        if (!session.setup) {
            JsonElement current = request.get("current_password");
            if (current == null || current.isJsonNull() || !account.password.equals(current.getAsString())) {
                throw new ApiError(400, 10005, "wrong_password", "현재 비밀번호가 일치하지 않습니다.");
            }
        }
        checkPasswordFormat(password);
        account.password = password;
        account.failedAttempts = 0;
        account.lockedAt = null;
        if (account instanceof OwnerAccount && "locked".equals(((OwnerAccount) account).state)) {
            ((OwnerAccount) account).state = "normal";
        }
        if (session.setup) {
            sessions.remove(session.token);
            return newSession(account, false);
        }
        return session;
    }

    private void registerPushToken(Account account, JsonObject body) throws ApiError {
        account.pushType = requiredString(body, "push_type");
        account.pushToken = requiredString(body, "push_token");
    }

    private void setPushReception(Account account, JsonObject request) throws ApiError {
        JsonElement value = request.get("push_reception");
        if (!value.isJsonPrimitive()) {
            throw ApiError.badRequest("push_reception");
        }
        account.pushReception = value.getAsBoolean();
        account.pushReceptionUpdatedAt = Instant.now();
    }

    private boolean canManage(Account account, int lotId) {
        JsonObject lot = lots.get(lotId);
        if (lot == null) {
            return false;
        }
        if (account instanceof OwnerAccount) {
            return lot.get("park_owner_id").getAsInt() == ((OwnerAccount) account).parkOwnerId;
        }
        Staff member = (Staff) account;
        return member.parkingLotId == lotId && !"unauthorized".equals(member.role);
    }

    private JsonObject manageableLot(Session session, int lotId) throws ApiError {
        JsonObject lot = lots.get(lotId);
        if (lot == null) {
            throw ApiError.notFound("parking lot " + lotId);
        }
        if (!canManage(session.account, lotId)) {
            throw new ApiError(403, 4003, "forbidden", "관리하는 주차장이 아닙니다.");
        }
        return lot;
    }

    private Pick manageablePick(Session session, String token) throws ApiError {
        Pick pick = picks.get(token);
        if (pick == null) {
            throw ApiError.notFound("pick " + token);
        }
        if (!canManage(session.account, pick.parkingLotId)) {
            throw new ApiError(403, 4003, "forbidden", "관리하는 주차장의 픽이 아닙니다.");
        }
        return pick;
    }

    /** Enter and exit are recorded by hand only at beacon and gate-keeper lots. */
    private void requireManualGate(Pick pick) throws ApiError {
        String exitType = lots.get(pick.parkingLotId).get("exit_type").getAsString();
        if ("lpr_connected".equals(exitType)) {
            throw new ApiError(400, 10403, "wrong_exit_type", "번호 인식 주차장은 입출차가 자동으로 처리됩니다.");
        }
        if ("ticket_only".equals(exitType)) {
            throw new ApiError(400, 10403, "wrong_exit_type", "이용권 전용 주차장은 사용 처리만 할 수 있습니다.");
        }
    }

    private Instant requiredTime(JsonObject body) throws ApiError {
        JsonElement time = body.get("time");
        if (time == null || time.isJsonNull()) {
            throw ApiError.badRequest("time");
        }
        try {
            // Gson's own date reading takes both the app's Gson form and ISO 8601.
            Date date = gson.fromJson(time, Date.class);
            if (date == null) {
                throw ApiError.badRequest("time");
            }
            return date.toInstant();
        } catch (JsonParseException e) {
            throw ApiError.badRequest("time");
        }
    }

    private Staff staffByPhone(String phone) {
        for (Staff member : staff.values()) {
            if (member.phone.equals(phone)) {
                return member;
            }
        }
        return null;
    }

    private int nextStaffId() {
        int max = 0;
        for (int id : staff.keySet()) {
            max = Math.max(max, id);
        }
        return max + 1;
    }

    private static String validPhone(String phone) throws ApiError {
        String digits = digits(phone);
        if (!digits.matches("01[0-9]{8,9}")) {
            throw new ApiError(400, 10101, "invalid_phone", "휴대폰 번호를 확인해 주세요.");
        }
        return digits;
    }

    private static void checkPasswordFormat(String password) throws ApiError {
        if (!password.matches("[0-9]{6}")) {
            throw new ApiError(400, 10008, "invalid_password", "비밀번호는 숫자 6자리로 입력해 주세요.");
        }
    }

    private static ApiError wrongPassword(int failedAttempts) {
        return new ApiError(400, 10005, "wrong_password",
                "비밀번호가 일치하지 않습니다. (" + failedAttempts + "/" + MAX_FAILED_ATTEMPTS + ")");
    }

    private static ApiError ownerLocked() {
        return new ApiError(400, 10006, "account_locked",
                "비밀번호를 " + MAX_FAILED_ATTEMPTS + "회 틀려 계정이 잠겼습니다. 고객센터로 문의해 주세요.");
    }

    private static ApiError staffLocked() {
        return new ApiError(400, 10006, "account_locked",
                "비밀번호를 " + MAX_FAILED_ATTEMPTS + "회 틀려 계정이 잠겼습니다. 휴대폰 인증 후 비밀번호를 다시 설정해 주세요.");
    }

    private static ApiError staffSuspended() {
        return new ApiError(400, 10105, "staff_suspended", "이용이 정지된 직원 계정입니다. 주차장 관리자에게 문의해 주세요.");
    }

    private static ApiError otpExpired(String message) {
        return new ApiError(400, 1010, "otp_expired", message);
    }

    private JsonObject ownerJson(OwnerAccount owner, Session session) {
        JsonObject json = new JsonObject();
        json.addProperty("id", owner.id);
        json.addProperty("state", owner.state);
        json.addProperty("login_id", owner.loginId);
        json.addProperty("email", owner.email);
        json.addProperty("auth_token", session != null ? session.token : "");
        json.addProperty("auth_token_expire_at", session != null ? iso(session.expiresAt) : "");
        json.addProperty("push_reception", owner.pushReception);
        json.addProperty("push_reception_updated_at", iso(owner.pushReceptionUpdatedAt));
        json.addProperty("sign_in_count", owner.signInCount);
        json.addProperty("failed_attempts", owner.failedAttempts);
        json.addProperty("locked_at", iso(owner.lockedAt));
        json.addProperty("time_to_change_password", owner.timeToChangePassword);
        json.add("park_owner", parkOwners.get(owner.parkOwnerId).deepCopy());
        return json;
    }

    private JsonObject staffJson(Staff member, Session session) {
        JsonObject json = new JsonObject();
        json.addProperty("id", member.id);
        json.addProperty("username", member.username);
        json.addProperty("park_owner_id", lots.get(member.parkingLotId).get("park_owner_id").getAsInt());
        json.addProperty("role", member.role);
        json.addProperty("phone", member.phone);
        json.addProperty("state", member.state);
        json.addProperty("auth_token", session != null ? session.token : "");
        json.addProperty("push_reception", member.pushReception);
        return json;
    }

    private static JsonObject lotJson(JsonObject lot) {
        JsonObject json = lot.deepCopy();
        json.remove("park_owner_id");
        json.remove("uniq_code");
        return json;
    }

    private JsonObject pickJson(Pick pick) {
        JsonObject json = new JsonObject();
        json.addProperty("token", pick.token);
        json.addProperty("state", pick.state);
        json.add("price_item", pick.priceItem.deepCopy());
        json.addProperty("ticket_item_code", pick.ticketItemCode);
        json.add("picked_kakao_ticket_items", pick.kakaoTicketItems != null ? pick.kakaoTicketItems.deepCopy() : null);
        json.addProperty("license_number", pick.licenseNumber);
        json.addProperty("created_at", iso(pick.createdAt));
        json.addProperty("updated_at", iso(pick.updatedAt));
        json.addProperty("entered_at", iso(pick.enteredAt));
        json.addProperty("exited_at", iso(pick.exitedAt));
        json.addProperty("estimated_arrival_time", iso(pick.estimatedArrivalTime));
        json.addProperty("block_exit", pick.blockExit);
        json.addProperty("kind", pick.kind);
        return json;
    }

    private String iso(Instant instant) {
        return instant != null ? ISO.format(instant.atZone(zone)) : null;
    }

    /** Seed times are "<days from today> <HH:mm>", e.g. "-1 18:20" is yesterday at 18:20. */
    private Instant relativeTime(LocalDate today, String spec) {
        String[] parts = spec.trim().split("\\s+");
        return today.plusDays(Integer.parseInt(parts[0])).atTime(LocalTime.parse(parts[1])).atZone(zone).toInstant();
    }

    private static Instant latest(Instant... instants) {
        Instant latest = null;
        for (Instant instant : instants) {
            if (instant != null && (latest == null || instant.isAfter(latest))) {
                latest = instant;
            }
        }
        return latest;
    }

    private static JsonObject wrapped(JsonObject body, String key) throws ApiError {
        JsonElement inner = body.get(key);
        if (inner == null || !inner.isJsonObject()) {
            throw ApiError.badRequest(key);
        }
        return inner.getAsJsonObject();
    }

    private static String requiredString(JsonObject json, String key) throws ApiError {
        JsonElement value = json.get(key);
        if (value == null || value.isJsonNull() || !value.isJsonPrimitive()) {
            throw ApiError.badRequest(key);
        }
        return value.getAsString();
    }

    private static String string(JsonObject json, String key, String fallback) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? fallback : value.getAsString();
    }

    private static boolean bool(JsonObject json, String key, boolean fallback) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? fallback : value.getAsBoolean();
    }

    private static boolean isFalse(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value != null && !value.isJsonNull() && !value.getAsBoolean();
    }

    private static String digits(String text) {
        return text.replaceAll("[^0-9]", "");
    }
}
