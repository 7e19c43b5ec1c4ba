/*
 * Starts a local HTTP server, builds a Spring context by scanning the two packages, registers the
 * server's address with the assignment client service and sends one update for id 77, printing
 * both sides. The handler prints the method, the URI, the "s" header and the body. It then answers
 * with JSON holding code 200 and a message that names the request path. The context closes before
 * the server stops.
 */
import com.dortavik.fleet.client.service.AssignmentClientService;
import com.sun.net.httpserver.HttpServer;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.client.AssignmentUpdateRequestDto;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Wires the library as a consumer does and updates one assignment. A few lines of the JDK's
 * HttpServer on 127.0.0.1 play the web service: each reply is made from the request it got.
 */
public class AssignmentExample {

    public static void main(String[] args) throws Exception {
        // Port 0 lets the OS pick a free port, which getAddress().getPort() reads back. A backlog
        // of 0 selects the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            System.out.println("server received: " + exchange.getRequestMethod() + " " + exchange.getRequestURI()
                    + " from client " + exchange.getRequestHeaders().getFirst("s") + " with " + body);
            byte[] reply = ("{\"code\":200,\"message\":\"updated " + exchange.getRequestURI().getPath() + "\"}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The fixed length must match the bytes written next. close() then ends the exchange
            // so the client's call can return.
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        // Try-with-resources closes the context, and finally stops the server with no delay, even
        // when the update throws.
        try (AnnotationConfigApplicationContext context =
                new AnnotationConfigApplicationContext("com.telrenor", "com.dortavik")) {
            AssignmentClientService service = context.getBean(AssignmentClientService.class);
            service.registerWebServiceUrl("http://127.0.0.1:" + server.getAddress().getPort(),
                    RequestSourceEnum.ADMIN, "user", "secret");
            AssignmentUpdateRequestDto update = new AssignmentUpdateRequestDto();
            update.setDemandMetadataId(9L);
            update.setSupplyPrice(45000);
            BaseResponseDTO response = service.updateAssignmentDetails(77L, update);
            System.out.println("caller got: code " + response.getCode() + ", message " + response.getMessage());
        } finally {
            server.stop(0);
        }
    }
}
