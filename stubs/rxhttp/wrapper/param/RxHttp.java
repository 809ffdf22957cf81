// Stand-in for RxHttp: form POST / GET requests over HttpURLConnection, answers parsed with Gson.
package rxhttp.wrapper.param;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rxhttp.wrapper.parse.d_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class RxHttp {
    private static String domain;

    private final boolean post;
    private final String url;
    private final List<String[]> params = new ArrayList<>();

    private RxHttp(boolean post, String url) {
        this.post = post;
        this.url = url;
    }

    /** Base address that relative urls such as "api/dologin" are joined to. */
    public static void setDomain(String baseUrl) {
        domain = baseUrl;
    }

    public static RxHttp postForm(String url) {
        return new RxHttp(true, url);
    }

    /** GET request. */
    public static RxHttp l(String url) {
        return new RxHttp(false, url);
    }

    /** Adds a form value (POST) or query value (GET). */
    public RxHttp u(String key, Object value) {
        params.add(new String[]{key, value == null ? "" : String.valueOf(value)});
        return this;
    }

    /** The answer parsed into the given class. */
    public <T> ObservableCall<T> c(Class<T> type) {
        return d(new d_2<T>(type));
    }

    /** The answer parsed by the given parser. */
    public <T> ObservableCall<T> d(final d_2<T> parser) {
        return new ObservableCall<>(Observable.fromCallable(() -> parser.onParse(execute())).subscribeOn(Schedulers.io()));
    }

    private String execute() throws IOException {
        String target = url;
        if (!url.startsWith("http://") && !url.startsWith("https://") && domain != null) {
            target = domain.replaceAll("/+$", "") + "/" + url.replaceAll("^/+", "");
        }
        StringBuilder form = new StringBuilder();
        for (String[] p : params) {
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(p[0], "UTF-8")).append('=').append(URLEncoder.encode(p[1], "UTF-8"));
        }
        if (!post && form.length() > 0) target += (target.contains("?") ? "&" : "?") + form;
        HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
        try {
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (post) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(form.toString().getBytes("UTF-8"));
                }
            }
            int code = conn.getResponseCode();
            if (code < 200 || code > 299) throw new IOException("HTTP " + code + " from " + target);
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
                return body.toString("UTF-8");
            }
        } finally {
            conn.disconnect();
        }
    }
}
