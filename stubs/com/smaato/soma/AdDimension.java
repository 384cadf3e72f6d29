// Stand-in for Smaato SOMA's AdDimension (banner sizes).
package com.smaato.soma;

public enum AdDimension {
    /**
     * Only DEFAULT exists here; SOMA defines more sizes.
     */
    DEFAULT
}
