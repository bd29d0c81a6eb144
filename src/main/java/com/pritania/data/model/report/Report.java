package com.pritania.data.model.report;

/**
 * The backend's reply to a report about a broken title: the screens only check that one came.
 */
public class Report {
}
