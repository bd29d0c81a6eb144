/*
 * One method for the holding screen to implement; nothing else is required of it.
 */
package ui.media;

/**
 * The list screen that holds a MediaAdapter: once a row's title has been removed, setActive(true)
 * tells it to take its list up again.
 */
public interface ClickHandler {
    void setActive(boolean active);
}
