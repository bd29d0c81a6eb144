// Stand-in for Smaato's AdTypeStrategy: which kind of ad a request is for.
package com.smaato.sdk.core.repository;

public class AdTypeStrategy {
}
