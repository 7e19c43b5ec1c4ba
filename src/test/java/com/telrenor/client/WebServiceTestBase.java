package com.telrenor.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.client.service.SupplyClientBaseService;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Builds the library as a consumer does (a Spring context scanning com.telrenor and com.dortavik)
 * and answers its calls from a MockWebServer on loopback.
 */
public abstract class WebServiceTestBase {

    protected static final AnnotationConfigApplicationContext CONTEXT =
            new AnnotationConfigApplicationContext("com.telrenor", "com.dortavik");
    protected static final ObjectMapper MAPPER = new ObjectMapper();

    protected MockWebServer server;

    @BeforeEach
    void startServer() throws IOException {
        server = new MockWebServer();
        server.start();
    }

    @AfterEach
    void stopServer() throws IOException {
        server.shutdown();
    }

    /** The server's URL without its trailing slash. */
    protected String baseUrl() {
        String url = server.url("/").toString();
        return url.substring(0, url.length() - 1);
    }

    /** The bean of that type, registered with the server as the ADMIN client "user"/"secret". */
    protected <T extends SupplyClientBaseService> T supplyService(Class<T> type) {
        T service = CONTEXT.getBean(type);
        service.registerWebServiceUrl(baseUrl(), RequestSourceEnum.ADMIN, "user", "secret");
        return service;
    }

    protected void reply(String json) {
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody(json));
    }

    protected RecordedRequest received() throws InterruptedException {
        return server.takeRequest(5, TimeUnit.SECONDS);
    }

    /** The next request, checked for its method, path (without the query) and admin headers. */
    protected RecordedRequest receivedAdminCall(String method, String path) throws InterruptedException {
        RecordedRequest request = received();
        assertArrived(request, method, path);
        return request;
    }

    /** Asserts the method, path (without query) and admin headers; returns the request's URL. */
    protected static HttpUrl assertArrived(RecordedRequest request, String method, String path) {
        assertEquals(method, request.getMethod());
        assertEquals(path, request.getRequestUrl().encodedPath());
        assertAdminHeaders(request);
        return request.getRequestUrl();
    }

    protected static JsonNode body(RecordedRequest request) throws IOException {
        return MAPPER.readTree(request.getBody().readUtf8());
    }

    protected static void assertAdminHeaders(RecordedRequest request) {
        assertEquals("37", request.getHeader("v"));
        assertEquals("ADMIN", request.getHeader("s"));
        assertEquals("user", request.getHeader("au"));
        assertEquals("secret", request.getHeader("ap"));
        assertEquals("user", request.getHeader("user"));
        assertEquals("secret", request.getHeader("password"));
    }
}
