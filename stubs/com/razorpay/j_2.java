// Stand-in for Razorpay Checkout's remote config (obfuscated name j_2): the parts of the
// addresses of its script files, empty here.
package com.razorpay;

public class j_2 {
    public String j = "";
    public String l = "";
    public String n = "";
    public String p = "";
}
