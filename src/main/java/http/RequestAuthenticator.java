/*
 * Its authenticate method returns null for every route and response, so callers never get a
 * request carrying credentials to retry.
 */
package http;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * @description: 认证处理：始终返回 null，不提供凭据
 *
 */

public final class RequestAuthenticator {
    public static Request authenticate(Route route, Response response) throws IOException {
        return null;
    }

}
