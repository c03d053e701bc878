package standin.backend;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The backend stand-in's storage area, for Aliyun OSS (where the app uploads crash reports): the
 * PutObject call as the served oss-android-sdk makes it to an endpoint given by IP address, "PUT
 * //<object key>" with the bucket's host ("<bucket>.<region endpoint>") in the Host header. It keeps
 * each object's bytes under "<bucket>/<object key>"; the request's signature is not checked (the
 * app's access keys are placeholders).
 */
public class Storage {
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    public Storage(Backend backend) {
    }

    public static void install(Backend backend) {
        Storage storage = backend.area(Storage.class);
        backend.route("PUT //*", r -> {
            String host = r.header("Host");
            storage.objects.put(host.substring(0, host.indexOf('.')) + "/" + r.path.substring(2), r.body);
            return "";
        });
    }
}
