/*
 * Declares showTime, a single no-argument callback for implementers.
 */
package cylenia.userapplet;

public interface Connector {

    void showTime();
}
