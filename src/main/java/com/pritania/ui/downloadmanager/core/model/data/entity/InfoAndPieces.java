/*
 * Wraps one DownloadInfo; the info field is set by the constructor.
 */
package com.pritania.ui.downloadmanager.core.model.data.entity;

/**
 * A download as its notifications read it: its info.
 */
public class InfoAndPieces {
    public DownloadInfo info;

    public InfoAndPieces(DownloadInfo info) {
        this.info = info;
    }
}
