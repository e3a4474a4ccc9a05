// Stand-in for the radio's contact server: prints each form; 200 when nome, email and mensagem are present, else 400.
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class ContactServer {

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8089), 0);
        server.createContext("/", exchange -> {
            String form = "&" + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            System.out.println(URLDecoder.decode(form.substring(1), StandardCharsets.UTF_8));
            boolean complete = form.matches("(?=.*&nome=[^&])(?=.*&email=[^&])(?=.*&mensagem=[^&]).*");
            exchange.sendResponseHeaders(complete ? 200 : 400, -1);
            exchange.close();
        });
        server.start();
    }
}
