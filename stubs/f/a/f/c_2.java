// Stand-in for jsoup's connection (shortened name f.a.f.c_2): hands on to org.jsoup.
package f.a.f;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

import java.io.IOException;

public final class c_2 {
    /** The request */
    public final b_2 a;

    public c_2(String url) {
        a = new b_2(Jsoup.connect(url));
    }

    /** Fetches and parses the page */
    public f.a.h.i a() throws IOException {
        return new f.a.h.i(a.connection.get());
    }

    public static final class b_2 {
        public final Connection connection;

        b_2(Connection connection) {
            this.connection = connection;
        }

        /** Sets a request header */
        public void d(String name, String value) {
            connection.header(name, value);
        }
    }
}
