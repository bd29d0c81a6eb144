package com.easyplex.easyplexsupportedhosts.Utils;

/**
 * Stand-in for the EasyPlex supported-hosts library's host info type, which the home screen's
 * LiveData holds; the library itself is not served here.
 */
public class Uti {
}
