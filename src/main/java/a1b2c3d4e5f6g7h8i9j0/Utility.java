/*
 * Every call goes through the one shared instance and its single Gson. postRequest builds the URL,
 * writes the body, turns any status outside 200–299 into an IOException and returns the status
 * with the parsed body in an ApiResponse.
 */
package a1b2c3d4e5f6g7h8i9j0;

import com.google.gson.Gson;
import com.valmerex.sdk.contracts.common.ApiResponse;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Shared HTTP transport. POSTs the JSON body to the service named by the VALMEREX_BASE_URL system
 * property or environment variable, read on each request, and reads a 2xx answer with Gson.
 */
public final class Utility {

    private static final Utility INSTANCE = new Utility();

    private final Gson gson = new Gson();

    private Utility() {
    }

    public static Utility getInstance() {
        return INSTANCE;
    }

    public <T> ApiResponse<T> postRequest(String path, String json, Map<String, String> headers, Class<T> clazz)
            throws IOException {
        // The system property wins, and the environment variable is only its default; with neither
        // set, the request fails before any connection is opened.
        String baseUrl = System.getProperty("VALMEREX_BASE_URL", System.getenv("VALMEREX_BASE_URL"));
        if (baseUrl == null) {
            throw new IOException("VALMEREX_BASE_URL is not set");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        // Caller headers are set after Content-Type, so a caller header of that name replaces it.
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        int status = connection.getResponseCode();
        // Integer division checks the hundreds digit: 204/100 is 2 and passes, while 301/100 is 3
        // and 400/100 is 4 both throw.
        if (status / 100 != 2) {
            throw new IOException("POST " + path + " failed with HTTP status " + status);
        }
        try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new ApiResponse<>(status, gson.fromJson(reader, clazz));
        }
    }
}
