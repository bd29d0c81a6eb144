// Stand-in for Smaato's obfuscated repository class a_2; the first commit reads only its logger a.
package com.smaato.sdk.core.repository;

import com.smaato.sdk.core.log.Logger;

public class a_2 {
    public Logger a;
}
