package mainui;

/**
 * The main screen as the page's bridge objects see it; MainFragment is the one implementation.
 */
public interface MainView {
}
