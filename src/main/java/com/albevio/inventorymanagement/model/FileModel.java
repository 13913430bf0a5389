/*
 * Holds one saved report entry as values set once in the constructor and only read back by the
 * getters; both time getters return the same millisecond field.
 */
package com.albevio.inventorymanagement.model;

import android.net.Uri;

/** A saved report: its MediaStore uri (null for a plain file), path, name, size and time (ms). */
public class FileModel {
    private Uri uri;
    private String filePath;
    private String fileName;
    private long size;
    private long lastModifiedDate;
    private boolean isFile;

    public FileModel(Uri uri, String filePath, String fileName, long size, long lastModifiedDate, boolean isFile) {
        this.uri = uri;
        this.filePath = filePath;
        this.fileName = fileName;
        this.size = size;
        this.lastModifiedDate = lastModifiedDate;
        this.isFile = isFile;
    }

    public Uri getUri() { return uri; }
    public String getFilePath() { return filePath; }
    public String getFileName() { return fileName; }
    public long getSize() { return size; }
    public long getLastModifiedDate() { return lastModifiedDate; }
    /**
     * Returns the same value as getLastModifiedDate, so either name reads the one stored time.
     */
    public long getLastModified() { return lastModifiedDate; }
}
