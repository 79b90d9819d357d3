/*
 * Native crash component contract: starting and opening sessions, fetching a session's file, and
 * checking whether a session has data.
 */
package app.crashlytics.ndk;

import session.SessionMetadata;

public interface NativeCrashApi {
    void initSession(String sessionId);
    FileHandle getSessionFile(String sessionId);
    void openSession(String sessionId, String description, long timestamp, SessionMetadata sessionMetadata);
    boolean hasSessionData(String sessionId);
}
