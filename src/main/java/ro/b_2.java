package ro;

import do_.h_2;

/**
 * A public or private key (Bouncy Castle's AsymmetricKeyParameter).
 */
public abstract class b_2 implements h_2 {
}
