/*
 * A single-method callback that receives one string through D.
 */
package s1;

/**
 * What PagingFunction's kind 0 hands its source string to (D). No constructor of PagingFunction
 * sets kind 0, so nothing in the app implements it.
 */
public interface a_2 {
    void D(String value);
}
