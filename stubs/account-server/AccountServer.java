// Stand-in for the account server that the app names as http://service.example (the sign-in
// service, which can't be had here), per shared/ACCOUNT-API.md. It sends no text message: the
// code for a mobile is printed on this program's output instead. Accounts live in memory.
//
// Run: java stubs/account-server/AccountServer.java [port]   (default 18080, on 127.0.0.1)
// The app reaches it through the JVM's proxy setting: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT.
// It stops when killed or when the process that started it ends.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AccountServer {
    private static final int MAX_ENTRIES = 10_000;
    private static final int MAX_BODY = 16 * 1024;
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Last code sent, by mobile. */
    private static final Map<String, String> CODES = bounded();
    /** Accounts by mobile and by token: { uid, mobile, token }. */
    private static final Map<String, String[]> BY_MOBILE = bounded();
    private static final Map<String, String[]> BY_TOKEN = bounded();
    private static int nextUid = 10001;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/mj/account/sendVerifyCode", exchange -> handle(exchange, AccountServer::sendVerifyCode));
        server.createContext("/mj/account/login", exchange -> handle(exchange, AccountServer::login));
        server.createContext("/mj/account/getAccountInfo", exchange -> handle(exchange, AccountServer::getAccountInfo));
        server.start();
        System.out.println("account server stand-in on 127.0.0.1:" + port);
        ProcessHandle.current().parent().ifPresent(parent -> parent.onExit().thenRun(() -> System.exit(0)));
    }

    interface Call {
        String answer(Map<String, String> body, HttpExchange exchange);
    }

    private static synchronized String sendVerifyCode(Map<String, String> body, HttpExchange exchange) {
        String mobile = body.get("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return reply("400", "手机号码格式不正确", null);
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        CODES.put(mobile, code);
        System.out.println("verify code for " + mobile + ": " + code);
        return reply("200", "发送成功", null);
    }

    private static synchronized String login(Map<String, String> body, HttpExchange exchange) {
        String mobile = body.get("mobile");
        String code = body.get("verifyCode");
        if (mobile == null || code == null || !code.equals(CODES.get(mobile))) {
            return reply("400", "验证码错误", null);
        }
        CODES.remove(mobile);
        String[] account = BY_MOBILE.get(mobile);
        if (account == null) {
            account = new String[] {String.valueOf(nextUid++), mobile, UUID.randomUUID().toString()};
            BY_MOBILE.put(mobile, account);
            BY_TOKEN.put(account[2], account);
        }
        return reply("200", "登录成功", "{\"uid\":\"" + account[0] + "\",\"tel\":\"" + account[1]
                + "\",\"token\":\"" + account[2] + "\"}");
    }

    private static synchronized String getAccountInfo(Map<String, String> body, HttpExchange exchange) {
        String[] account = BY_TOKEN.get(String.valueOf(exchange.getRequestHeaders().getFirst("majiaToken")));
        if (account == null) {
            return reply("410", "登录已失效，请重新登录", null);
        }
        return reply("200", "成功", "{\"mobile\":\"" + account[1] + "\",\"vipAccount\":false}");
    }

    private static void handle(HttpExchange exchange, Call call) throws IOException {
        try (exchange) {
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            byte[] request = readBody(exchange.getRequestBody());
            byte[] response = request == null
                    ? reply("413", "请求过大", null).getBytes(StandardCharsets.UTF_8)
                    : call.answer(fields(new String(request, StandardCharsets.UTF_8)), exchange)
                            .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, response.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(response);
            }
        }
    }

    /** The body, or null when it is larger than MAX_BODY. */
    private static byte[] readBody(InputStream in) throws IOException {
        byte[] body = in.readNBytes(MAX_BODY + 1);
        return body.length > MAX_BODY ? null : body;
    }

    /** The top-level string and number fields of a flat JSON object, as the app's bodies are. */
    static Map<String, String> fields(String json) {
        Map<String, String> fields = new LinkedHashMap<>();
        Matcher m = Pattern.compile("\"(\\w+)\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|(-?[\\w.]+))").matcher(json);
        while (m.find()) {
            fields.put(m.group(1), m.group(2) != null ? m.group(2) : m.group(3));
        }
        return fields;
    }

    private static String reply(String code, String message, String result) {
        return "{\"code\":\"" + code + "\",\"message\":\"" + message + "\",\"status\":"
                + "200".equals(code) + ",\"result\":" + result + "}";
    }

    private static <V> Map<String, V> bounded() {
        return new LinkedHashMap<>() {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, V> eldest) {
                return size() > MAX_ENTRIES;
            }
        };
    }
}
