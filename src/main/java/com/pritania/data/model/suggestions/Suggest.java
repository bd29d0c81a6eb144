package com.pritania.data.model.suggestions;

/**
 * A title suggestion sent by the user, with the backend's reply.
 */
public class Suggest {

    private String title;
    private String message;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
