package com.zalneza.lib.controller;

import android.net.Uri;

import java.io.File;

/**
 * File helpers for the cached ad media.
 */
public class FileController {

    /**
     * True for a directory at the path as well as a file.
     */
    public static boolean isExisted(String path) {
        return new File(path).exists();
    }

    /**
     * Last path segment of the URL, e.g. "http://host/media/a.jpg?v=2" gives "a.jpg".
     */
    public static String getFilename(String url) {
        return Uri.parse(url).getLastPathSegment();
    }
}
