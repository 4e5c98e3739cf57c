/*
 * Callbacks for a single download; the services here act only on success, which passes the file,
 * and on failure.
 */
package com.opensource.svgaplayer.download;

import java.io.File;

public interface DownloadListener {
    void onCheckerStartDownload();

    void onCheckerDownloading(int progress);

    void onCheckerDownloadSuccess(File file);

    void onCheckerDownloadFail();
}
