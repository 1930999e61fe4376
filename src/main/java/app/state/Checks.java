/*
 * Static guards that either return normally or throw, plus a coroutine scope factory. The many
 * check names lead to two message forms: value checks throw "<name> must not be null" and
 * parameter checks throw "Parameter specified as non-null is null: <name>". createScope makes sure
 * the scope it returns always carries a Job.
 */
package app.state;

import kotlin.UninitializedPropertyAccessException;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.internal.ContextScope;

/**
 * Null and state checks in the form the Kotlin compiler emits them, plus the scope factory the
 * bridge and push code use.
 */
public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        // Null equals only null; otherwise the first argument's equals decides, so areEqual(null,
        // null) is true and areEqual(null, "a") is false.
        return first == null ? second == null : first.equals(second);
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            // The exception has no message, unlike the named overload below.
            throw new NullPointerException();
        }
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static void checkNotNullValue(Object value, String expression) {
        // All four aliases share one message, e.g. a null with expression "x.y" throws "x.y must
        // not be null".
        checkNotNull(value, expression);
    }

    public static void checkValueNotNull(Object value, String expression) {
        checkNotNull(value, expression);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        checkNotNull(value, expression);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        checkNotNull(value, expression);
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            // For example, name "url" gives "Parameter specified as non-null is null: url".
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkParameterIsNotNull(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkState(boolean condition, String message) {
        // The message is passed through unchanged as the exception text.
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /** A lateinit property was read before it was set. */
    public static void fail(String propertyName) {
        // For example, propertyName "adapter" gives "lateinit property adapter has not been
        // initialized".
        throw new UninitializedPropertyAccessException(
                "lateinit property " + propertyName + " has not been initialized");
    }

    /** A scope over the context, given a Job when the context has none. */
    public static ContextScope createScope(CoroutineContext context) {
        // A context that already holds a Job keeps it, so the scope is cancelled along with that
        // Job; otherwise a new Job with no parent is added.
        if (context.get(Job.Key) == null) {
            context = context.plus(JobKt.Job(null));
        }
        return new ContextScope(context);
    }
}
