package standin.backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The backend stand-in's app area: the feedback users send, and the coupons ("vouchers") with each
 * account's claims. A coupon list answers a page of coupons in VoucherInfo's field names, for the
 * account that asks: isQualifications while it may still claim one, its own couponCode once it has.
 * Each coupon's buy link is a shop page this server serves.
 */
public class App {
    /** One feedback as FeedbackModel sends it, with the account that sent it. */
    public static class Feedback {
        public String userId;
        public String fbSubject;
        public String fbEmail;
        public String fbContext;
    }

    /** One coupon of the catalogue, in VoucherInfo's field names. */
    public static class Coupon implements Cloneable {
        public String protuctSku;
        public String couponSubject;
        public String couponImage;
        public int discountBefore;
        public int couponDiscount;
        public int discountAfter;
        public int usePer;
        public long startTime;
        public long endTime;
        public String amazonUrl;
        public boolean isQualifications;
        public String couponCode;

        Coupon copy() {
            try {
                return (Coupon) clone();
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private final Backend backend;
    private final SecureRandom random = new SecureRandom();
    private final List<Feedback> feedback = new ArrayList<>();
    private final List<Coupon> coupons = new ArrayList<>();
    /** Per account: the codes of the coupons it has claimed, by SKU. */
    private final Map<String, Map<String, String>> claims = new HashMap<>();

    public App(Backend backend) {
        this.backend = backend;
        long day = TimeUnit.DAYS.toMillis(1), now = System.currentTimeMillis();
        addCoupon("W20-BAND", "Smart band W20", 20, now - 10 * day, now + 30 * day);
        addCoupon("T7S-BULB", "Smart bulb T7S", 15, now - 10 * day, now + 60 * day);
        addCoupon("W10-BAND", "Smart band W10", 10, now - 40 * day, now - 5 * day);
    }

    public static void install(Backend backend) {
        App app = backend.area(App.class);
        Accounts accounts = backend.area(Accounts.class);
        backend.route("POST smart-user/feedback/v1/add", r -> {
            app.feedback(accounts.user(r).userId, r.json(Feedback.class));
            return null;
        });
        backend.route("GET publictest/coupon/v1/get", r -> r.page(app.catalogue(accounts.user(r).userId)));
        backend.route("GET publictest/coupon/v2/user/get", r ->
                Collections.singletonMap("couponCode", app.claim(accounts.user(r).userId, r.param("protuctSku"))));
        backend.route("GET /shop/*", r -> "<html><body><h1>" + app.coupon(r.path.substring(6)).couponSubject
                + "</h1><p>Enter your coupon code at the checkout.</p></body></html>");
    }

    /** Adds a coupon for this SKU to the catalogue, good from start to end (ms). */
    private void addCoupon(String sku, String subject, int discount, long start, long end) {
        Coupon coupon = new Coupon();
        coupon.protuctSku = sku;
        coupon.couponSubject = subject;
        coupon.couponDiscount = discount;
        coupon.discountBefore = 100;
        coupon.discountAfter = 100 - discount;
        coupon.usePer = 1;
        coupon.startTime = start;
        coupon.endTime = end;
        coupon.amazonUrl = backend.url("/shop/" + sku);
        coupons.add(coupon);
    }

    private synchronized void feedback(String userId, Feedback sent) throws Backend.ApiError {
        if (sent.fbContext == null || sent.fbContext.trim().isEmpty()) throw new Backend.ApiError(10024, "Feedback is empty");
        sent.userId = userId;
        feedback.add(sent);
    }

    /** What users have sent, oldest first. */
    public synchronized List<Feedback> feedback() {
        return new ArrayList<>(feedback);
    }

    /** The catalogue as this account sees it, newest first. */
    private synchronized List<Coupon> catalogue(String userId) {
        Map<String, String> own = claims.getOrDefault(userId, Collections.emptyMap());
        List<Coupon> all = new ArrayList<>();
        for (int i = coupons.size() - 1; i >= 0; i--) {
            Coupon coupon = coupons.get(i).copy();
            coupon.couponCode = own.get(coupon.protuctSku);
            coupon.isQualifications = coupon.couponCode == null;
            all.add(coupon);
        }
        return all;
    }

    /** Gives the account a code of its own for this coupon: 100001 when it has one, 10014 when the coupon has ended. */
    private synchronized String claim(String userId, String sku) throws Backend.ApiError {
        Coupon coupon = coupon(sku);
        Map<String, String> own = claims.computeIfAbsent(userId, k -> new HashMap<>());
        if (own.containsKey(sku)) throw new Backend.ApiError(100001, "The coupon is claimed already");
        if (coupon.endTime < System.currentTimeMillis()) throw new Backend.ApiError(10014, "The coupon has ended");
        String code = String.format("%08X", random.nextInt());
        own.put(sku, code);
        return code;
    }

    private synchronized Coupon coupon(String sku) throws Backend.ApiError {
        for (Coupon coupon : coupons) {
            if (coupon.protuctSku.equals(sku)) return coupon;
        }
        throw new Backend.ApiError(10013, "No such coupon");
    }
}
