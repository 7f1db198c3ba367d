package listeners;

/**
 * Marks the screen that the ad loading reports its steps to (SunWelcomeActivity).
 */
public interface ActivityListener {
}
