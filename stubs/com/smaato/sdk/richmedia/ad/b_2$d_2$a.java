// Stand-in for Smaato's obfuscated inner class b_2$d_2$a (a click on a rich media ad); the first
// commit reads only its outer instance this$1.
package com.smaato.sdk.richmedia.ad;

public class b_2$d_2$a {
    public b_2.d_2 this$1;
}
