/*
 * Asks an HTTP API about players by sending GET requests under one shared base URL and reading
 * only the status code. Response bodies are discarded, and every failed request becomes -1.
 */
package com.bradarix.apiwhitelist;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.UUID;

public class ApiChecker {
    private static final HttpClient client = HttpClient.newHttpClient();
    private static String apiBaseUrl;

    public static void setApiBaseUrl(String url) {
        apiBaseUrl = url;
    }

    public static boolean isVerified(UUID uuid) {
        return status(apiBaseUrl + "/" + uuid) == 200;
    }

    public static boolean isApiAvailable() {
        // Any status, even 404 or 500, counts as available.
        return status(apiBaseUrl) != -1;
    }

    // -1: no answer, or no URL set.
    private static int status(String url) {
        try {
            return client.send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.discarding()).statusCode();
        } catch(Exception e) {
            return -1;
        }
    }
}
