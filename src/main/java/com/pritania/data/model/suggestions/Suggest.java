package com.pritania.data.model.suggestions;

/**
 * The backend's reply to a title suggestion: the screens only check that one came.
 */
public class Suggest {
}
