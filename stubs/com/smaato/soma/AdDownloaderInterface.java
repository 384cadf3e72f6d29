// Stand-in for Smaato SOMA's ad downloader; the code only receives it.
package com.smaato.soma;

public interface AdDownloaderInterface {
}
