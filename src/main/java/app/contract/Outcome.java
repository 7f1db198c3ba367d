package app.contract;

/**
 * The result that a ResultListener receives.
 */
public final class Outcome<T> {
}
