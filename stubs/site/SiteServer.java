// Stand-in for the two outside sites the app reads, on this machine (the JDK's HTTP server):
// - the horoscope site: /us/horoscopes/<category>/horoscope-<category>-<page>[-couple].aspx?sign=<id>
//   answers a page laid out as HoroscopeSiteFetcher reads it, whose paragraph is the period's site
//   date, " - ", then the text for "<id>.<category>.<page>" in the data file (a UTF-8 properties
//   file, see sample-horoscopes.properties); anything else is a 404;
// - the country look-up: /json/ answers {"country": "<country>"}.
// Run: SiteServer <port, 0 for any> <data file> <country>
package site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves horoscope pages and a country look-up over HTTP on the loopback address. start loads the
 * data file's texts once, then registers two contexts that share them. A horoscope request must
 * match PAGE on its path and SIGN on its query; their groups build the text key and pick a period,
 * and anything that fails becomes a 404. main wires the command-line arguments into start and
 * prints the URL with the port actually bound.
 */
public final class SiteServer {
    /**
     * The \1 back-reference requires the category twice, and the lazy page group leaves a trailing
     * "-couple" to group 3: for "/us/horoscopes/love/horoscope-love-today-couple.aspx", group 1 is
     * "love", group 2 "today" and group 3 "-couple".
     */
    private static final Pattern PAGE =
            Pattern.compile("/us/horoscopes/(\\w+)/horoscope-\\1-([a-z-]+?)(-couple)?\\.aspx");
    /**
     * Only a "sign" parameter at the query's start or after "&" counts, so "xsign=3" is skipped;
     * find() later takes the first match.
     */
    private static final Pattern SIGN = Pattern.compile("(?:^|&)sign=(\\d+)");

    public static HttpServer start(int port, Path data, final String country) throws IOException {
        final Properties texts = new Properties();
        // Reading through a UTF-8 Reader keeps non-Latin text intact, which Properties.load on a
        // byte stream would read as ISO-8859-1.
        try (Reader reader = Files.newBufferedReader(data, StandardCharsets.UTF_8)) {
            texts.load(reader);
        }
        // Port 0 lets the system choose a free port; a backlog of 0 uses the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/json/", exchange ->
                answer(exchange, 200, "application/json",
                        "{\"country\": \"" + country.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}"));
        server.createContext("/us/horoscopes/", exchange -> {
            Matcher page = PAGE.matcher(exchange.getRequestURI().getPath());
            // A request with no query gives the string "null", which SIGN can't match, so it ends
            // as a 404.
            Matcher sign = SIGN.matcher(String.valueOf(exchange.getRequestURI().getQuery()));
            String text = page.matches() && sign.find()
                    ? texts.getProperty(sign.group(1) + "." + page.group(1) + "." + page.group(2)) : null;
            // -1 covers both a missing text and a page name that matches no period.
            int period = text == null ? -1 : period(page.group(2));
            if (period < 0) {
                answer(exchange, 404, "text/plain", "Not found");
                return;
            }
            StringBuilder html = new StringBuilder("<html><body><div class=\"main-horoscope\">");
            // Three empty divs come before the paragraph on a single page and five on a couple
            // page.
            for (int child = page.group(3) == null ? 3 : 5; child > 0; child--) {
                html.append("<div></div>");
            }
            html.append("<div><p>").append(escape(b.w.a0.siteDate(period) + " - " + text)).append("</p></div></div></body></html>");
            answer(exchange, 200, "text/html", html.toString());
        });
        server.start();
        return server;
    }

    private static int period(String pageName) {
        for (int period = 0; period < 4; period++) {
            if (b.w.a0.pageName(period).equals(pageName)) {
                return period;
            }
        }
        return -1;
    }

    private static String escape(String text) {
        // "&" is replaced first so the entities made for "<" and ">" aren't escaped again.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void answer(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        // The length is counted in UTF-8 bytes, not characters: "é" is one character but two
        // bytes.
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Expects the port, the data file path and the country, in that order; fewer arguments throw
     * ArrayIndexOutOfBoundsException.
     */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]), args[2]);
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort());
    }
}
