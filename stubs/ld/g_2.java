// Stand-in for an internal value holder of Smaato's SDK (its one value, as a supplier hands it on).
package ld;

public final class g_2 {
    public Object a;
}
