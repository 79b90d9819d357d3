// Stand-in backend server (stubs/server): a refused call, sent back in the error form the app parses,
// {"error": ..., "code": ..., "client_msg": ..., "object": {...}} with the HTTP status.
package stubs.server;

import com.google.gson.JsonObject;

final class ApiError extends Exception {

    private static final long serialVersionUID = 1L;

    final int status;
    final int code;
    final String error;
    final JsonObject object;

    ApiError(int status, int code, String error, String clientMessage) {
        this(status, code, error, clientMessage, null);
    }

    ApiError(int status, int code, String error, String clientMessage, JsonObject object) {
        super(clientMessage);
        this.status = status;
        this.code = code;
        this.error = error;
        this.object = object;
    }

    JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("error", error);
        json.addProperty("code", code);
        json.addProperty("client_msg", getMessage());
        json.add("object", object);
        return json;
    }

    static ApiError badRequest(String what) {
        return new ApiError(400, 4000, "bad_request", "요청 형식이 올바르지 않습니다. (" + what + ")");
    }

    static ApiError notFound(String what) {
        return new ApiError(404, 4004, "not_found", "찾을 수 없습니다. (" + what + ")");
    }
}
