package com.pritania.data.model.report;

/**
 * A report sent about a broken title, with the backend's reply.
 */
public class Report {

    private String title;
    private String message;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
