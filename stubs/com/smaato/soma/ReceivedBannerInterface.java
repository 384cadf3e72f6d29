// Stand-in for Smaato SOMA's received banner; the code only receives it.
package com.smaato.soma;

public interface ReceivedBannerInterface {
}
