package app.resources;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.subjects.PublishSubject;

/**
 * Hands the error-class subject of a screen to the error screen it opens. The screen passes the
 * identifier as an intent extra; the error screen takes the subject back with it and reports the
 * class of the error it showed.
 */
public class ErrorClassSubjectHolder {
    /**
     * Created by its first user.
     */
    public static ErrorClassSubjectHolder instance;

    private final Map<String, PublishSubject<Class<?>>> subjects = new ConcurrentHashMap<>();

    /**
     * Returns the identifier under which the subject is kept; the same subject always gets the
     * same identifier.
     */
    public String identifierFor(PublishSubject<Class<?>> subject) {
        for (Map.Entry<String, PublishSubject<Class<?>>> entry : subjects.entrySet()) {
            if (entry.getValue() == subject) {
                return entry.getKey();
            }
        }
        String identifier = UUID.randomUUID().toString();
        subjects.put(identifier, subject);
        return identifier;
    }

    /**
     * Removes and returns the subject kept under the identifier, or null.
     */
    public PublishSubject<Class<?>> take(String identifier) {
        return identifier == null ? null : subjects.remove(identifier);
    }
}
