// Stand-in for Smaato's obfuscated inner class c_2$a$a (a click on an image ad); the first commit
// reads only its outer instance this$1.
package com.smaato.sdk.image.ad;

public class c_2$a$a {
    public c_2.a_2 this$1;
}
