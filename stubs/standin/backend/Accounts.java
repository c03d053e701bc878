package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The backend stand-in's account area: accounts in memory with their state, the login tokens it
 * issues, and what it mails (an activation link, a password-reset code). Besides the API it serves
 * its own pages: the activation link, the terms of service and the privacy policy.
 *
 * Google's sign-in service runs nowhere here, so the Google login reads the id token's claims (the
 * middle part of the JWT) without checking Google's signature, and answers for the account of its
 * "email" claim, creating it when it is new.
 */
public class Accounts {
    /** How long a mailed password-reset code holds. */
    static final long CODE_LIFETIME = TimeUnit.MINUTES.toMillis(10);

    /** One account. Its fields but the password are the profile info/get answers (AccountInfo's names). */
    public static class User {
        public long id;
        public String userId;
        public String userEmail;
        public String firstName;
        public String lastName;
        public boolean isActive;
        public int gender;
        public long birthday;
        public double height;
        public double weight;
        public String country;
        public String userCity;
        public String streetAddress;
        public String postCode;
        public String photo;
        public int distanceUnit;
        transient String password;
    }

    /** A login token as TokenRspModel reads it; loginDate in ms. */
    public static class Token {
        public final String loginToken;
        public final long loginDate;

        Token(String loginToken, long loginDate) {
            this.loginToken = loginToken;
            this.loginDate = loginDate;
        }
    }

    /** A mailed password-reset code and when it expires. */
    private static class Code {
        final String code;
        final long expires;

        Code(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    private final Backend backend;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, User> activations = new HashMap<>();
    private final Map<User, Code> resetCodes = new HashMap<>();
    private final Map<String, byte[]> photos = new HashMap<>();
    private long nextId = 1001;

    public Accounts(Backend backend) {
        this.backend = backend;
    }

    public static void install(Backend backend) {
        Accounts a = backend.area(Accounts.class);
        backend.route("POST smart-user/user/v1/register", r -> {
            JsonObject b = r.jsonObject();
            a.register(text(b, "userEmail"), text(b, "userPassword"), text(b, "firstName"));
            return Collections.singletonMap("userEmail", text(b, "userEmail"));
        });
        backend.route("GET smart-user/user/code/send", r -> {
            a.sendCode(r.param("email"), Integer.parseInt(r.param("type")));
            return null;
        });
        backend.route("GET smart-user/user/v1/is/actived", r -> Collections.singletonMap("isActived", a.find(r.param("email")).isActive));
        backend.route("POST smart-user/user/v1/login", r -> {
            JsonObject b = r.jsonObject();
            return a.login(text(b, "userEmail"), text(b, "userPassword"));
        });
        backend.route("GET smart-user/user/v1/logintoken/get", a::renew);
        backend.route("POST smart-user/user/v1/password/forget/update", r -> {
            JsonObject b = r.jsonObject();
            a.resetPassword(text(b, "userEmail"), text(b, "userPassword"), text(b, "code"));
            return null;
        });
        backend.route("GET smart-user/user/v1/info/get", a::user);
        backend.route("GET smart-user/page/pageGet", r -> {
            switch (r.param("type")) {
                case "5": return backend.url("/page/terms");
                case "4": return backend.url("/page/privacy");
                default: throw new Backend.ApiError(10013, "No page of this type");
            }
        });
        backend.route("GET smart-user/thirdparty/v1/google/login", r -> a.googleLogin(r.param("idToken")));
        backend.route("GET /activate", r -> a.activate(r.param("key")));
        backend.route("GET /page/terms", r -> page("Terms of service", "The terms under which the app and its server are used."));
        backend.route("GET /page/privacy", r -> page("Privacy policy", "What the server keeps of its users and why."));
        backend.route("POST smart-user/user/v1/info/update", r -> {
            a.update(a.user(r), r.jsonObject());
            return null;
        });
        backend.route("POST smart-user/user/v1/upload/photo", r -> a.upload(a.user(r), r));
        backend.route("GET /photo/*", r -> a.photo(r.path.substring("/photo/".length())));
        backend.route("POST smart-user/user/v1/password/update", r -> {
            JsonObject b = r.jsonObject();
            a.changePassword(a.user(r), text(b, "oldPassword"), text(b, "newPassword"), text(b, "confirmPassword"));
            return null;
        });
        backend.route("GET smart-user/user/v1/login/out", r -> {
            a.user(r);
            a.logout(r.header("token"));
            return null;
        });
    }

    /** Keeps the profile fields info/update sends; a photo given as a path on this server is kept as its address. */
    private synchronized void update(User user, JsonObject fields) {
        User sent = backend.gson.fromJson(fields, User.class);
        if (fields.has("firstName")) user.firstName = sent.firstName;
        if (fields.has("lastName")) user.lastName = sent.lastName;
        if (fields.has("gender")) user.gender = sent.gender;
        if (fields.has("birthday")) user.birthday = sent.birthday;
        if (fields.has("height")) user.height = sent.height;
        if (fields.has("weight")) user.weight = sent.weight;
        if (fields.has("country")) user.country = sent.country;
        if (fields.has("userCity")) user.userCity = sent.userCity;
        if (fields.has("streetAddress")) user.streetAddress = sent.streetAddress;
        if (fields.has("postCode")) user.postCode = sent.postCode;
        if (fields.has("photo")) user.photo = sent.photo.startsWith("http") ? sent.photo : backend.url("/" + sent.photo);
    }

    /** Stores the multipart part "photoFile" under a name of its own and answers the address that serves it. */
    private synchronized String upload(User user, Backend.Request request) throws Backend.ApiError {
        byte[] file = request.part("photoFile");
        if (file == null || file.length == 0) throw new Backend.ApiError(100005, "No photo");
        String name = user.userId + "-" + randomHex() + ".png";
        photos.put(name, file);
        return backend.url("/photo/" + name);
    }

    private synchronized byte[] photo(String name) throws Backend.ApiError {
        byte[] file = photos.get(name);
        if (file == null) throw new Backend.ApiError(10013, "No such photo");
        return file;
    }

    /** 10005 when the current password is wrong, 10006 when the new one isn't confirmed. */
    private synchronized void changePassword(User user, String old, String password, String confirm) throws Backend.ApiError {
        if (old == null || !old.equals(user.password)) throw new Backend.ApiError(10005, "Current password is incorrect");
        if (password == null || !password.equals(confirm)) throw new Backend.ApiError(10006, "The passwords don't match");
        user.password = password;
    }

    /** Ends the session of this token: a request that carries it again gets 20001. */
    public synchronized void logout(String token) {
        tokens.remove(token);
    }

    /** Stores a new account, not yet active, and mails its activation link. */
    public synchronized void register(String email, String password, String firstName) throws Backend.ApiError {
        if (email == null || email.isEmpty()) throw new Backend.ApiError(10009, "Please enter your email address");
        User user = users.get(key(email));
        if (user != null) {
            if (user.isActive) throw new Backend.ApiError(10011, "The account already exists");
            mailActivation(user);
            throw new Backend.ApiError(10012, "The account is not active");
        }
        user = newUser(email, firstName, false);
        user.password = password;
        mailActivation(user);
    }

    /** Type 1 mails a new activation link (to an account not yet active), type 2 a password-reset code. */
    public synchronized void sendCode(String email, int type) throws Backend.ApiError {
        User user = find(email);
        if (type == 1) {
            if (!user.isActive) mailActivation(user);
        } else if (type == 2) {
            String code = String.format("%06d", random.nextInt(1_000_000));
            resetCodes.put(user, new Code(code, System.currentTimeMillis() + CODE_LIFETIME));
            backend.mail(user.userEmail, "Your verification code", "Your verification code is " + code
                    + ". It holds for " + TimeUnit.MILLISECONDS.toMinutes(CODE_LIFETIME) + " minutes.");
        } else {
            throw new Backend.ApiError(10013, "Unknown code type");
        }
    }

    /** Checks email and password and issues a token: 10002 when they are wrong, 10012 when the account isn't active. */
    public synchronized Token login(String email, String password) throws Backend.ApiError {
        User user = email == null ? null : users.get(key(email));
        if (user == null || user.password == null || !user.password.equals(password)) {
            throw new Backend.ApiError(10002, "Your account or password is incorrect");
        }
        if (!user.isActive) throw new Backend.ApiError(10012, "The account is not active");
        return issue(user);
    }

    /** The account whose token the request carries in its "token" header; 20001 when there is none. */
    public synchronized User user(Backend.Request request) throws Backend.ApiError {
        String token = request.header("token");
        User user = token == null ? null : tokens.get(token);
        if (user == null) throw new Backend.ApiError(20001, "Please log in to continue");
        return user;
    }

    private synchronized Token renew(Backend.Request request) throws Backend.ApiError {
        User user = user(request);
        tokens.remove(request.header("token"));
        return issue(user);
    }

    private synchronized void resetPassword(String email, String password, String code) throws Backend.ApiError {
        User user = email == null ? null : users.get(key(email));
        Code sent = user == null ? null : resetCodes.get(user);
        if (sent == null || !sent.code.equals(code)) throw new Backend.ApiError(10001, "Invalid verification code");
        resetCodes.remove(user);
        if (System.currentTimeMillis() > sent.expires) throw new Backend.ApiError(10008, "Code expired, please request a new one");
        user.password = password;
    }

    private synchronized Token googleLogin(String idToken) throws Backend.ApiError {
        String[] parts = idToken.split("\\.");
        JsonObject claims;
        try {
            claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Backend.ApiError(10013, "The id token can't be read");
        }
        String email = text(claims, "email");
        if (email == null) throw new Backend.ApiError(10013, "The id token names no email");
        User user = users.get(key(email));
        if (user == null) user = newUser(email, text(claims, "given_name"), true);
        // Google has checked the address.
        user.isActive = true;
        return issue(user);
    }

    private synchronized String activate(String key) {
        User user = activations.remove(key);
        if (user == null) return page("Link no longer valid", "Ask the app to send a new activation mail.");
        user.isActive = true;
        return page("Account active", user.userEmail + " is active. You can log in in the app now.");
    }

    /** The account of this address; 10007 when there is none. */
    public synchronized User find(String email) throws Backend.ApiError {
        User user = users.get(key(email));
        if (user == null) throw new Backend.ApiError(10007, "No account has this email");
        return user;
    }

    private User newUser(String email, String firstName, boolean active) {
        User user = new User();
        user.id = nextId++;
        user.userId = "user" + user.id;
        user.userEmail = email;
        user.firstName = firstName;
        user.isActive = active;
        users.put(key(email), user);
        return user;
    }

    private void mailActivation(User user) {
        String key = randomHex();
        activations.put(key, user);
        backend.mail(user.userEmail, "Activate your account",
                "Open this link to activate your account:\n" + backend.url("/activate?key=" + key));
    }

    private Token issue(User user) {
        String token = randomHex();
        tokens.put(token, user);
        return new Token(token, System.currentTimeMillis());
    }

    private String randomHex() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) s.append(String.format("%02x", b));
        return s.toString();
    }

    private static String key(String email) {
        return email.trim().toLowerCase();
    }

    private static String text(JsonObject json, String name) {
        JsonElement e = json.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String page(String title, String text) {
        return "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
    }
}
